/*
 * Drives a recording's row menu on the home screen through the TestHost helpers. Before each test
 * the app starts, a fake microphone is installed and granted, and a 1.5 s recording is saved as
 * row. Each test then opens that row's menu by its title and checks the database or the dialog the
 * menu leads to. Renames are checked both with the screen alive and with its window removed at
 * once, so the save must still land in the database.
 */
package com.bravotor.vrd.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A recording's menu: rename, its play settings, and the details sheet. */
@RunWith(RobolectricTestRunner.class)
public class RecordMenuTest {
    private HomeActivity home;
    private VoiceInfo row;

    @Before
    public void record() {
        home = TestHost.startApp();
        TestHost.microphone();
        TestHost.microphonePermission(true);
        // row is the saved database row, and its title is how the tests find the list row and its
        // menu.
        row = TestHost.record(home, 1500);
    }

    @Test
    public void rename() {
        String title = row.getTitle();
        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_rename).performClick();
        // Typing into the row's name field starts the rename; the save happens later, so the check
        // below polls instead of reading at once.
        TestHost.row(home, title).nameEdit.setText("Meeting notes");

        // waitFor polls until the query by the new name finds exactly one row.
        TestHost.waitFor(() -> VoiceInfoDaoUtilsStore.getInstance().queryHistoryListByWord("Meeting notes").size() == 1);
        assertEquals("Meeting notes", TestHost.row(home, "Meeting notes").titleText.getText().toString());
    }

    @Test
    public void renameKeptWhenTheScreenClosesAtOnce() {
        String title = row.getTitle();
        TestHost.menu(home, title).findViewById(R.id.dialog_voice_setting_rename).performClick();
        TestHost.row(home, title).nameEdit.setText("Kept");
        // the window goes before the save's half-second wait is over
        home.getWindowManager().removeViewImmediate(home.getWindow().getDecorView());

        // Passing means the rename is still stored after the decor view has been removed.
        TestHost.waitFor(() -> VoiceInfoDaoUtilsStore.getInstance().queryHistoryListByWord("Kept").size() == 1);
    }

    @Test
    public void loopSwitchIsSaved() {
        // Item 2 of the row's click handler opens the dialog that holds btn_loop.
        TestHost.row(home, row.getTitle()).onItemClick(2, null);
        TestHost.latestDialog().findViewById(R.id.btn_loop).performClick();

        // The loop switch is stored as an int, and 1 is expected after the single click.
        assertEquals(1, VoiceInfoDaoUtilsStore.getInstance().queryHistoryListByWord(row.getTitle()).get(0).getIsLoop());
    }

    @Test
    public void details() {
        TestHost.menu(home, row.getTitle()).findViewById(R.id.dialog_voice_setting_details).performClick();
        Dialog details = TestHost.latestDialog();

        assertEquals("mp3", text(details, R.id.dialog_details_type));
        assertEquals("44KHz", text(details, R.id.dialog_details_quality));
        // The row's getRecordSeconds is divided by 1000 into whole seconds; for example, 1500
        // gives 1, shown as "00:00:01".
        assertEquals(String.format(Locale.US, "00:00:%02d", row.getRecordSeconds() / 1000), text(details, R.id.dialog_details_duration));
        // The size is shown in KB with two decimals; for example, 3072 bytes gives "3.00 KB".
        // Locale.US keeps a dot as the decimal separator.
        assertEquals(String.format(Locale.US, "%.2f KB", new File(row.getFilePath()).length() / 1024f), text(details, R.id.dialog_details_size));
        assertEquals(row.getFilePath(), text(details, R.id.dialog_details_storage_path));
        // A recording made during the test is dated today, so its created text begins with the
        // localized "today" string and a space.
        assertTrue(text(details, R.id.dialog_details_created).startsWith(home.getString(R.string.today) + " "));
    }

    /**
     * Reads the text a dialog's TextView shows, as a String.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
