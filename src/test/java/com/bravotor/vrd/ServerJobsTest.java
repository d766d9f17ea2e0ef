/*
 * Runs the app's server-backed features end to end from the home screen under Robolectric:
 * transcripts, re-upload of a dropped file id, text export, grammar correction, chat, text to
 * speech, share by link and purchases. Before each test StandInServer is started, and every test
 * gets a fresh home screen from TestHost.startApp. The private helpers chain together: recordTones
 * makes a 5 s recording from a paced tone microphone, transcript opens its transcript screen from
 * the row menu, and shared and exported pull what the app hands to the system share chooser. Every
 * wait goes through TestHost.waitFor, which pumps the main looper and started services with a 20 s
 * limit.
 */
package com.bravotor.vrd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.communication.entity.AgentChatInfo;
import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.server.StandInServer;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.ui.edit.MdEditorActivity;
import com.bravotor.vrd.ui.extractor.agent.AgentChatActivity;
import com.bravotor.vrd.ui.extractor.online.AiTranscriptActivity;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.ui.texttospeech.TextToSpeechActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that need the app's servers, run from the home screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void noPurchase() {
        // Runs after each test, pass or fail. It pairs with the setTestProductDetails and
        // setTestPurchaseResult calls in the purchase test.
        BillingClient.resetForTest();
    }

    @Test
    public void aRecordingGetsOneSentencePerVoicedStretch() throws Exception {
        HomeActivity home = TestHost.startApp();
        String title = recordTones(home).getTitle();
        AiTranscriptActivity page = transcript(home, title);
        List<ExtractorSentence> sentences = page.getPresenter().getExtractorCache().data;
        // The times follow the tones from recordTones: sound at 0–1000 ms and 3000–4000 ms.
        // Silence from 1 to 3 s splits them, and the silence from 4 to 5 s adds no third sentence.
        assertEquals(2, sentences.size());
        assertEquals(0, sentences.get(0).startTime);
        assertEquals(1000, sentences.get(0).endTime);
        assertEquals(3000, sentences.get(1).startTime);
        assertEquals(4000, sentences.get(1).endTime);

        // the user edits the first sentence and saves; the edit is shown, and again after reopening
        View first = sentenceRow(page, 0);
        // The edit button makes the row's text editable, so the wait below holds until the
        // EditText is enabled.
        first.findViewById(R.id.btn_trans_edit).performClick();
        EditText sentence = first.findViewById(R.id.et_content);
        TestHost.waitFor(sentence::isEnabled);
        sentence.setText("Edited sentence.");
        page.findViewById(R.id.right_btn_layout).performClick();
        // the app's worker takes the edits it was handed before the screen's next frame, as on a device
        long end = System.nanoTime() + 5_000_000_000L;
        while (!"Edited sentence.".equals(sentences.get(0).transcript)) {
            assertTrue("not saved", System.nanoTime() < end);
            Thread.sleep(1);
        }
        // Once saving is done the row returns to read-only, and the edited text must still be
        // shown.
        TestHost.waitFor(() -> !sentence.isEnabled());
        assertEquals("Edited sentence.", sentence.getText().toString());
        page.finish();
        // The page is reopened through the row menu, so a fresh presenter must load the edit from
        // storage.
        AiTranscriptActivity again = transcript(home, title);
        assertEquals("Edited sentence.", again.getPresenter().getExtractorCache().data.get(0).transcript);
        // Waits until row 0 shows the edited text, so the tap below hits a settled list.
        sentenceRow(again, 0);
        // a tap on the second sentence's text, right after reopening, plays from its start
        tapText(again, 1);
        // A position of at least 3000 ms means playback jumped to the second sentence's start.
        TestHost.waitFor(() -> again.playView.getPlayStatus() == 1 && again.playView.getPlayProcess() >= 3000);
        // during playback the highlight scrolls the list; once it is still, a tap on the first sentence plays from there
        tapText(again, 0);
        // A position below 3000 ms means playback moved back into the first sentence.
        TestHost.waitFor(() -> again.playView.getPlayStatus() == 1 && again.playView.getPlayProcess() < 3000);
    }

    @Test
    public void aFileIdTheServerNoLongerHasIsUploadedAgain() throws Exception {
        HomeActivity home = TestHost.startApp();
        VoiceInfo recording = recordTones(home);
        // an id kept from an earlier upload, which the server has since dropped
        recording.setS3FileId("gone");
        // Both the stored record and the object the list row holds get the id, so the transcript
        // flow sees it whichever one it reads.
        VoiceInfoDaoUtilsStore.getInstance().updateVoiceInfo(recording);
        TestHost.row(home, recording.getTitle()).voiceInfo.setS3FileId("gone");
        // Two sentences mean the upload and transcription still succeeded with the dropped id in
        // place.
        assertEquals(2, transcript(home, recording.getTitle()).getPresenter().getExtractorCache().data.size());
    }

    @Test
    public void aTranscriptExportsAsText() throws Exception {
        // exported() opens the shared file through the content resolver, which needs this
        // FileProvider authority registered.
        Robolectric.setupContentProvider(FileProvider.class, "com.bravotor.voicerecorder.provider");
        AiTranscriptActivity page = transcript(TestHost.startApp());
        page.findViewById(R.id.right_btn1).performClick();
        // This picks the text export from the popup. exported() then waits for the share sheet it
        // opens.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_text, 0);
        String text = exported();
        assertTrue(text, text.contains("Sentence 1") && text.contains("Sentence 2"));

        // with speakers on, the text numbers them as the screen does
        page.playView.speakerSwitch.performClick();
        TestHost.waitFor(() -> TestHost.find(page.speakerList, TextView.class, t -> "Speaker 1".contentEquals(t.getText())) != null
                && TestHost.find(page.speakerList, TextView.class, t -> "Speaker 2".contentEquals(t.getText())) != null);
        page.findViewById(R.id.right_btn1).performClick();
        // Runs of spaces are collapsed so the labels match whatever padding follows them. The
        // missing "Speaker 3" confirms exactly two speakers.
        text = exported().replaceAll(" +", " ");
        assertTrue(text, text.contains("Speaker 1 ") && text.contains("Speaker 2 ") && !text.contains("Speaker 3"));
    }

    @Test
    public void aGrammarCorrectionStreamsIntoTheSentences() throws Exception {
        AiTranscriptActivity page = transcript(TestHost.startApp());
        // The screen hides its AI-tools entry (setEditBarVisible); its click still opens the tools.
        page.findViewById(R.id.ll_gpt).performClick();
        // The wait ends only when the second sentence reads "Sentence 2.", the corrected text.
        TestHost.latestDialog().findViewById(R.id.layout_correct).performClick();
        TestHost.waitFor(() -> "Sentence 2.".equals(page.getPresenter().getExtractorCache().data.get(1).transcript));
        List<ExtractorSentence> sentences = page.getPresenter().getExtractorCache().data;
        // The correction changes text only: there are still two sentences, and the second still
        // starts at 3000 ms.
        assertEquals(2, sentences.size());
        assertEquals("Sentence 1.", sentences.get(0).transcript);
        assertEquals(3000, sentences.get(1).startTime);
    }

    @Test
    public void theChatAnswersTwoQuestionsAndAnAnswerCanBeEdited() throws Exception {
        HomeActivity home = TestHost.startApp();
        TestHost.menu(home, recordTones(home).getTitle()).findViewById(R.id.dialog_voice_setting_ai).performClick();
        AgentChatActivity chat = (AgentChatActivity) TestHost.nextActivity();
        // canSendMessage together with the opening answer shows the first reply has finished
        // streaming.
        TestHost.waitFor(() -> chat.canSendMessage && lastContent(chat).startsWith("The recording holds 2 voiced stretches"));
        ask(chat, "How long is it?");
        ask(chat, "Who speaks?");
        List<String> chats = contents(chat);
        // The five entries are the opening answer, the first question, its answer, the second
        // question and its answer.
        assertEquals(5, chats.size());
        assertEquals("How long is it?", chats.get(1));
        assertTrue(chats.get(2).startsWith("You asked: \"How long is it?\""));
        assertEquals("Who speaks?", chats.get(3));

        // The second-to-last laid-out row is the one whose editor opens with the answer to "Who
        // speaks?", as the assertion below checks.
        TestHost.find(chat.chatRecyclerView.getChildAt(chat.chatRecyclerView.getChildCount() - 2), View.class,
                v -> v.getId() == R.id.iv_chat_edit).performClick();
        // The chat starts the editor for a result. The test opens it by hand and, after saving,
        // hands its result code and intent back to the chat as the system would.
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        MdEditorActivity editor = (MdEditorActivity) TestHost.open(open);
        // 1200 ms of looper and real time let the editor load the answer text.
        TestHost.pass(1200);
        assertTrue(editor.amEditor.getText().toString().startsWith("You asked: \"Who speaks?\""));
        editor.amEditor.setText("Two \"voiced\" stretches.\nNo more.");
        editor.findViewById(R.id.tv_save).performClick();
        shadowOf(chat).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The quotes and the newline must survive the round trip unchanged.
        assertEquals("Two \"voiced\" stretches.\nNo more.", lastContent(chat));
    }

    @Test
    public void textToSpeechSavesARecordingIntoTheList() throws Exception {
        HomeActivity home = TestHost.startApp();
        // The count is taken before the save so that exactly one new main-list row can be checked.
        long rows = VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount();
        home.findViewById(R.id.iv_setting).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_speech_to_text, 0);
        TextToSpeechActivity tts = (TextToSpeechActivity) TestHost.nextActivity();
        ((EditText) tts.findViewById(R.id.edit_text_speech)).setText("Hello from the stand-in server.");
        RecyclerView speakers = tts.findViewById(R.id.rv_speaker);
        TestHost.waitFor(() -> speakers.getChildCount() > 0);
        // Picks the first speaker by clicking the first view inside its row that has a click
        // listener.
        TestHost.find(speakers.getChildAt(0), View.class, View::hasOnClickListeners).performClick();
        TestHost.waitFor(() -> tts.findViewById(R.id.btn_save).isEnabled());
        tts.findViewById(R.id.btn_save).performClick();
        TestHost.waitFor(tts::isFinishing);
        assertEquals(rows + 1, VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount());
        // This is the same query TestHost.saved reads a new recording from, taking its first
        // entry.
        VoiceInfo saved = VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(3).get(0);
        assertTrue(new File(saved.getFilePath()).length() > 44);
        assertTrue(saved.getRecordSeconds() > 0);
    }

    @Test
    public void shareByLinkGivesALinkWhoseDownloadIsTheFile() throws Exception {
        // the app's Graph keys, which the host's settings give (NativeUtil)
        System.setProperty("bravotor.tenantId", "tenant");
        System.setProperty("bravotor.clientId", "client");
        System.setProperty("bravotor.clientSecret", "secret");
        HomeActivity home = TestHost.startApp();
        VoiceInfo recording = recordTones(home);
        TestHost.menu(home, recording.getTitle()).findViewById(R.id.dialog_voice_setting_share_2).performClick();
        TestHost.latestDialog().findViewById(R.id.layout_share_by_link).performClick();
        // After the share-by-link choice, the share button in the next dialog produces the link.
        TestHost.latestDialog().findViewById(R.id.btn_share).performClick();
        String text = shared().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Link: http"));
        // Downloads the link and requires byte-for-byte equality with the recorded file.
        try (InputStream in = new URL(text.substring("Link: ".length())).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(recording.getFilePath()).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPurchaseMakesTheUserPaidOnlyWhenThePayServerSaysSo() throws Exception {
        List<ProductDetails> products = new ArrayList<>();
        // Each key is mapped through SKU_MAP to a product id. All five share one offer and one
        // price.
        for (String key : new String[]{"ms_sub_monthly_4_99", "ms_sub_monthly_9_99", "ms_sub_monthly_14_99", "ms_sub_monthly_29_99", "ms_sub_year_39_99"}) {
            products.add(new ProductDetails("{\"productId\":\"" + SkuConfigManager.SKU_MAP.get(key) + "\",\"type\":\"subs\","
                    + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer\",\"basePlanId\":\"base\",\"pricingPhases\":[{\"formattedPrice\":\"$4.99\","
                    + "\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}"));
        }
        // Set before startApp so the subscription page can list prices.
        BillingClient.setTestProductDetails(products);
        HomeActivity home = TestHost.startApp();
        // the user cancels in the store's sheet: the page stays and the user stays free
        Activity page = subscriptionPage(home);
        // No purchase result has been set yet at this point. The test treats that as the user
        // cancelling in the store sheet.
        page.findViewById(R.id.layout_continue).performClick();
        assertFalse(page.isFinishing());
        assertFalse(PayUtils.isSubscribed());
        // The store reports OK for this token, but the server has not marked it paid, so the user
        // must stay free.
        assertFalse(buy(home, "token-not-paid"));
        StandInServer.setPaid("token-paid", 3600);
        assertTrue(buy(home, "token-paid"));
    }

    /** Buys from the home screen's banner with a purchase of this token; true when the user is then paid. */
    private static boolean buy(HomeActivity home, String token) throws Exception {
        // The purchase is for the monthly 4.99 product, with orderId "order-" plus the token, the
        // token itself and the current time.
        BillingClient.setTestPurchaseResult(BillingClient.BillingResponseCode.OK, Collections.singletonList(new Purchase(
                "{\"orderId\":\"order-" + token + "\",\"productId\":\"" + SkuConfigManager.SKU_MAP.get("ms_sub_monthly_4_99")
                        + "\",\"purchaseToken\":\"" + token + "\",\"purchaseTime\":" + System.currentTimeMillis() + "}", "signature")));
        Activity page = subscriptionPage(home);
        page.findViewById(R.id.layout_continue).performClick();
        // The page closes once the purchase flow ends. isSubscribed then reflects what the pay
        // server decided.
        TestHost.waitFor(page::isFinishing);
        return PayUtils.isSubscribed();
    }

    /** The subscription page opened from the home screen's banner, once its prices are shown. */
    private static Activity subscriptionPage(HomeActivity home) {
        home.findViewById(R.id.layout_vip_tips).performClick();
        Activity page = TestHost.nextActivity();
        RecyclerView prices = page.findViewById(R.id.rv_price);
        // Waits until at least one price row is laid out.
        TestHost.waitFor(() -> prices.getChildCount() > 0);
        return page;
    }

    /** Records from the record button a tone from 0 to 1 s and from 3 to 4 s, silence between and after. */
    private static VoiceInfo recordTones(HomeActivity home) {
        TestHost.microphonePermission(true);
        // The silent pairs are 1000–3000 ms and 4000–60000 ms. The second reaches past the 5 s
        // recording, so everything after 4 s is silent.
        TestHost.microphone(1000, 3000, 4000, 60000);
        VoiceInfo recording = TestHost.record(home, 5000);
        // Waits until the list shows the new recording's row, so callers can open its menu.
        TestHost.waitFor(() -> TestHost.row(home, recording.getTitle()) != null);
        return recording;
    }

    /** The transcript screen of a recording of tones, opened from its row's menu once the sentences are in. */
    private static AiTranscriptActivity transcript(HomeActivity home) {
        return transcript(home, recordTones(home).getTitle());
    }

    private static AiTranscriptActivity transcript(HomeActivity home, String title) {
        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_transcript).performClick();
        AiTranscriptActivity page = (AiTranscriptActivity) TestHost.nextActivity();
        // Waits until the cache exists and holds at least one sentence. An empty cache means
        // transcription has not arrived yet.
        TestHost.waitFor(() -> page.getPresenter().getExtractorCache() != null
                && !page.getPresenter().getExtractorCache().data.isEmpty());
        return page;
    }

    /** The list's row at an index, once it shows that sentence's text. */
    private static View sentenceRow(AiTranscriptActivity page, int index) {
        String text = page.getPresenter().getExtractorCache().data.get(index).transcript;
        // Waits until the list has laid out past index and that row's et_content shows the
        // sentence's text, so later taps and edits hit the right row.
        TestHost.waitFor(() -> page.transcriptList.getChildCount() > index && TestHost.find(page.transcriptList.getChildAt(index),
                EditText.class, e -> e.getId() == R.id.et_content && text.contentEquals(e.getText())) != null);
        return page.transcriptList.getChildAt(index);
    }

    /** The user's tap on a sentence's text, sent to the list at the text's place once the list is still. */
    private static void tapText(AiTranscriptActivity page, int index) {
        View text = sentenceRow(page, index).findViewById(R.id.et_content);
        // An idle scroll state keeps the text's position fixed between measuring it and tapping.
        TestHost.waitFor(() -> page.transcriptList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // Down and up are sent at the text's centre to the list rather than clicking the text, so
        // the list's own touch handling decides what plays.
        TestHost.tapCentre(text, page.transcriptList);
    }

    /** The text the transcript screen exports through its share sheet's system share. */
    private static String exported() throws Exception {
        // Waits for a showing dialog that holds the system-share entry.
        TestHost.waitFor(() -> TestHost.latestDialog() != null && TestHost.latestDialog().isShowing()
                && TestHost.latestDialog().findViewById(R.id.ll_share_to) != null);
        TestHost.latestDialog().findViewById(R.id.ll_share_to).performClick();
        // EXTRA_STREAM is a content URI, which needs the FileProvider registered in the export
        // test.
        Uri stream = shared().getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = TestHost.app().getContentResolver().openInputStream(stream)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the app hands to the system's share chooser. */
    private static Intent shared() {
        Intent[] chooser = new Intent[1];
        // The array cell lets the lambda keep the intent. Each round takes one started activity,
        // and any that are not choosers are used up without being returned.
        TestHost.waitFor(() -> (chooser[0] = shadowOf(TestHost.app()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser wraps the app's share intent in EXTRA_INTENT.
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void ask(AgentChatActivity chat, String question) {
        chat.inputEditText.setText(question);
        chat.findViewById(R.id.btn_send).performClick();
        // The reply counts as done once sending is allowed again and the last entry echoes the
        // question.
        TestHost.waitFor(() -> chat.canSendMessage && lastContent(chat).startsWith("You asked: \"" + question));
    }

    /** The chat's entries as the screen lists them, without its footer row. */
    private static List<String> contents(AgentChatActivity chat) {
        List<String> contents = new ArrayList<>();
        for (AgentChatInfo info : chat.chatAdapter.getCurrentList()) {
            if (info.getFrom() != 10) {
                contents.add(String.valueOf(info.getContent()));
            }
        }
        return contents;
    }

    private static String lastContent(AgentChatActivity chat) {
        List<String> contents = contents(chat);
        // Returns "" for an empty chat so the startsWith checks in waits fail instead of throwing.
        return contents.isEmpty() ? "" : contents.get(contents.size() - 1);
    }
}
