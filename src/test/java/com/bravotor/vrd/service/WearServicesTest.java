/*
 * Feeds a watch recording to the WearServices listener by two routes and checks that both files
 * reach the home list. First, a data item holding the bytes as an asset under FILE_KEY, plus an
 * id, is put through the Wearable data client and handed to onDataChanged as a changed event. Then
 * a channel on the "/mp3" path is opened, passed to onChannelOpened, and a temp file is sent over
 * it. The list must end up with two real rows, newest first: the streamed bytes in the newer file
 * and the asset bytes in the older one.
 */
package com.bravotor.vrd.service;

import android.net.Uri;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.base.BaseRecordListFragment;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;

/** A watch sends a recording as a data item's asset and through a channel; each lands in the home list. */
@RunWith(RobolectricTestRunner.class)
public class WearServicesTest {

    @Test
    public void aWatchRecordingSentBothWaysLandsInTheList() throws Exception {
        // The list fragment is taken from a fresh start; its dataList is polled at the end.
        BaseRecordListFragment list = TestHost.startApp().getRecordListFragment();
        // Play services delivers the watch's events to the manifest's listener service.
        WearServices service = Robolectric.buildService(WearServices.class).create().get();
        // Distinct contents let the test tell the two received files apart.
        byte[] asset = "watch recording one".getBytes();
        byte[] streamed = "watch recording two".getBytes();

        PutDataMapRequest request = PutDataMapRequest.create("/mp3");
        request.getDataMap().putAsset(WearServices.FILE_KEY, Asset.createFromBytes(asset));
        request.getDataMap().putLong(WearServices.FILE_ID_KEY, 7);
        // Tasks.await blocks until the put completes and yields the stored DataItem that the event
        // below carries.
        DataItem item = Tasks.await(Wearable.getDataClient(TestHost.app()).putDataItem(request.asPutDataRequest()));
        // The anonymous DataEvent reports a change of that item, wrapped in a one-element buffer
        // as the service receives it.
        service.onDataChanged(new DataEventBuffer(Collections.singletonList(new DataEvent() {
            @Override
            public int getType() {
                return TYPE_CHANGED;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }
        })));
        // the saved file is named by the second
        TestHost.pass(1100);

        ChannelClient watch = Wearable.getChannelClient(TestHost.app());
        // Opening a channel to node "watch" on path "/mp3" gives the channel the service is told
        // about next.
        ChannelClient.Channel channel = Tasks.await(watch.openChannel("watch", "/mp3"));
        service.onChannelOpened(channel);
        File sent = File.createTempFile("watch", ".mp3");
        Files.write(sent.toPath(), streamed);
        // sendFile streams the temp file's bytes over the channel to the service.
        watch.sendFile(channel, Uri.fromFile(sent));

        // Rows whose id is -1 are not counted; the wait ends once two real rows are listed.
        TestHost.waitFor(() -> list.dataList != null && list.dataList.stream().filter(v -> v.getId() != -1).count() == 2);
        // Index 0 holds the later arrival, the channel file, and index 1 holds the asset file.
        VoiceInfo newest = list.dataList.get(0);
        VoiceInfo older = list.dataList.get(1);
        assertArrayEquals(streamed, Files.readAllBytes(new File(newest.getFilePath()).toPath()));
        assertArrayEquals(asset, Files.readAllBytes(new File(older.getFilePath()).toPath()));
    }
}
