/*
 * Runs the recordings store through a whole life in one Robolectric test: three recordings are
 * saved, sorted six ways, searched, starred, recycled and restored, then one is deleted. The save
 * helper fills only title, time, seconds and a path naming no file. The titles helper reduces each
 * query to an ordered title list, so every step is checked by comparing lists.
 */
package com.bravotor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.entity.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recordings store on Robolectric's SQLite. The store and its database are process-wide
 * singletons, so the whole life of the recordings runs in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceInfoDaoUtilsStoreTest {

    @Test
    public void recordingsStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Constants.getInstance().setContext(app);
        VoiceInfoDaoUtilsStore store = VoiceInfoDaoUtilsStore.getInstance();
        // Empties the table first, because the shared database may keep rows from an earlier use,
        // and they would change the orders and counts below.
        store.getScanDaoUtils().deleteAll();

        // The values give each sort key its own order. By time, Alpha 1000, Gamma 2000, Beta 3000.
        // By seconds, Beta 100, Gamma 200, Alpha 300. The save order, Beta then Alpha then Gamma,
        // matches none of the ascending orders.
        VoiceInfo b = save(store, "Beta", 3000, 100);
        VoiceInfo a = save(store, "Alpha", 1000, 300);
        VoiceInfo c = save(store, "Gamma notes", 2000, 200);

        // each sort type: 0/1 title, 2/3 time, 4/5 duration; odd = descending
        assertEquals(List.of("Alpha", "Beta", "Gamma notes"), titles(store.queryHistoryList(0)));
        assertEquals(List.of("Gamma notes", "Beta", "Alpha"), titles(store.queryHistoryList(1)));
        assertEquals(List.of("Alpha", "Gamma notes", "Beta"), titles(store.queryHistoryList(2)));
        assertEquals(List.of("Beta", "Gamma notes", "Alpha"), titles(store.queryHistoryList(3)));
        assertEquals(List.of("Beta", "Gamma notes", "Alpha"), titles(store.queryHistoryList(4)));
        assertEquals(List.of("Alpha", "Gamma notes", "Beta"), titles(store.queryHistoryList(5)));

        // a new recording is found by the home search as it shows in the list
        assertEquals(List.of("Gamma notes"), titles(store.queryListByWordMain(3, "notes")));
        assertEquals(List.of("Gamma notes"), titles(store.queryHistoryListByWord("notes")));

        // star by state and by file path (status label second, star flag third)
        store.updateAudioStartState(a, "1");
        // A path update only takes effect when the file exists, as the missing.bin step below
        // shows. So Gamma's stored path is first pointed at a real three-byte file.
        File file = new File(app.getFilesDir(), "gamma.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        c.setFilePath(file.getAbsolutePath());
        store.updateVoiceInfo(c);
        store.updateVoiceInfo(file.getAbsolutePath(), "Record", "1");
        VoiceInfo starred = store.queryVoiceInfoByFilePath(file.getAbsolutePath());
        assertEquals("1", starred.getStarStatus());
        assertEquals("Record", starred.getAlternate7());
        // Alpha is starred by state and Gamma by path, and sort 0 lists them by title.
        assertEquals(List.of("Alpha", "Gamma notes"), titles(store.queryStarList(0)));
        // a path without a file changes nothing
        store.updateVoiceInfo(new File(app.getFilesDir(), "missing.bin").getAbsolutePath(), "Record", "0");
        assertEquals(List.of("Alpha", "Gamma notes"), titles(store.queryStarList(0)));

        // recycle: out of the list, the search and the star list, into the recycle bin; restore brings it back
        store.recycleHistory(new ArrayList<>(List.of(store.queryById(c.getId()))));
        assertEquals(List.of("Alpha", "Beta"), titles(store.queryHistoryList(0)));
        assertEquals(List.of("Gamma notes"), titles(store.queryRecycleList(0)));
        assertEquals(List.of(), titles(store.queryListByWordMain(0, "notes")));
        assertEquals(List.of("Gamma notes"), titles(store.queryListByWordRecycle(0, "notes")));
        assertEquals(List.of("Alpha"), titles(store.queryStarList(0)));
        // Only Alpha and Beta remain counted while Gamma is in the recycle bin.
        assertEquals(2, store.queryMainVoiceCount());
        store.restoreRecycleList(new ArrayList<>(store.queryRecycleList(0)));
        assertEquals(List.of("Alpha", "Beta", "Gamma notes"), titles(store.queryHistoryList(0)));
        assertEquals(List.of("Gamma notes"), titles(store.queryListByWordMain(0, "notes")));

        // delete
        assertFalse(store.deleteHistory(Collections.emptyList()));
        store.deleteHistory(List.of(store.queryById(b.getId())));
        // After the delete the row is gone, so the lookup by id gives null.
        assertNull(store.queryById(b.getId()));
        assertEquals(List.of("Alpha", "Gamma notes"), titles(store.queryHistoryList(0)));
    }

    private static VoiceInfo save(VoiceInfoDaoUtilsStore store, String title, long time, long seconds) {
        VoiceInfo info = new VoiceInfo();
        info.setTitle(title);
        info.setTime(time);
        info.setRecordSeconds(seconds);
        info.setFilePath("/none/" + title);
        store.saveVoiceInfo(info);
        return info;
    }

    private static List<String> titles(List<VoiceInfo> list) {
        List<String> titles = new ArrayList<>();
        for (VoiceInfo info : list) {
            titles.add(info.getTitle());
        }
        return titles;
    }
}
