/*
 * Shows the online transcript of one recording and drives it through a presenter. The activity is
 * the view side of an MVP contract: it passes user actions (language change, share, delete, edit,
 * AI results, image insertion) to the presenter and gets progress, failures and sentence lists
 * back through its view methods. Two lists share the screen, a speaker list and a plain transcript
 * list. The play view's speaker switch decides which list is visible, which adapter
 * refreshDataList and updatePlayProgress use, and whether speaker detection is requested when
 * transcription starts. Small listener classes in this package hold the activity and read or write
 * its public fields directly, and results from the subscription page, camera, gallery and image
 * preview come back through onActivityResult, keyed by request code.
 */
package com.bravotor.vrd.ui.extractor.online;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.BaseHandler;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.plat.ui.adapter.BaseAdapter;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.util.ImageUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.KeyboardUtils;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.business.transcript.ChatTaskManager;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.dialog.ExtractorRenameDialog;
import com.bravotor.vrd.dialog.ExtractorShareDialog;
import com.bravotor.vrd.dialog.ImagePickDialog;
import com.bravotor.vrd.dialog.SelectListDialog;
import com.bravotor.vrd.dialog.SpeakerDetectionDialog;
import com.bravotor.vrd.dialog.TranscriptGptDialog;
import com.bravotor.vrd.dialog.TranscriptInterceptDialog;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;
import com.bravotor.vrd.ui.extractor.adapter.TranscriptListAdapter;
import com.bravotor.vrd.ui.extractor.agent.AgentChatActivity;
import com.bravotor.vrd.ui.extractor.main.ExtractorPlayView;
import com.bravotor.vrd.ui.extractor.main.SpeakerAdapter;
import com.bravotor.vrd.ui.extractor.main.TranscriptSubHelpUtil;
import com.bravotor.vrd.utils.Constants;
import com.bravotor.vrd.utils.FileUtils;
import com.bravotor.vrd.utils.SmoothScrollLayoutManager;
import com.bravotor.vrd.widget.ProgressBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AiTranscriptActivity extends BaseActivity<IAiTranscriptContract.IAiTranscriptPresenter>
    implements View.OnClickListener, IAiTranscriptContract.IAiTRanscriptView {
  /**
   * Shared-preferences key whose stored JSON is parsed into speakerMap in initWidget.
   */
  public static final String SPEAKER_LABElS = "speaker_labels";
  /**
   * Backing copies of the last list received in refreshDataList, one per list mode.
   */
  public final ArrayList<ExtractorSentence> speakerItems = new ArrayList<>();
  public final ArrayList<ExtractorSentence> transcriptItems = new ArrayList<>();
  public TextView topHintText;
  public TextView uploadStatusText;
  public TextView uploadPercentText;
  public LinearLayout loadingFailedLayout;
  public TextView topActionButton;
  public TextView retryText;
  public ConstraintLayout uploadProgressLayout;
  public ConstraintLayout topBarLayout;
  public ProgressBarView uploadProgressBar;
  public MaterialButton languageButton;
  public MaterialButton headerBackButton;
  public MaterialButton shareButton;
  public MaterialButton deleteButton;
  public LinearProgressIndicator progressIndicator;
  public TextView titleText;
  public TextView dateText;
  public TextView timeText;
  public LinearLayout copyLayout;
  public LinearLayout gptLayout;
  public LinearLayout correctFailedLayout;
  public LinearLayout correctBackLayout;
  public LinearLayout correctRetryLayout;
  public RelativeLayout playerLayout;
  public CardView playCard;
  public ExtractorPlayView playView;
  public RecyclerView speakerList;
  public RecyclerView transcriptList;
  public SpeakerAdapter speakerAdapter;
  public TranscriptListAdapter transcriptAdapter;
  /**
   * When true, a non-insert refresh in refreshDataList scrolls the visible list to its last row;
   * turning the speaker switch either way sets it back to true.
   */
  public boolean autoScroll = true;
  /**
   * Mirrors the progress flag of setLayoutStatus. It decides whether back and leaving speaker mode
   * ask for confirmation and whether onDestroy stops transcription.
   */
  public boolean isLoading = false;
  public VoiceInfo voiceInfo;
  /**
   * Index of the sentence highlighted by playback, -1 until the first match; shared by both lists
   * and read by TranscriptClickListener.getAudioPlayPosition.
   */
  public int playPosition = -1;
  /**
   * Row opened in the rename dialog, set by SpeakerAdapterCallback.createDialog and used by
   * SpeakerRenameListener.renameSingle to replace that row.
   */
  public int renamePosition = -1;
  public ExtractorRenameDialog renameDialog;
  /**
   * Sentence time key to edited text, filled by callBackEditInfo, cleared on entering edit mode
   * and passed to saveTransEdit by the save button.
   */
  public Map<String, String> editedContent = new HashMap<>();
  public boolean transEditMode = false;
  public SpeakerDetectionDialog speakerDetectionDialog;
  // Feature that opened the subscription page, resumed in onActivityResult
  public int contentType = 9;
  public SelectListDialog selectListDialog;
  /**
   * Sentence that camera, gallery and preview results attach images to; set by the add-image and
   * image-click callbacks.
   */
  public ExtractorSentence currentSentence;
  public TranscriptGptDialog gptDialog;
  public ImagePickDialog imagePickDialog;
  /**
   * Filled by startTranscription from the presenter and null until then; the language dialog and
   * setTranscriptEditMode read its languageCode.
   */
  public LanguageInfo languageInfo;
  public ImageView loadingFailedIcon;
  /**
   * Speaker labels in insertion order; after a rename it is replaced by the rename dialog's map.
   */
  public LinkedHashMap<String, ExtractorSpeaker> speakerMap = new LinkedHashMap<>();
  public TextView loadingFailedText;
  public PopupMenu popupMenu;

  /**
   * With a null voiceInfo the bundle is empty, content type included; the voice info key matches
   * the one isBundleValid reads.
   */
  public static Bundle generateBundle(VoiceInfo voiceInfo,int contentType){
    Bundle mBundle = new Bundle();
    if (voiceInfo != null) {
      mBundle.putInt("CONTENT_TYPE",contentType);
      mBundle.putString("VOICE_INFO_KEY", JsonUtil.getInstance().toJson(voiceInfo));
    }
    return mBundle;
  }
  /**
   * Opening is refused with a toast while ChatTaskManager's task map holds any entry. The intent
   * carries only the voice info JSON.
   */
  public static void show(Activity context, VoiceInfo voiceInfo) {
    if (!ChatTaskManager.getInstance().mTaskMap.isEmpty()) {
      ToastUtils.showShort(context, context.getResources().getString(R.string.summary_executing));
      return;
    }

    Intent intent = new Intent(context, AiTranscriptActivity.class);
    intent.putExtra("VOICE_INFO_KEY", JsonUtil.getInstance().toJson(voiceInfo));
    context.startActivity(intent);
  }

  @SuppressLint("HandlerLeak")
  public final BaseHandler handler =
      new BaseHandler(this) {
        @Override
        public void handler(Object object, Message msg) {
          // Message 1 comes from LanguageSelectListener after a language change and restarts
          // transcription with the updated languageInfo; other message codes are ignored.
          if (msg.what == 1) {
            getPresenter().startTranscription(languageInfo,false);
          }
        }
      };

  @Override
  public final IAiTranscriptContract.IAiTranscriptPresenter createPresenter(Context context) {
    return new AiTranscriptPresenter(context, this);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_ai_transcript;
  }

  /**
   * Always returns true. A parse exception is printed and swallowed, which leaves voiceInfo as it
   * was, and initData calls voiceInfo.getTitle() directly.
   */
  @Override
  public final boolean isBundleValid(Bundle bundle) {
    if (bundle != null) {
      try {
        String voiceInfoJson = bundle.getString("VOICE_INFO_KEY");
        voiceInfo = JsonUtil.getInstance().fromJson(voiceInfoJson, VoiceInfo.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  @SuppressLint("MissingInflatedId")
  @Override
  public final void initWidget() {
    headerBackButton = findViewById(R.id.img_back_container);
    shareButton = findViewById(R.id.right_btn1);
    languageButton = findViewById(R.id.right_btn2);
    deleteButton = findViewById(R.id.right_btn3);
    progressIndicator = findViewById(R.id.process_indicator);
    speakerList = findViewById(R.id.speaker_list);
    transcriptList = findViewById(R.id.transcript_list);
    titleText = findViewById(R.id.tv_transcript_file_title);
    dateText = findViewById(R.id.tv_transcript_file_date);
    timeText = findViewById(R.id.tv_transcript_file_time);
    copyLayout = findViewById(com.huawei.hms.audioeditor.ui.R.id.ll_copy);
    gptLayout = findViewById(R.id.ll_gpt);
    correctFailedLayout = findViewById(R.id.ll_correct_failed);
    correctRetryLayout = findViewById(R.id.ll_correct_retry);
    correctBackLayout = findViewById(R.id.ll_correct_back);
    playerLayout = findViewById(R.id.rl_player_view);
    playCard = findViewById(R.id.card_play_view);
    playView = findViewById(R.id.audio_play);
    uploadProgressLayout = findViewById(R.id.cl_upload_progress);
    uploadProgressBar = findViewById(R.id.pb_progress);
    uploadPercentText = findViewById(R.id.tv_file_upload_progress);
    uploadStatusText = findViewById(R.id.tv_file_upload_progress_text);
    topBarLayout = findViewById(R.id.cl_transcript_top_bar);
    topHintText = findViewById(R.id.tv_transcript_top_txt);
    topActionButton = findViewById(R.id.tv_transcript_top_btn);
    loadingFailedLayout = findViewById(R.id.ll_loading_failed);
    loadingFailedIcon = findViewById(R.id.iv_loading_failed);
    loadingFailedText = findViewById(R.id.tv_loading_failed);
    retryText = findViewById(R.id.tv_loading_retry);

    shareButton.setIconResource(R.drawable.ic_extract_share);
    languageButton.setIconResource(R.drawable.ic_transcript_language);
    deleteButton.setIconResource(R.drawable.ic_trans_delete);


    // Header save button. Clicking it leaves edit mode and saves editedContent, and
    // setTranscriptEditMode shows it only while editing.
    rightBtnLayout = findViewById(R.id.right_btn_layout);
    rightBtnText = findViewById(R.id.right_btn_text);
    String taskName = getResources().getString(R.string.save_word);
    rightBtnText.setVisibility(View.VISIBLE);
    rightBtnText.setText(taskName);
    rightBtnLayout.setOnClickListener(this);

    headerBackButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);
    languageButton.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    copyLayout.setOnClickListener(this);
    gptLayout.setOnClickListener(this);
    correctRetryLayout.setOnClickListener(this);
    correctBackLayout.setOnClickListener(this);
    topActionButton.setOnClickListener(this);
    retryText.setOnClickListener(this);
    // When the key holds no text, the initial empty LinkedHashMap is kept, so the speaker adapter
    // is given a map that keeps label order.
    String content = SharedPreferencesUtils.getString(this, SPEAKER_LABElS, "");
    if (!TextUtils.isEmpty(content)) {
      speakerMap =
              JsonUtil.getInstance()
                      .fromJson(
                              content,
                              new com.google.gson.reflect.TypeToken<
                                      LinkedHashMap<String, ExtractorSpeaker>>() {}.getType());
    }

    speakerAdapter = new SpeakerAdapter(this);
    speakerAdapter.setMap(speakerMap);
    SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    speakerList.setLayoutManager(smoothScrollLayoutManager);
    speakerList.setAdapter(speakerAdapter);
    speakerAdapter.setAudioMergeWaveAdapterListener(new SpeakerAdapterCallback(this));
    speakerList.setOnTouchListener(new SpeakerListTouchListener(this));


    //普通转写列表
    transcriptAdapter = new TranscriptListAdapter();
    transcriptAdapter.setOnTranscriptClickListener(new TranscriptClickListener(this));
    transcriptList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    transcriptList.setAdapter(transcriptAdapter);
    transcriptList.setOnTouchListener(new TranscriptListTouchListener(this));


  }

  @Override
  public final void initData() {
    // Start events are reported before any work, and the value event includes the subscription
    // flag.
    LogReportUtils.getInstance()
            .reportValueStartEvent(
                    "value_trans_start",
                    "plugin",
                    "online",
                    PayUtils.isSubscribed());
    LogReportUtils.getInstance()
            .report("STT_START", "plugin", "online");
    getPresenter().initVoiceInfo(voiceInfo);
    initPlayView();
    titleText.setText(voiceInfo.getTitle());

    String[] week = Constants.getWeek();
    dateText.setText(DataUtils.getStanderDateFormat(voiceInfo.getTime(), week));
    timeText.setText(DataUtils.millsToHms2(voiceInfo.getRecordSeconds()));
    // Nothing in initData starts transcription itself; the view method initCacheStatus(boolean,
    // boolean) picks the list mode and calls startTranscription.
    getPresenter().initCacheStatus();
    Runnable delete = new DeleteNotificationRunnable();
    // The notification is cleared two seconds later, and onDestroy drops the runnable if the
    // screen closes first.
    handler.postDelayed(delete, 2000);
  }

  /**
   * Title and play info are set only when voiceInfo is present. The play view is initialised
   * either way, with the speaker switch off and visible, and its listener ties playback to the
   * lists.
   */
  public void initPlayView() {
    if (voiceInfo != null) {
      String musicName = voiceInfo.getTitle();
      if (titleView!=null) {
        titleView.setText(musicName);
      }
      playView.initPlayInfo(voiceInfo);
    }
    playView.initializeViews();
    playView.setSpeakerSwitch(false);
    playView.setSpeakerVisible(View.VISIBLE);
    playView.setListener(
        new ExtractorPlayView.ProgressListener() {
          @Override
          public void setProgress(long progress) {
            // Highlight and scroll follow whichever list the switch shows. updatePlayProgress
            // returns an index only when the highlighted sentence changes, so the list scrolls
            // once per sentence boundary, and never in edit mode.
            RecyclerView currentRecycler = isSpeakerChecked()?speakerList:transcriptList;
            int position = updatePlayProgress(progress);
            if (position!=-1 && !transEditMode) {
              currentRecycler.smoothScrollToPosition(position);
            }
          }

          @Override
          public void setSpeaker(boolean isSpeaker, boolean isTouch) {
            reportOptionClick(isSpeaker?"speaker_on":"speaker_off");
            autoScroll =true;
            // Leaving speaker mode while loading needs confirmation: cancel turns the switch back
            // on and confirm restarts in plain mode. Entering speaker mode, or leaving it while
            // idle, switches at once.
            if (isLoading && !isSpeaker) {
              MaterialAlertDialogBuilder alertDialog =
                  new MaterialAlertDialogBuilder(AiTranscriptActivity.this)
                      .setMessage(getString(R.string.trans_back_confirm))
                      .setNegativeButton(
                          getString(com.huawei.hms.audioeditor.ui.R.string.cancel),
                          new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              playView.setSpeakerSwitch(true);
                            }
                          })
                      .setPositiveButton(
                          getString(com.huawei.hms.audioeditor.ui.R.string.confirm),
                          new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              switchSpeakerMode(isSpeaker);
                            }
                          });
              alertDialog.show();
            } else {
              switchSpeakerMode(isSpeaker);
            }
          }

          @Override
          public void changePlayStatus(int status) {
            // Status 1 is reported as play and any other status as pause; the whole visible list
            // is redrawn so rows show the new play state.
            reportOptionClick(status==1?"play":"pause");
            RecyclerView.Adapter<?> adapter = isSpeakerChecked()?speakerAdapter:transcriptAdapter;
            if (adapter!=null) {
              adapter.notifyDataSetChanged();
            }

          }
        });
  }

  /**
   * Stops the running transcription and sets the switch before startTranscription, because that
   * method copies isSpeakerChecked() into isSpeakerDetect. setLayoutStatus(true, false) marks
   * loading and hides the edit bar buttons.
   */
  void switchSpeakerMode(boolean isSpeaker) {
    if (isSpeaker) {
      // Only speaker mode records contentType 10; turning it off leaves the earlier value in
      // place.
      contentType = 10;
      speakerList.setVisibility(View.VISIBLE);
      transcriptList.setVisibility(View.GONE);
    } else {
      speakerList.setVisibility(View.GONE);
      transcriptList.setVisibility(View.VISIBLE);
    }
    getPresenter().stopTranscription();
    playView.setSpeakerSwitch(isSpeaker);
    speakerAdapter.clearWordParams();
    setLayoutStatus(true, false);
    startTranscription();
  }

  @Override
  public void showUploadDialog(boolean show, int progress) {
    if (show) {
      uploadProgressLayout.setVisibility(View.VISIBLE);
      uploadProgressBar.setMax(100);
      uploadProgressBar.setProgress(progress);
      uploadPercentText.setText(progress + "%");
      String hintText;
      if (progress <= 25) {
        hintText = getResources().getString(R.string.analyzing_file);
      } else if (progress <= 50) {
        hintText = getResources().getString(R.string.detecting_language);
      } else if (progress <= 75) {
        hintText = getResources().getString(R.string.ai_scanning);
      } else {
        hintText = getResources().getString(R.string.choosing_ai_engine);
      }

      uploadStatusText.setText(hintText);
    } else {
      uploadProgressLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateProgressDialog(int progress) {}

  @Override
  public void showShareBottomSheet() {
    ExtractorShareDialog extractorShareDialog = new ExtractorShareDialog(this);
    extractorShareDialog.setVoiceInfo(voiceInfo,getPresenter().getExtractorCache());
    extractorShareDialog.setExtractorShareDialogListener(new ExtractorShareDialog.ExtractorShareDialogListener() {
      @Override
      public void shareType(int type) {
        // The chosen share type goes to the presenter together with the current speaker mode.
        getPresenter().shareType(type,playView.isSpeakerChecked());
      }
    });
    extractorShareDialog.show();
  }

  @Override
  public void setLayoutStatus(Boolean isShowProgress,boolean isShowTopHint) {
    isLoading = isShowProgress;
    setLoadingStatus(isShowProgress);
    setEditBarVisible(!isShowTopHint);
  }

  /**
   * Passing true hides the share, language, delete and copy buttons, and false shows them. The
   * summary entry always ends hidden and the player row always visible.
   */
  public final void setEditBarVisible(boolean isVisible) {
    shareButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    languageButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    deleteButton.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    gptLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    //总结按钮隐藏
    gptLayout.setVisibility(View.GONE);
    copyLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    // The switch is enabled in speaker mode, or in plain mode only when nothing is loading. So
    // plain mode can't be switched mid-load, while speaker mode can be left through the
    // confirmation dialog.
    playView.setSpeakerEnable(isSpeakerChecked() || !isLoading);
    playerLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The parameter shadows the isLoading field, so this only toggles the indicator; setLayoutStatus
   * is what updates the field.
   */
  public void setLoadingStatus(Boolean isLoading){
    if (isLoading) {
      progressIndicator.setVisibility(View.VISIBLE);
      progressIndicator.show();
    } else {
      progressIndicator.setVisibility(View.INVISIBLE);
      progressIndicator.hide();
    }
  }

  @Override
  public void showTranscriptFailView(Boolean isShow) {
    // The top bar is hidden whether or not the failure view shows. Unlike the upload failure, no
    // icon is shown and the top padding is larger; the retry text then restarts transcription in
    // onClick.
    topBarLayout.setVisibility(View.GONE);
    loadingFailedLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    loadingFailedIcon.setVisibility(View.GONE);
    loadingFailedText.setText(R.string.text_loading_failed);
    retryText.setText(R.string.reload);

    loadingFailedLayout.setPadding(0, (int) getResources().getDimension(R.dimen.dimen_100), 0, 0);
  }

  @Override
  public void showUploadFailView(boolean isShow) {
    if (isShow) {
      loadingFailedLayout.setVisibility(View.VISIBLE);
      loadingFailedIcon.setVisibility(View.VISIBLE);
      loadingFailedText.setText(R.string.upload_failed);
      retryText.setText(R.string.reupload);

      loadingFailedLayout.setPadding(0, (int) getResources().getDimension(R.dimen.dimen_30), 0, 0);
    } else {
      loadingFailedLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void showSummaryProgressDialog(int percent) {
    // The isFinishing() guard keeps the dialog off a closing activity. The dialog is created once
    // and reused.
    if (isFinishing()) {
      return;
    }

    if (speakerDetectionDialog != null) {
      // Later calls pass percent*50, so percent 2 becomes 100; the first call ignores percent and
      // starts at 0.
      speakerDetectionDialog.setProgress(percent*50, 1);
    } else {
      speakerDetectionDialog = new SpeakerDetectionDialog(this);
      speakerDetectionDialog.setSpeakerDetectionClickListener(
              new SpeakerDetectionDialog.SpeakerDetectionClickListener() {
                @Override
                public void onSpeakerDetectionCancelClick() {
                  // Cancelling stops transcription, shows the summary top bar and ends loading
                  // with the edit bar buttons shown.
                  getPresenter().stopTranscription();
                  showGeminiSummaryView();
                  setLayoutStatus(false,true);
                }
              });
      speakerDetectionDialog.setProgress(0, 1);
    }
    if (!speakerDetectionDialog.isShowing()) {
      speakerDetectionDialog.show();
    }
  }

  @Override
  public void dismissSummartProgressDialog() {
    if (speakerDetectionDialog!=null && speakerDetectionDialog.isShowing()) {
      speakerDetectionDialog.dismiss();
    }
  }

  @Override
  public void setCorrectComplete() {
    setLayoutStatus(false,true);
    if (transcriptAdapter!=null) {
      transcriptAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void correctFailed() {
    // On a failed grammar correction the player and its card are hidden and the retry and back row
    // is shown; the click handlers for that row hide it again.
    setLoadingStatus(false);
    ToastUtils.showShort(this, R.string.grammar_correction_failed);
    correctFailedLayout.setVisibility(View.VISIBLE);
    playView.setVisibility(View.GONE);
    playCard.setVisibility(View.GONE);
    dismissLoading();
  }


  @Override
  public void initCacheStatus(boolean hasCache, boolean isGemini) {
    // Speaker mode is chosen only when a cache exists and isGemini is false: hasCache true with
    // isGemini false gives the speaker list, and any other pair gives the plain list. Unlike
    // switchSpeakerMode, nothing is stopped or cleared before starting.
    boolean isSpeaker =hasCache && !isGemini;
    playView.setSpeakerSwitch(isSpeaker);
    if (isSpeaker) {
      contentType = 10;
      speakerList.setVisibility(View.VISIBLE);
      transcriptList.setVisibility(View.GONE);
    }else{
      speakerList.setVisibility(View.GONE);
      transcriptList.setVisibility(View.VISIBLE);
    }
    startTranscription();
  }

  @Override
  public void getGptFailed() {
    setLoadingStatus(false);
    dismissLoading();
    ToastUtils.showShort(this, R.string.failed);
  }

  @Override
  public void getIsShowMoreView(boolean isShowMoreView) {

  }

  @Override
  public boolean isShowViewMore() {
    return true;
  }

  @Override
  public boolean isSpeakerChecked() {
    // Returns false while playView is null.
    return playView==null?false:playView.isSpeakerChecked();
  }

  @Override
  public int getEntryType() {
    return 0;
  }

  @Override
  public void showGeminiSummaryView() {
    topBarLayout.setVisibility(View.VISIBLE);
    topHintText.setText(R.string.try_ai_summary);
  }

  public int updatePlayProgress(long progress) {
    // Scans the visible list for the first sentence whose start and end times both bound progress,
    // ends included. It returns that index only when it differs from playPosition; the same
    // sentence again, or no match, returns -1 and leaves playPosition alone. Example: with
    // sentences [0,1000] and [1000,2500] and playPosition 0, progress 1000 matches index 0 and
    // returns -1, while 1200 sets playPosition to 1, refreshes and returns 1.
    BaseAdapter adapter = isSpeakerChecked()?speakerAdapter:transcriptAdapter;
    List<ExtractorSentence> paragraphList = adapter.getCurrentList();
    if (paragraphList != null && paragraphList.size() > 0) {
      for (int i = 0; i< paragraphList.size(); i++) {
        ExtractorSentence extractorParagraph = paragraphList.get(i);
        if (extractorParagraph != null
            && progress >= extractorParagraph.startTime
            && progress <= extractorParagraph.endTime) {
          if (playPosition != i) {
            playPosition = i;
            // Only the speaker adapter is told the position; the transcript adapter reads it
            // through TranscriptClickListener.getAudioPlayPosition.
            if (adapter==speakerAdapter) {
              speakerAdapter.setPlayPosition(playPosition);
            }
            adapter.notifyDataSetChanged();
            return playPosition;
          }
          return -1;
        }
      }
    }
    return -1;
  }


  public void startTranscription() {
    // Nothing starts if the presenter has no language for this voice or playView is null.
    // languageInfo is replaced on every call and carries the current switch state and the voice.
    languageInfo = getPresenter().getVoiceTranscriptLanguage(voiceInfo);
    if (languageInfo!=null && playView!=null) {
      languageInfo.isSpeakerDetect = playView.isSpeakerChecked();
      languageInfo.voiceInfo = voiceInfo;
      getPresenter().startTranscription(languageInfo,false);
    }
  }

  @Override
  public void refreshDataList(List<ExtractorSentence> list, boolean isInsert, boolean isSpeaker) {
    LogUtil.d("AiTranscriptActivity", "refreshDataList: " + list.size() + "  " + isInsert + "  " + isSpeaker+"thread="+Thread.currentThread().getName());
    // The target list follows the speaker switch, not the isSpeaker argument, which only decides
    // whether to scroll.
    boolean checked = isSpeakerChecked();
    BaseAdapter adapter = checked?speakerAdapter:transcriptAdapter;
    RecyclerView recyclerView = checked?speakerList:transcriptList;
    ArrayList<ExtractorSentence> items = checked ? speakerItems : transcriptItems;
    try {
      // The adapter gets a fresh copy, so clearing items on the next call leaves the submitted
      // list intact.
      items.clear();
      items.addAll(list);
      if (checked) {
        speakerAdapter.submitList(new ArrayList<>(items));
      } else {
        transcriptAdapter.submitList(new ArrayList<>(items));
      }
      // An insert scrolls to the top; otherwise, with autoScroll on, the list scrolls to its last
      // row.
      if (isSpeaker && adapter.getCurrentList().size() > 0) {
        if (isInsert) {
          recyclerView.smoothScrollToPosition(0);
        } else if (autoScroll) {
          try {
            if (checked) {
              // Scrolls only when the adapter already holds at least as many rows as were just
              // received. For example, 12 received and 12 held scrolls to index 11.
              if (speakerAdapter != null && speakerAdapter.getItemCount() >= speakerItems.size()) {
                speakerList.smoothScrollToPosition(speakerItems.size() - 1);
              }
            }else{
              if (transcriptAdapter != null && transcriptAdapter.getItemCount() >= transcriptItems.size()) {
                transcriptList.smoothScrollToPosition(transcriptItems.size() - 1);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressLint("RestrictedApi")
  public void showMenu(View anchor, @MenuRes int menuRes) {
    // The popup is built once, from the first anchor and menu resource; later calls reuse it and
    // ignore new arguments.
    if (this.popupMenu==null) {
      popupMenu = new PopupMenu(this, anchor, Gravity.END);
      popupMenu.getMenuInflater().inflate(menuRes,popupMenu.getMenu());
      // Casting to the restricted MenuBuilder forces icons to show. Each icon is wrapped in an
      // InsetDrawable with dimen_8 on the left and right.
      if (popupMenu.getMenu() instanceof MenuBuilder) {
        MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();
        menuBuilder.setOptionalIconsVisible(true);
        for (MenuItemImpl item : menuBuilder.getVisibleItems()) {
          if (item.getIcon() != null) {
            item.setTitle(item.getTitle());
            InsetDrawable insetDrawable = new InsetDrawable(item.getIcon(), getResources().getDimensionPixelSize(R.dimen.dimen_8), 0, getResources().getDimensionPixelSize(R.dimen.dimen_8), 0);
            item.setIcon(insetDrawable);
          }
        }
      }
      popupMenu.setOnMenuItemClickListener(item -> {
        int menuId = item.getItemId();
        // Text maps to share type 0 and PDF to share type 1; returning false reports the click as
        // not handled.
        if (menuId== R.id.action_text) {
          shareTranscript(0);
        } else if (menuId== R.id.action_pdf) {
            shareTranscript(1);
        }
        return false;
      });
    }
    popupMenu.show();
  }

  public final void shareTranscript(int type) {
    // Playback is paused before the presenter builds the share. Type 0 is reported as share_txt
    // and any other type as share_pdf.
    playView.pauseAudio();
    getPresenter().shareTranscriptFile(type,isSpeakerChecked());
    reportOptionClick(type==0?"share_txt":"share_pdf");
  }

  @Override
  public void setResultRate() {
    // The result is RESULT_CANCELED but carries RATE_CHARGE_FLAG true for the caller to read.
    Intent intent = new Intent();
    intent.putExtra("RATE_CHARGE_FLAG", true);
    setResult(RESULT_CANCELED, intent);
  }

  public final void reportOptionClick(String content){
    // Skipped when voiceInfo is null, because the event includes its file id.
    if (voiceInfo!=null) {
      LogReportUtils.getInstance().reportNew("online_content_analysis_option","from","transcription", "click",content,"fileid",voiceInfo.getS3FileId());

    }
  }


  @Override
  public final boolean shouldUseLightStatusBar() {
    return true;
  }

  @Override
  public void onBackPressed() {
    // Edit mode is checked first, and back then leaves edit mode without saving and stays on
    // screen. While loading, back asks first: confirm stops transcription before closing, cancel
    // does nothing. Otherwise the activity closes normally.
    if (transEditMode || isLoading) {
      if (transEditMode) {
        setTranscriptEditMode(true);
      } else {
          MaterialAlertDialogBuilder alertDialog =
          new MaterialAlertDialogBuilder(AiTranscriptActivity.this)
              .setMessage(getString(R.string.trans_back_confirm))
              .setNegativeButton(
                  getString(com.huawei.hms.audioeditor.ui.R.string.cancel),
                  (dialog, which) -> {
                  })
              .setPositiveButton(
                  getString(com.huawei.hms.audioeditor.ui.R.string.confirm),
                  (dialog, which) -> {
                    getPresenter().stopTranscription();
                    AiTranscriptActivity.super.onBackPressed();
                  });
      alertDialog.show();
      }
    } else{
      super.onBackPressed();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 300 refreshes summary data whatever the resultCode; every other request code needs
    // RESULT_OK.
    if (requestCode == 300) {
      getPresenter().refreshGeminiData();
    } else {
      if (resultCode != Activity.RESULT_OK) {
        return;
      }
      switch (requestCode) {
        case 1003:
          if (data!=null) {
            // The returned list replaces the sentence's images outright instead of being appended.
            // If the extra is absent, getStringArrayListExtra gives null and the list becomes
            // null.
            List<String> imgList = data.getStringArrayListExtra("image_url");
            if (currentSentence!=null) {
              currentSentence.insertImages = (ArrayList<String>) imgList;
              getPresenter().saveExtractorCacheBySentence(currentSentence);
              if (transcriptAdapter!=null) {
                transcriptAdapter.notifyDataSetChanged();
              }
            }
          }
          break;
        case 1002:
          if (data!=null && data.getData()!=null) {
            Uri uri = data.getData();
            if (uri==null) {
              return;
            }
            String mimeType = com.bravotor.util.FileUtils.getMimeType(this, uri);

            // Gallery images are copied into the image folder under a yyyyMMddHHmmss name whose
            // extension is the value getMimeType returns. The sentence is updated only if the copy
            // succeeds.
            String filePath = FileUtils.getImageSavePath() + File.separator + DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss") + "." + mimeType;
            if (com.bravotor.util.FileUtils.copyFileFromUri(this, uri, filePath, false)) {
              addImageToSentence(filePath);
            }
          }
          break;
        case 1001:
          if (data!=null && data.getExtras()!=null) {
            // Camera results carry a Bitmap under the "data" extra; it is written to a
            // timestamp-named .jpg and attached to currentSentence.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap!=null) {
              String filePath = FileUtils.getImageSavePath() + File.separator + DataUtils.getCurrentTimeStamp("yyyyMMddHHmmss") + ".jpg";
              ImageUtils.bitmapToFile(bitmap,filePath);
              addImageToSentence(filePath);
            }
          }
          break;
        case 1000:
          LogUtil.i("AiTranscriptActivity", "onSubSuccess===", contentType);
          // Request 1000 resumes the feature stored in contentType: 1 to 8 rerun the AI item with
          // its third argument true, 20 starts the summary and 9 restarts transcription. 10 and
          // other values do nothing.
          switch (contentType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
              getPresenter().onGptItemClick(contentType, isSpeakerChecked(), true);
              break;
            case 20:
              getPresenter().startGeminiSummary(languageInfo);
              break;
            case 9:
              getPresenter().startTranscription(languageInfo,false);
              break;
            default:
              break;
          }
          
          break;
      }
    }
  }

  public final void addImageToSentence(String filePath) {
    LogUtil.d("AiTranscriptActivity","selectImageAndSave imageUrl= "+filePath);
    if (currentSentence!=null) {
      // The image list is created on the first image. The cap of five is checked in
      // TranscriptClickListener before the picker opens, not here, and without a currentSentence
      // the path is only logged.
      if (currentSentence.insertImages==null) {
        currentSentence.insertImages = new ArrayList<>();
      }
      currentSentence.insertImages.add(filePath);
      getPresenter().saveExtractorCacheBySentence(currentSentence);
      if (transcriptAdapter!=null) {
        transcriptAdapter.notifyDataSetChanged();
      }
    }
  }


  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.img_back_container) {
      onBackPressed();
    } else if (viewId == R.id.ll_gpt) {
      playView.pauseAudio();
      // The dialog is built once. Each chosen type is stored in contentType before the presenter
      // call, so a request-1000 result in onActivityResult can replay it.
      if (gptDialog == null) {
        gptDialog =
            new TranscriptGptDialog(
                this,
              type -> {
                  if (type == Constants.TYPE_SPEAKER) {
                    contentType = Constants.TYPE_SPEAKER;
                    getPresenter().onGptItemClick(Constants.TYPE_SPEAKER, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_MEETING) {
                    contentType = Constants.TYPE_MEETING;
                    getPresenter().onGptItemClick(Constants.TYPE_MEETING, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_ARTICLE) {
                    contentType = Constants.TYPE_ARTICLE;
                    getPresenter().onGptItemClick(Constants.TYPE_ARTICLE, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_SEMINAR) {
                    contentType = Constants.TYPE_SEMINAR;
                    getPresenter().onGptItemClick(Constants.TYPE_SEMINAR, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_NOTES) {
                    contentType = Constants.TYPE_NOTES;
                    getPresenter().onGptItemClick(Constants.TYPE_NOTES, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_MIND_MAP) {
                    contentType = Constants.TYPE_MIND_MAP;
                    getPresenter().onGptItemClick(Constants.TYPE_MIND_MAP, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_TO_DO_LIST) {
                    contentType = Constants.TYPE_TO_DO_LIST;
                    getPresenter().onGptItemClick(Constants.TYPE_TO_DO_LIST, playView.isSpeakerChecked(), false);
                  } else if (type == Constants.TYPE_SUMMARY) {
                    contentType = Constants.TYPE_SUMMARY;
                    getPresenter().onGptItemClick(Constants.TYPE_SUMMARY, playView.isSpeakerChecked(), false);
                  }

                }
            );
      }

      // The reused dialog is given the current speaker flag on every show.
      gptDialog.initIsSpeaker(playView.isSpeakerChecked());
      gptDialog.show();
    } else if (viewId == R.id.ll_correct_retry) {
      correctFailedLayout.setVisibility(View.GONE);
        // contentType 5 lies in the 1 to 8 range that onActivityResult replays through
        // onGptItemClick on request 1000.
        contentType = 5;
        getPresenter().getTranscriptCorrect("correct", "", "TYPE_TRANS_CORRECT", false);
    } else if (viewId == R.id.ll_correct_back) {
      correctFailedLayout.setVisibility(View.GONE);
      // Going back from a failed correction restarts transcription with the current language.
      getPresenter().startTranscription(languageInfo,false);
    } else if (viewId == com.huawei.hms.audioeditor.ui.R.id.ll_copy) {
      getPresenter().copyAllContent();
      LogReportUtils.getInstance().reportNew("online_content_analysis_option","from","transcription", "click","copyall");
    } else if (viewId== R.id.tv_transcript_top_btn) {
      // The duration passed is getRecordSeconds()/1000 in integer division. When the check returns
      // true, only contentType 20 is stored, which onActivityResult maps to starting the summary.
      if (TranscriptSubHelpUtil.isGeminiNeedSub(this,true, voiceInfo.getRecordSeconds()/1000)) {
        contentType = 20;
      } else {
        // True when either the agent cache file or the summary cache file exists for this
        // recording's path.
        boolean isVipAgent =
            !(!com.bravotor.util.FileUtils.isFileExists(TranscriptManagerHelpUtils.getAgentCachePath(voiceInfo.getFilePath()))
                && !com.bravotor.util.FileUtils.isFileExists(TranscriptManagerHelpUtils.getGeminiCachePath(voiceInfo.getFilePath())));

        // The intercept dialog shows only when the SKU type is 2, neither cache file exists and
        // the available time is 0 or less; otherwise the chat opens. For example, SKU 2 with no
        // cache and time 0 intercepts, but the same case with a cache file present opens the chat.
        if(PayUtils.getSKUType() ==2 && !isVipAgent && PayUtils.getAvailableGeminiTime() <=0){
            new TranscriptInterceptDialog(this,1, new GeminiInterceptClickListener(this)).show();
            }else{
              AgentChatActivity.show(this,voiceInfo);
            }
        LogReportUtils.getInstance().reportNew("online_content_analysis_option","from","transcription", "click","gemini","fileid",voiceInfo.getS3FileId());
      }
    } else if (viewId == R.id.right_btn_layout){
      // Edit mode is left before saving; editedContent is not cleared here but on the next entry
      // to edit mode.
      setTranscriptEditMode(true);
      getPresenter().saveTransEdit(editedContent);
    } else if (viewId == R.id.right_btn1) {
      // Speaker mode shares text (type 0) at once; plain mode offers the text or PDF menu.
      if (isSpeakerChecked()) {
        shareTranscript(0);
      } else{
        showMenu(v, R.menu.trans_share_type);
      }
    } else if (viewId == R.id.right_btn2) {
      // A new dialog is built on every click. It reads languageInfo.languageCode, so nothing opens
      // while languageInfo is unset.
      if (languageInfo == null) {
        return;
      }
      selectListDialog = new SelectListDialog(this, new LanguageSelectListener(this));
      selectListDialog.setPage("OFFLINE_LANGUAGE");
      selectListDialog.initOfflineData(0);
      selectListDialog.setSelectLanguage(languageInfo.languageCode);
      selectListDialog.show();
      LogReportUtils.getInstance().reportNew("online_content_analysis_option","from","transcription", "click","language");
    } else if (viewId == R.id.right_btn3) {
      LogReportUtils.getInstance().report("trans_delete", null, null);
      new MaterialAlertDialogBuilder(AiTranscriptActivity.this)
              .setMessage(getString(R.string.do_you_want_delete_trans))
              .setNegativeButton(getString(com.huawei.hms.audioeditor.ui.R.string.cancel), (dialog, which) -> {
              })
              .setPositiveButton(getString(com.huawei.hms.audioeditor.ui.R.string.confirm), (dialog, which) -> {
                // After the cache is cleared, the screen closes through onBackPressed, so a
                // running load or edit mode still goes through its back handling.
                getPresenter().clearTranscriptCache(true, 0);
                onBackPressed();
              }).show();
      LogReportUtils.getInstance().reportNew("online_content_analysis_option","from","transcription", "click","delete");
    } else if (viewId == R.id.tv_loading_retry) {
      // Retry passes true as the second argument, unlike every other startTranscription call here.
      // The reload is reported with the file id when one exists, otherwise as an upload reload.
      getPresenter().startTranscription(languageInfo,true);
      if(voiceInfo!=null && !TextUtils.isEmpty(voiceInfo.getS3FileId())){
        LogReportUtils.getInstance().reportNew("online_content_analysis_reload","from","transcription","fileid",voiceInfo.getS3FileId());
      }else{
        LogReportUtils.getInstance().reportNew("file_upload_reload","from","transcription");
      }
    }
  }


  public final void setTranscriptEditMode(boolean isCancel) {
    // isCancel false enters edit mode: earlier edits are dropped and the adapter's view-more
    // control is turned on. isCancel true leaves it and hides the keyboard. Both ways read
    // languageInfo.languageCode, so languageInfo must already be set.
    if (!isCancel) {
      if (editedContent != null) {
        editedContent.clear();
      }

      transcriptAdapter.controlShowViewMore(true);
    } else {
      KeyboardUtils.hideKeyboard(transcriptList);
    }
    transEditMode = !isCancel;
    // While editing, the share, language, delete and copy buttons are hidden and the player uses
    // layout 1; outside edit mode it uses layout 0.
    setEditBarVisible(transEditMode);
    playView.setLayoutStatus(isCancel?0:1,languageInfo.languageCode,true);
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)playCard.getLayoutParams();
    // Outside edit mode the play card floats with dimen_16 margins and a dimen_8 radius; while
    // editing it sits flush with no margins or rounding.
    layoutParams.leftMargin = isCancel?getResources().getDimensionPixelSize(R.dimen.dimen_16):0;
    layoutParams.rightMargin = isCancel?getResources().getDimensionPixelSize(R.dimen.dimen_16):0;
    layoutParams.bottomMargin = isCancel?getResources().getDimensionPixelSize(R.dimen.dimen_16):0;
    playCard.setRadius(isCancel?getResources().getDimensionPixelSize(R.dimen.dimen_8):0);
    playCard.setLayoutParams(layoutParams);
    // The save button shows only while editing.
    rightBtnLayout.setVisibility(isCancel ? View.GONE : View.VISIBLE);
    if (transcriptAdapter!=null) {
      transcriptAdapter.notifyDataSetChanged();
    }

  }

  @Override
  public void onDestroy() {
    LogUtil.d("AiTranscriptActivity", "onDestroy: ");
    // A running transcription is stopped only while loading. Pending handler work, such as the
    // language restart message and the notification delete, is dropped before the base class tears
    // down.
    if(isLoading)
    {
      getPresenter().stopTranscription();
    }
    playView.release();
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
