package com.brilerio.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.player.LivePlayer;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.base.Const;
import com.brilerio.download.DownloadManager;
import com.brilerio.download.DownloadService;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.download.FileDownLoader;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.stub.ApiStandIn;
import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.view.mine.DownLoadVoiceActivity;
import com.daldemex.view.pay.PayForActivity;
import com.garlenia.chncpa.ScreenTests;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.vov.vitamio.widget.VideoView;

import com.garlenia.chncpa.MyApplication;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Old screens opened the way their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @BeforeClass
    public static void startApi() throws Exception {
        ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() {
        ApiStandIn.stop();
    }

    @Before
    public void startOldModules() {
        // the app's full start-up (as once the privacy terms are accepted) starts the older modules
        ((MyApplication) RuntimeEnvironment.getApplication()).initFullMode();
    }

    @Test
    public void settingsContactRowOpensTheContactPage() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.contact_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());

        Activity contact = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        assertEquals(contact.getString(R.string.contact_content),
                ((TextView) contact.findViewById(R.id.about_words_detail)).getText().toString());
    }

    @Test
    public void chatRoomDownloadButtonOpensTheAudioDownloads() {
        Activity chatRoom = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        chatRoom.findViewById(R.id.xz_top_button).performClick();
        Intent next = shadowOf(chatRoom).getNextStartedActivity();
        while (next != null && !DownLoadVoiceActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(chatRoom).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void chatRoomTracksDownloadToFilesListedAsDownloaded() throws Exception {
        // the tab shell that the chat room's screens run in
        Robolectric.buildActivity(TabBarActivityGroup.class, new Intent().setAction("ncpa")).setup();
        Activity chatRoom = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        ListView rows = chatRoom.findViewById(R.id.common_listview);
        ScreenTests.INSTANCE.waitFor("the chat room list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        DownloadManager downloads = new DownloadManager(chatRoom.getContentResolver(), chatRoom.getPackageName());
        for (int i = 0; i < 2; i++) {
            rows.performItemClick(null, i, 0);
            Activity detail = Robolectric.buildActivity(ChatRoomDetailActivity.class,
                    shadowOf(chatRoom).getNextStartedActivity()).setup().get();
            TextView title = detail.findViewById(R.id.chat_de_title);
            ScreenTests.INSTANCE.waitFor("the track's detail", () -> title.getText().length() > 0);
            detail.findViewById(R.id.xz_top_button).performClick();
            int queued = i + 1;
            ScreenTests.INSTANCE.waitFor("the download queued", () -> downloads.query(new DownloadManager.Query()).getCount() == queued);
        }
        // the system runs the download service that the screens start
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!DownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        ScreenTests.INSTANCE.waitFor("both downloads done", () -> downloads.query(
                new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)).getCount() == 2);

        chatRoom.findViewById(R.id.xz_top_button).performClick();
        Intent next = shadowOf(chatRoom).getNextStartedActivity();
        while (!DownLoadVoiceActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(chatRoom).getNextStartedActivity();
        }
        Activity list = Robolectric.buildActivity(DownLoadVoiceActivity.class, next).setup().get();
        list.findViewById(R.id.btn_downloading).performClick();
        ScreenTests.INSTANCE.waitFor("both moved to downloaded", () -> DownloadSQLite.getAllChartYiDownload().size() == 2);
        list.findViewById(R.id.btn_downloaded).performClick();
        List<ChartDownloadedEntity> done = DownloadSQLite.getAllChartYiDownload();
        ScreenTests.INSTANCE.waitFor("the downloaded list", () -> ScreenTests.INSTANCE.texts(list.getWindow().getDecorView()).contains(done.get(1).getTitle()));
        List<String> shown = ScreenTests.INSTANCE.texts(list.getWindow().getDecorView());
        Cursor c = downloads.query(new DownloadManager.Query());
        while (c.moveToNext()) {
            String file = c.getString(c.getColumnIndexOrThrow("local_uri"));
            assertTrue(done.stream().anyMatch(t -> file.equals(t.getUrl()) && shown.contains(t.getTitle())));
            try (InputStream served = new URL(c.getString(c.getColumnIndexOrThrow("uri"))).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(Uri.parse(file).getPath()).toPath()));
            }
        }
    }

    @Test
    public void buyNowOpensThePaymentWithTheOrderSum() {
        PayForEntity order = new PayForEntity();
        order.setOrderId("o1");
        order.setOrderNo("n1");
        order.setAccount("12.5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayForActivity.class);
        intent.putExtra("entity", order);
        intent.setAction("immediatelyBuy");
        Activity pay = Robolectric.buildActivity(PayForActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("￥12.5", ((TextView) pay.findViewById(R.id.payfor_total)).getText().toString());
    }

    @Test
    public void filmSetRowPlaysTheFilmFromTheStandIn() throws Exception {
        Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item", new JSONObject().put("title", "Set")
                .put("DetailURL", "http://classic.example/iphone/interface/detail/video/vm1.xml"));
        Activity detail = Robolectric.buildActivity(NcpaDetailActivity.class).setup().get();
        ListView rows = detail.findViewById(R.id.column_twolevel_listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.performItemClick(null, 0, 0);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NCPAPlayer.class.getName(), next.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(NCPAPlayer.class, next).setup().get();
        PLVideoTextureView video = player.findViewById(R.id.videoView);
        waitFor(() -> video.getVideoPath() != null);
        assertEquals("http://hls.example.com/media/hls/vm1/1200.m3u8", video.getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void livePlayerPlaysTheLiveNowOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayer.class).putExtra("VIDEOTYPE", "LIVE");
        Activity live = Robolectric.buildActivity(LivePlayer.class, intent).setup().get();
        VideoView video = live.findViewById(R.id.surface_view);
        waitFor(() -> video.getVideoURI() != null);
        assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/hall1.m3u8", String.valueOf(video.getVideoURI()));
    }

    @Test
    public void fileDownLoaderFetchesAnImageThroughTheStandIn() {
        RequestData request = new RequestData();
        request.setDataType(3);
        request.setDataURL("http://img.example/img/cover.png");
        ResultData result = new FileDownLoader(request).downLoad();
        assertEquals(0, result.getResultState());
        assertNotNull(result.getResultImg());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
