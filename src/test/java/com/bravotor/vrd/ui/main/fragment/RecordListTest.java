/*
 * Records three named recordings of different lengths, then checks each of the six sort choices
 * and the search by name. The creation order Beta, Alpha, Gamma and the lengths 1500, 500 and 1000
 * ms make each order distinct; for example, short first gives Alpha (500), Gamma (1000), Beta
 * (1500). titles() reads the rows shown in the view tree, so each check follows what the screen
 * displays.
 */
package com.bravotor.vrd.ui.main.fragment;

import android.widget.EditText;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.dialog.VoiceRecordDialog;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.widget.main.MainListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The home list: the sort sheet's orders and the search by name. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    private HomeActivity home;

    @Test
    public void sortAndSearch() {
        home = TestHost.startApp();
        TestHost.microphone();
        TestHost.microphonePermission(true);
        record("Beta", 1500);
        record("Alpha", 500);
        record("Gamma", 1000);

        sort(R.string.sort_by_name_a2z, "Alpha", "Beta", "Gamma");
        sort(R.string.sort_by_name_z2a, "Gamma", "Beta", "Alpha");
        // Oldest first matches the order of recording; newest first is its reverse.
        sort(R.string.sort_by_date_oldest_first, "Beta", "Alpha", "Gamma");
        sort(R.string.sort_by_date_newest_first, "Gamma", "Alpha", "Beta");
        sort(R.string.sort_by_duration_short_first, "Alpha", "Gamma", "Beta");
        sort(R.string.sort_by_duration_long_first, "Beta", "Gamma", "Alpha");

        home.findViewById(R.id.bt_search).performClick();
        EditText search = home.findViewById(R.id.et_content);
        // "lph" appears only inside "Alpha", so the search must match within a title and not just
        // at its start.
        search.setText("lph");
        TestHost.waitFor(() -> titles().equals(List.of("Alpha")));
        // No title contains "Delta", so the list must empty.
        search.setText("Delta");
        TestHost.waitFor(() -> titles().isEmpty());
    }

    /** A recording named in the record sheet while it runs. */
    private void record(String title, long ms) {
        // The main-row count taken before recording lets saved(rows) find the one row this
        // recording adds.
        long rows = VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount();
        VoiceRecordDialog sheet = TestHost.startRecording(home);
        ((EditText) sheet.findViewById(R.id.tv_name)).setText(title);
        // Test time advances by ms, which sets the recording's length.
        TestHost.pass(ms);
        // A second click on the record button ends the recording and saves it.
        sheet.findViewById(R.id.btn_record).performClick();
        assertEquals(title, TestHost.saved(rows).getTitle());
    }

    private void sort(int label, String... order) {
        home.findViewById(R.id.ll_sort).performClick();
        // tap clicks the view in the sort dialog that shows the label's text.
        TestHost.tap(TestHost.latestDialog().getWindow().getDecorView(), home.getString(label));
        TestHost.waitFor(() -> titles().equals(List.of(order)));
    }

    /** The recordings the list shows, top to bottom. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The callback returns false for every row, so the search visits all of them. isShown
        // skips hidden rows, and rows whose id is -1 are left out.
        TestHost.find(home.getWindow().getDecorView(), MainListItemView.class, row -> {
            if (row.isShown() && row.voiceInfo != null && row.voiceInfo.getId() != -1) {
                titles.add(row.voiceInfo.getTitle());
            }
            return false;
        });
        return titles;
    }
}
