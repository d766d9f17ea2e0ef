/*
 * Runs the app end to end under Robolectric. It records three clips and deletes each one from the
 * home list. It opens the recycle bin through the Me tab and checks that all three are there. It
 * then restores one through a long-press selection, deletes one from its row and clears the last
 * with the clear button. The private helpers read the fragment's dataList and recyclerList
 * directly: count tallies the rows, row waits until a visible child is bound to the recording at
 * that position, and tap clicks a view inside that row.
 */
package com.bravotor.vrd.ui.recycle;

import android.view.View;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.bravotor.vrd.ui.base.HomeBaseActivity;
import com.bravotor.vrd.ui.main.activity.HomeActivity;
import com.bravotor.vrd.widget.main.MainListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The recycle bin, opened from the Me tab after recordings were deleted on the home list. */
@RunWith(RobolectricTestRunner.class)
public class RecycleFragmentTest {

    @Test
    public void theBinKeepsWhatIsDeletedUntilRestoredAndRestoreDeleteAndClearDoTheirWork() {
        HomeActivity home = TestHost.startApp();
        TestHost.microphonePermission(true);
        TestHost.microphone();
        for (int i = 0; i < 3; i++) {
            TestHost.record(home, 200);
        }
        BaseRecordListFragment homeList = home.getRecordListFragment();
        // Each delete shifts the remaining rows up, so deleting position 0 each time removes them
        // all. The counts expected are 2, then 1, then 0. rows copies left because the lambda can
        // capture only an effectively final variable.
        for (int left = 2; left >= 0; left--) {
            tap(homeList, 0, R.id.fl_delete);
            int rows = left;
            TestHost.waitFor(() -> count(homeList) == rows);
        }
        home.findViewById(R.id.ll_main_me).performClick();
        home.findViewById(R.id.btn_delete).performClick();
        BaseRecordListFragment bin = ((HomeBaseActivity<?>) TestHost.nextActivity()).getRecordListFragment();
        // All three recordings deleted above must appear in the bin.
        TestHost.waitFor(() -> count(bin) == 3);

        // a long press selects, and the select bar restores the selection
        row(bin, 0).findViewById(R.id.rl_info).performLongClick();
        View bar = bin.getView().findViewById(R.id.ll_delete_and_restore);
        TestHost.waitFor(bar::isShown);
        tap(bin, 0, R.id.iv_check);
        // The recording is read before the restore, which takes it out of dataList.
        VoiceInfo restored = bin.dataList.get(0);
        bin.getView().findViewById(R.id.ll_restore).performClick();
        TestHost.waitFor(() -> count(bin) == 2);
        // All three recordings were moved to the bin, so after this one restore the main count
        // must be exactly 1.
        assertEquals(1, VoiceInfoDaoUtilsStore.getInstance().queryMainVoiceCount());
        // The path comes from the database record looked up by id, so this checks that the audio
        // file still exists for the restored entry.
        assertTrue(new File(VoiceInfoDaoUtilsStore.getInstance().queryById(restored.getId()).getFilePath()).exists());

        // Row 0 now holds one of the two remaining recordings. It is deleted from its row, and the
        // last one is then removed by the floating clear button.
        VoiceInfo deleted = bin.dataList.get(0);
        tap(bin, 0, R.id.fl_delete);
        TestHost.waitFor(() -> count(bin) == 1);
        VoiceInfo cleared = bin.dataList.get(0);
        bin.getView().findViewById(R.id.fab_clear).performClick();
        TestHost.waitFor(() -> count(bin) == 0);
        // Both the row delete and the clear must remove the database record and the audio file.
        for (VoiceInfo gone : new VoiceInfo[]{deleted, cleared}) {
            assertEquals(null, VoiceInfoDaoUtilsStore.getInstance().queryById(gone.getId()));
            assertFalse(new File(gone.getFilePath()).exists());
        }
    }

    /**
     * Returns -1 before the fragment has data, so a wait for a count of 0 cannot pass before the
     * list is loaded. Entries whose id is -1 are not counted.
     */
    private static long count(BaseRecordListFragment list) {
        return list.dataList == null ? -1 : list.dataList.stream().filter(v -> v.getId() != -1).count();
    }

    /** The row at a position, once it shows the recording that the list's data holds there. */
    private static View row(BaseRecordListFragment list, int position) {
        // Waits until the child at this index is a bound MainListItemView whose recording id
        // matches dataList at the same index, so a click never lands on a stale or unbound row.
        // getChildAt indexes the laid-out children, so this pairing holds only while the first row
        // is at the top.
        TestHost.waitFor(() -> {
            View row = list.recyclerList.getChildAt(position);
            return row instanceof MainListItemView && ((MainListItemView) row).voiceInfo != null
                    && Objects.equals(((MainListItemView) row).voiceInfo.getId(), list.dataList.get(position).getId());
        });
        return list.recyclerList.getChildAt(position);
    }

    /**
     * Clicks the view with this id inside the row, but only after row has confirmed that the row
     * shows the expected recording.
     */
    private static void tap(BaseRecordListFragment list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }
}
