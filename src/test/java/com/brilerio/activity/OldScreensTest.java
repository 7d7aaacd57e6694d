/*
 * Opens the older screens of the app directly with Robolectric, the way their callers would,
 * against an ApiStandIn that is started before each test and stopped after it. A test follows each
 * screen to the next by reading the Intent it started with shadowOf and building the target with
 * that Intent, so extras arrive as the caller set them. Waiting goes through ScreenTests.INSTANCE,
 * or through the local waitFor, which steps the main looper and sleeps between checks. The helpers
 * at the end find views by their text, tap them, sign in to the store and place orders. saleEnded
 * changes one ApiStandIn answer by reflection.
 */
package com.brilerio.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.brilerio.R;
import com.brilerio.activity.player.LivePlayer;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.base.Const;
import com.brilerio.download.DownloadManager;
import com.brilerio.download.DownloadService;
import com.brilerio.music.Music;
import com.brilerio.music.MusicService;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.MyScreenService;
import com.brilerio.stub.ApiStandIn;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.download.FileDownLoader;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.daldemex.module.entity.ChartDownloadedEntity;
import com.daldemex.module.entity.GoodsEntity;
import com.daldemex.module.entity.MyOrderDataEntity;
import com.daldemex.module.entity.PayForEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.view.help.HelpCenterActivity;
import com.daldemex.view.help.HelpCenterDetailsActivity;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.live.ChargeAudioActivity;
import com.daldemex.view.live.ChargeLiveVideoActivity;
import com.daldemex.view.live.PayVideoListActivity;
import com.daldemex.view.live.PayVideoPlayerActivity;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.login.RegistActivity;
import com.daldemex.view.mine.DownLoadVoiceActivity;
import com.daldemex.view.mpdetail.MPDetailActivity;
import com.daldemex.view.musicpackage.MusicPackageClassActivity;
import com.daldemex.view.musicpackage.MusicPackageListActivity;
import com.daldemex.view.mycollect.MyCollectActivity;
import com.daldemex.view.mymusic.MyMusicActivity;
import com.daldemex.view.orderform.MyOrderFormActivity;
import com.daldemex.view.pay.PayForActivity;
import com.daldemex.view.search.SearchActivity;
import com.daldemex.view.set.MySetActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;
import com.garlenia.chncpa.MyApplication;
import com.garlenia.chncpa.ScreenTests;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.GestureCropImageView;
import io.vov.vitamio.widget.VideoView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Old screens opened the way their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @Before
    public void startOldModules() throws Exception {
        // In the test's own sandbox: the older store's TLS client fails when the stand-in is started before it.
        ApiStandIn.start();
        // the app's full start-up (as once the privacy terms are accepted) starts the older modules
        ((MyApplication) RuntimeEnvironment.getApplication()).initFullMode();
    }

    @After
    public void stopApi() {
        // Stopped after each test, so a changed route such as saleEnded's does not reach the next
        // test.
        ApiStandIn.stop();
    }

    @Test
    public void settingsContactRowOpensTheContactPage() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.contact_layout).performClick();
        // The contact row starts the contact screen, and the next Intent is read before the screen
        // is built with it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());

        Activity contact = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        assertEquals(contact.getString(R.string.contact_content),
                ((TextView) contact.findViewById(R.id.about_words_detail)).getText().toString());
    }

    @Test
    public void chatRoomDownloadButtonOpensTheAudioDownloads() {
        Activity chatRoom = Robolectric.buildActivity(ChatRoomActivity.class).setup().get();
        View download = chatRoom.findViewById(R.id.xz_top_button);
        // isShown with a width above zero checks that the button is really laid out and visible,
        // not only present in the view tree.
        assertTrue(download.isShown() && download.getWidth() > 0);
        assertTrue(ScreenTests.INSTANCE.texts(chatRoom.getWindow().getDecorView()).contains("下载"));
        download.performClick();
        Intent next = shadowOf(chatRoom).getNextStartedActivity();
        // The click may start more than one activity; the loop drains the recorded Intents until
        // DownLoadVoiceActivity comes, and ends with null if it never does, which assertNotNull
        // then reports.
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
        // More than one row is needed, because the loop below taps rows 0 and 1.
        ScreenTests.INSTANCE.waitFor("the chat room list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // This DownloadManager reads the same content resolver as the screens, so its queries see
        // the downloads they queue.
        DownloadManager downloads = new DownloadManager(chatRoom.getContentResolver(), chatRoom.getPackageName());
        for (int i = 0; i < 2; i++) {
            // Each tap starts the track's detail screen, which is built from the Intent the chat
            // room recorded.
            rows.performItemClick(null, i, 0);
            Activity detail = Robolectric.buildActivity(ChatRoomDetailActivity.class,
                    shadowOf(chatRoom).getNextStartedActivity()).setup().get();
            TextView title = detail.findViewById(R.id.chat_de_title);
            ScreenTests.INSTANCE.waitFor("the track's detail", () -> title.getText().length() > 0);
            // the download button, shown with its word on the screen's bar
            View download = detail.findViewById(R.id.xz_top_button);
            assertTrue(download.isShown() && download.getWidth() > 0);
            assertTrue(ScreenTests.INSTANCE.texts(detail.getWindow().getDecorView()).contains("下载"));
            download.performClick();
            // Copies the expected count into an effectively final local for the lambda: after the
            // first track 1 download is queued, after the second 2.
            int queued = i + 1;
            ScreenTests.INSTANCE.waitFor("the download queued", () -> downloads.query(new DownloadManager.Query()).getCount() == queued);
        }
        // the system runs the download service that the screens start
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips other started services until DownloadService comes up.
        while (!DownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric only records started services, so the test creates DownloadService and sends
        // its start command itself.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Both queued rows must reach STATUS_SUCCESSFUL before the list screen is opened.
        ScreenTests.INSTANCE.waitFor("both downloads done", () -> downloads.query(
                new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)).getCount() == 2);

        chatRoom.findViewById(R.id.xz_top_button).performClick();
        Intent next = shadowOf(chatRoom).getNextStartedActivity();
        while (!DownLoadVoiceActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(chatRoom).getNextStartedActivity();
        }
        Activity list = Robolectric.buildActivity(DownLoadVoiceActivity.class, next).setup().get();
        // The downloading tab is opened first; the wait after it expects both tracks in the
        // downloaded table.
        list.findViewById(R.id.btn_downloading).performClick();
        ScreenTests.INSTANCE.waitFor("both moved to downloaded", () -> DownloadSQLite.getAllChartYiDownload().size() == 2);
        list.findViewById(R.id.btn_downloaded).performClick();
        List<ChartDownloadedEntity> done = DownloadSQLite.getAllChartYiDownload();
        // Waits until the title of the second downloaded entry is shown on the list screen.
        ScreenTests.INSTANCE.waitFor("the downloaded list", () -> ScreenTests.INSTANCE.texts(list.getWindow().getDecorView()).contains(done.get(1).getTitle()));
        List<String> shown = ScreenTests.INSTANCE.texts(list.getWindow().getDecorView());
        Cursor c = downloads.query(new DownloadManager.Query());
        // For each download row, the saved file must belong to a downloaded entry whose title is
        // on screen, and its bytes must equal those served at the row's source URI.
        while (c.moveToNext()) {
            String file = c.getString(c.getColumnIndexOrThrow("local_uri"));
            assertTrue(done.stream().anyMatch(t -> file.equals(t.getUrl()) && shown.contains(t.getTitle())));
            // The source is fetched again and compared with the saved file byte for byte.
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
        // The order goes in as the "entity" extra, together with the action immediatelyBuy.
        intent.putExtra("entity", order);
        intent.setAction("immediatelyBuy");
        Activity pay = Robolectric.buildActivity(PayForActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The order's account string is shown unchanged after the currency sign.
        assertEquals("￥12.5", ((TextView) pay.findViewById(R.id.payfor_total)).getText().toString());
    }

    @Test
    public void filmSetRowPlaysTheFilmFromTheStandIn() throws Exception {
        Activity detail = openFilmSet();
        ListView rows = detail.findViewById(R.id.column_twolevel_listview);
        rows.performItemClick(null, 0, 0);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NCPAPlayer.class.getName(), next.getComponent().getClassName());

        Activity player = Robolectric.buildActivity(NCPAPlayer.class, next).setup().get();
        PLVideoTextureView video = player.findViewById(R.id.videoView);
        // Waits for the player to get a path, for at most the 100 rounds of the local waitFor.
        waitFor(() -> video.getVideoPath() != null);
        // The path is the one the film set's detail answer gives for the first film.
        assertEquals("http://hls.example.com/media/hls/vm1/1200.m3u8", video.getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void livePlayerPlaysTheLiveNowOn() throws Exception {
        // The live player is told through the VIDEOTYPE extra to play live.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayer.class).putExtra("VIDEOTYPE", "LIVE");
        Activity live = Robolectric.buildActivity(LivePlayer.class, intent).setup().get();
        VideoView video = live.findViewById(R.id.surface_view);
        waitFor(() -> video.getVideoURI() != null);
        // The live stream's URI is an ApiStandIn path, built on its own address.
        assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/hall1.m3u8", String.valueOf(video.getVideoURI()));
    }

    @Test
    public void fileDownLoaderFetchesAnImageThroughTheStandIn() {
        RequestData request = new RequestData();
        request.setDataType(3);
        request.setDataURL("http://img.example/img/cover.png");
        // Data type 3 with an image URL; a result state of 0 with a bitmap means the image was
        // downloaded and decoded.
        ResultData result = new FileDownLoader(request).downLoad();
        assertEquals(0, result.getResultState());
        assertNotNull(result.getResultImg());
    }

    @Test
    public void storeSinglesTabShowsItsCategoriesAndButtons() throws Exception {
        Activity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The right button switches the store to its singles tab.
        store.findViewById(R.id.store_right_btn).performClick();
        GridView categories = store.findViewById(R.id.store_index_category_gridview);
        // Waits for more than one category cell, because cell 1 is tapped below.
        waitFor(() -> categories.getChildCount() > 1);
        assertEquals("全部", ((TextView) categories.getChildAt(0).findViewById(R.id.store_index_category_name)).getText().toString());
        categories.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_all_music_single_downloadnow).getVisibility());
    }

    @Test
    public void myMusicTagsEachTakeTheirTurn() {
        Activity music = Robolectric.buildActivity(MyMusicActivity.class).setup().get();
        int chosen = music.getResources().getColor(R.color.store_blue);
        // The four buttons are tapped in order, and each must show the store_blue colour once the
        // looper has run.
        for (int id : new int[]{R.id.store_zhuanzeng_tag, R.id.store_shouzeng_tag, R.id.video_live_btn, R.id.video_demand_btn}) {
            Button tag = music.findViewById(id);
            tag.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(chosen, tag.getCurrentTextColor());
        }
        // After the later buttons were chosen, the first is back to white, so only the last tapped
        // keeps the chosen colour.
        assertEquals(music.getResources().getColor(R.color.white),
                ((Button) music.findViewById(R.id.store_zhuanzeng_tag)).getCurrentTextColor());
    }

    @Test
    public void helpCenterPlacesItsTopicsAroundThePurchaseNoticeAndOpensThem() {
        ActivityController<HelpCenterActivity> controller = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        // The window gets focus before any position is read.
        controller.windowFocusChanged(true);
        HelpCenterActivity help = controller.get();
        View notice = help.findViewById(R.id.store_help_purchase_notice_layout);
        RelativeLayout.LayoutParams question = (RelativeLayout.LayoutParams) help.findViewById(R.id.store_help_question_layout).getLayoutParams();
        // The question's left margin equals the notice's left edge minus half its width; a notice
        // at left 200 with width 100 gives a margin of 150.
        assertEquals(notice.getLeft() - notice.getWidth() / 2, question.leftMargin);
        help.findViewById(R.id.store_help_question).performClick();
        assertEquals(HelpCenterDetailsActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchHistoryListsTheFilmPlayedFromItsSet() throws Exception {
        Activity detail = openFilmSet();
        ListView films = detail.findViewById(R.id.column_twolevel_listview);
        // The first film's title is read from a row view before the film is played, so that the
        // history can be compared with it.
        String film = ((TextView) films.getAdapter().getView(0, null, films).findViewById(R.id.mian_list_title)).getText().toString();
        films.performItemClick(null, 0, 0);

        // "mine" is a tab of the tab shell
        TabBarActivityGroup group = Robolectric.buildActivity(TabBarActivityGroup.class, new Intent().setAction("ncpa")).setup().get();
        // radio_button2 opens the MINE tab, whose content is the current activity of the group.
        group.findViewById(R.id.radio_button2).performClick();
        Activity mine = group.getLocalActivityManager().getCurrentActivity();
        mine.findViewById(R.id.history_tv).performClick();
        // The mine tab runs inside the group, so its started Intent is recorded on the group.
        Activity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
        ListView rows = history.findViewById(R.id.history_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The first history row must show the film that was just played.
        assertEquals(film, ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.mian_list_title)).getText().toString());
    }

    @Test
    public void filmSetTurnsToItsBriefAndBack() throws Exception {
        Activity detail = openFilmSet();
        View list = detail.findViewById(R.id.viewflipper1);
        // The about button takes the list out of its parent, and the back button puts it into the
        // view flipper again.
        detail.findViewById(R.id.about_btn).performClick();
        assertEquals(null, list.getParent());
        detail.findViewById(R.id.pre_btn).performClick();
        assertEquals(detail.findViewById(R.id.viewflipper), list.getParent());
    }

    @Test
    public void lockScreenShowsThePlayingTrackWhenTheScreenTurnsOff() {
        Music track = new Music();
        track.setId(LockScreenActivity.CR);
        track.setName("Symphony No. 5");
        // The service is created and started with the track, so that it can answer the screen-off
        // broadcast that follows.
        Robolectric.buildService(MyScreenService.class, new Intent().putExtra("music", track)).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling delivers the broadcast, and the service then starts the lock screen.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
        Activity lock = Robolectric.buildActivity(LockScreenActivity.class, next).setup().get();
        assertEquals("Symphony No. 5", ((TextView) lock.findViewById(R.id.screen_title)).getText().toString());
    }

    private static Activity openFilmSet() throws Exception {
        // NcpaDetailActivity reads its item from G_Bundle when it is created, so the item must be
        // stored before the screen is built.
        Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item", new JSONObject().put("title", "Set")
                .put("DetailURL", "http://classic.example/iphone/interface/detail/video/vm1.xml"));
        Activity detail = Robolectric.buildActivity(NcpaDetailActivity.class).setup().get();
        ListView rows = detail.findViewById(R.id.column_twolevel_listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return detail;
    }

    /**
     * Waits for at most 100 rounds of 50 ms simulated time and 100 ms of real sleep each, about
     * ten seconds. It returns silently on timeout, and the caller's next assertion reports the
     * failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // posted work and frames run
            Thread.sleep(100);
        }
    }

    @Test
    public void columnSearchListsTheColumnsFilmsAndItsThemeNarrowsThem() {
        Activity ncpa = Robolectric.buildActivity(NcpaActivity.class).setup().get();
        View root = ncpa.getWindow().getDecorView();
        // Both films must be listed before the theme filter is applied.
        shows(ncpa, "Symphony No. 5, concert film", "String Quartet No. 14, concert film");
        // The theme is found by its exact label and tapped.
        labelled(root, "室内乐").performClick();
        // The filter has applied once the symphony film is gone; the chamber film must stay.
        ScreenTests.INSTANCE.waitFor("the chamber films", () -> !ScreenTests.INSTANCE.texts(root).contains("Symphony No. 5, concert film"));
        assertTrue(ScreenTests.INSTANCE.texts(root).contains("String Quartet No. 14, concert film"));
    }

    @Test
    public void searchNarrowsByCategoryAndASinglesInfoOpens() {
        Activity search = Robolectric.buildActivity(SeachActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.seachBar_text)).setText("Symphony");
        // Runs the search for the text typed into the bar.
        search.findViewById(R.id.seachBar_button).performClick();
        shows(search, "Symphony No. 5, concert film", "Great symphonies");
        // The type button opens a popup list; the row at position 5 is picked from that popup.
        search.findViewById(R.id.seachBar_typeButton).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 5, 0);   // 单曲
        ScreenTests.INSTANCE.waitFor("the single tracks", () -> !ScreenTests.INSTANCE.texts(root).contains("Great symphonies"));
        assertTrue(ScreenTests.INSTANCE.texts(root).contains("Symphony No. 40 in G minor: I. Molto allegro"));
        ListView rows = search.findViewById(R.id.seachBar_list);
        // The first row's play button opens a dialog, and its info entry starts the single's
        // screen.
        rows.getChildAt(0).findViewById(R.id.clear_palybtn).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.info_layout).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        Activity single = Robolectric.buildActivity(SearchSingleActivity.class, next).setup().get();
        assertEquals("Ludwig van Beethoven", ((TextView) single.findViewById(R.id.composer_ch)).getText().toString());
    }

    @Test
    public void classicalSearchFindsAlbumsThatOpenWithTheirTracks() {
        Activity classical = Robolectric.buildActivity(ClassicalActivity.class).setup().get();
        EditText text = classical.findViewById(R.id.class_seachBar_text);
        text.setText("Keyboard");
        classical.findViewById(R.id.class_seachBar_button).performClick();
        shows(classical, "Keyboard favourites");
        // The symphony album must not be among the results of this search.
        assertFalse(ScreenTests.INSTANCE.texts(classical.getWindow().getDecorView()).contains("Great symphonies"));
        ((ListView) classical.findViewById(R.id.common_listview)).performItemClick(null, 0, 0);
        Intent next = shadowOf(classical).getNextStartedActivity();
        Activity album = Robolectric.buildActivity(ClassicalDetailActivity.class, next).setup().get();
        // The banner of the album screen starts the screen that lists its tracks.
        album.findViewById(R.id.level2_pages_banner).performClick();
        next = shadowOf(album).getNextStartedActivity();
        Activity tracks = Robolectric.buildActivity(ClassicalDetailActivity2.class, next).setup().get();
        shows(tracks, "（共2首歌曲）");
    }

    @Test
    public void playerGoesToTheNextAndPreviousTrackOfTheAlbum() {
        // Every media source reports a duration of 600000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The album is handed to the screen through G_Bundle with pid p2.
        Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", new JSONObject(java.util.Map.of("pid", "p2", "title", "Keyboard favourites")));
        Activity album = Robolectric.buildActivity(ClassicalDetailActivity2.class).setup().get();
        shows(album, "（共2首歌曲）");
        album.findViewById(R.id.play_layout).performClick();
        // A started service is the sign that playback of the first track has begun.
        ScreenTests.INSTANCE.waitFor("the first track", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        PlayerEngineImpl engine = PlayerEngineImpl.getInstance();
        Activity player = Robolectric.buildActivity(ClassicalChatRoomPlayerActivity.class).setup().get();
        player.findViewById(R.id.next_btn).performClick();
        // Next must move the engine to the m6 track, and previous back to the m5 track.
        ScreenTests.INSTANCE.waitFor("the next track", () -> String.valueOf(engine.getUri()).endsWith("/media/audio/m6-0.wav"));
        player.findViewById(R.id.last_btn).performClick();
        ScreenTests.INSTANCE.waitFor("the previous track", () -> String.valueOf(engine.getUri()).endsWith("/media/audio/m5-0.wav"));
        shows(player, "Goldberg Variations: Aria");
        // next, then back before the next track's address has come: its late answer must not open it
        List<String> opened = new java.util.ArrayList<>();
        // Each time the player opens a source, this records the engine's URI at that moment.
        ShadowMediaPlayer.setMediaInfoProvider(source -> { opened.add(engine.getUri()); return new ShadowMediaPlayer.MediaInfo(600_000, 0); });
        View next = player.findViewById(R.id.next_btn), last = player.findViewById(R.id.last_btn);
        assertTrue(next.isShown() && next.getWidth() > 0 && last.isShown() && last.getWidth() > 0);
        // Two taps back to back, with no looper step between them.
        next.performClick();
        last.performClick();
        // Waits until the last source opened is the m5 track; the m6 track must not have been
        // opened at any point.
        ScreenTests.INSTANCE.waitFor("the track chosen last", () -> !opened.isEmpty() && opened.get(opened.size() - 1).endsWith("/media/audio/m5-0.wav"));
        assertFalse("opened after the two taps: " + opened, opened.stream().anyMatch(u -> u.endsWith("/media/audio/m6-0.wav")));
    }

    @Test
    public void queueBarFollowsTheNextTrackAfterThePlayerIsClosed() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", new JSONObject(Map.of("pid", "p2", "title", "Keyboard favourites")));
        Activity album = Robolectric.buildActivity(ClassicalDetailActivity2.class).setup().get();
        shows(album, "（共2首歌曲）");
        album.findViewById(R.id.play_layout).performClick();
        ScreenTests.INSTANCE.waitFor("the first track", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        // The music service is run with the Intent the play tap started, because Robolectric does
        // not run it on its own.
        Robolectric.buildService(MusicService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The player is opened from the album's player bar cover.
        Activity player = Robolectric.buildActivity(ClassicalChatRoomPlayerActivity.class, tapCover(album)).setup().get();
        shows(player, "播放历史");
        // Taps the entry labelled 播放历史 to open the play queue screen.
        ScreenTests.INSTANCE.tap(player.getWindow().getDecorView(), "播放历史");
        ActivityController<PlayHistoryActivity> queue = Robolectric.buildActivity(PlayHistoryActivity.class, shadowOf(player).getNextStartedActivity()).setup();
        // the queue's cover opens the player again; back on the queue, its next button plays the second track
        Intent cover = tapCover(queue.get());
        // The queue is paused and stopped while the player is shown over it, as it would be when
        // covered.
        queue.pause().stop();
        Activity again = Robolectric.buildActivity(ClassicalChatRoomPlayerActivity.class, cover).setup().get();
        shows(again, "返回");
        // The back entry leaves the player, and the queue is then restarted and resumed.
        ScreenTests.INSTANCE.tap(again.getWindow().getDecorView(), "返回");
        shows(queue.restart().resume().get(), "下一首");
        ScreenTests.INSTANCE.tap(queue.get().getWindow().getDecorView(), "下一首");
        PlayerEngineImpl engine = PlayerEngineImpl.getInstance();
        // Waits until the engine is on the m6 track and is playing.
        ScreenTests.INSTANCE.waitFor("the next track", () -> String.valueOf(engine.getUri()).endsWith("/media/audio/m6-0.wav") && engine.isPlaying());
        // Runs three seconds of simulated playback.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);   // it plays a little
        SeekBar bar = queue.get().findViewById(R.id.mediacontroller_seekbar);
        // The seek bar's maximum is the track's duration in ms, here 600000.
        assertEquals("the bar's length: the track's, in ms", 600_000, bar.getMax());
        // The progress after three seconds must still be below the maximum.
        assertTrue("the bar is pinned at " + bar.getProgress() + " of " + bar.getMax(), bar.getProgress() < bar.getMax());
    }

    @Test
    public void messageTypeTabsListTheirNews() {
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View root = messages.getWindow().getDecorView();
        // Both news items show before a type tab is chosen.
        shows(messages, "New season opens with Beethoven", "Chamber series announced");
        labelled(root, "国外").performClick();
        // The tab has applied once the first item is gone.
        ScreenTests.INSTANCE.waitFor("the news from abroad", () -> !ScreenTests.INSTANCE.texts(root).contains("New season opens with Beethoven"));
        assertTrue(ScreenTests.INSTANCE.texts(root).contains("Chamber series announced"));
    }

    @Test
    public void storePackageIsCollectedCartedAndBoughtAsAnUnpaidOrder() {
        // Each test that uses the store signs up with a number no other test uses.
        signInToTheStore("13800000211");
        Activity pkg = Robolectric.buildActivity(MPDetailActivity.class, new Intent().putExtra("musicpackId", "p2"))
                .setup().windowFocusChanged(true).get();
        shows(pkg, "Goldberg Variations: Aria");
        // The collect button; success is seen through its toast, and the package then appears on
        // the collection screen.
        pkg.findViewById(R.id.store_mp_detail_btn_2).performClick();
        ScreenTests.INSTANCE.waitFor("the collection", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        shows(Robolectric.buildActivity(MyCollectActivity.class).setup().get(), "Keyboard favourites");
        // The buy button leads to the order confirmation screen.
        pkg.findViewById(R.id.store_mp_detail_btn_5).performClick();
        ScreenTests.INSTANCE.waitFor("the order to confirm", () -> shadowOf(pkg).peekNextStartedActivity() != null);
        Activity confirm = Robolectric.buildActivity(ShopCartActivity.class, shadowOf(pkg).getNextStartedActivity()).setup().get();
        shows(confirm, "Keyboard favourites");
        confirm.findViewById(R.id.store_confirmation_of_order_btn).performClick();
        ScreenTests.INSTANCE.waitFor("the payment", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity pay = Robolectric.buildActivity(PayForActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        // The order's sum is shown on the payment screen.
        shows(pay, "￥3.0");
        // the order records list it, among the unpaid ones too
        Activity orders = Robolectric.buildActivity(MyOrderFormActivity.class).setup().get();
        // The order is shown on the all-orders tab, and again on the unpaid tab opened through
        // store_right_btn.
        shows(orders, "1 item(s)", "3.00");
        orders.findViewById(R.id.store_right_btn).performClick();
        shows(orders, "1 item(s)", "3.00");
    }

    @Test
    public void ordersDeletedOnAllOrdersAreGoneFromTheUnpaidTab() {
        signInToTheStore("13800000214");
        Activity orders = orderAPackage();
        press(orders, R.id.store_right_btn);
        shows(orders, "1 item(s)", "3.00");
        press(orders, R.id.store_left_btn);
        // Deletes on the all-orders tab; the unpaid tab must then report no orders at all.
        deleteAll(orders);
        press(orders, R.id.store_right_btn);
        ScreenTests.INSTANCE.waitFor("the empty unpaid list", () -> "您当前没有订单".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // No row reading "1 item(s)" may remain after the empty answer.
        assertFalse(ScreenTests.INSTANCE.texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("1 item(s)")));
        // the store's user table outlives the test (a static handle): signed out, later tests sign in afresh
        SQLite.deleteAll(UserEntity.class);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")   // a phone's screen, with room for the orders and their buttons
    public void twoOrdersDeletedBeforeTheFirstAnswerTakeNoOtherOrderWithThem() {
        // Two packages are bought, which leaves two unpaid orders.
        signInToTheStore("13800000215");
        orderAPackage("p1", "Symphony No. 40 in G minor: I. Molto allegro", "Great symphonies");
        Activity orders = orderAPackage("p2", "Goldberg Variations: Aria", "Keyboard favourites");
        ListView rows = orders.findViewById(R.id.store_order_all_list);
        shows(orders, "5.00", "3.00");
        // Order numbers are read from the rows' data before any delete.
        String first = orderNo(rows, 0), second = orderNo(rows, 1);
        swipeDelete(rows, first);
        // The first delete's waiting dialog is cancelled before the second swipe.
        ShadowDialog.getLatestDialog().cancel();   // the user sends the waiting notice away
        swipeDelete(rows, second);
        long answered = System.currentTimeMillis() + 3000;
        // A condition that turns true only after three seconds of wall time keeps the looper
        // running long enough for both answers to arrive.
        ScreenTests.INSTANCE.waitFor(() -> System.currentTimeMillis() > answered);
        // Neither deleted order may still be listed.
        assertFalse(ScreenTests.INSTANCE.texts(rows).contains(second));
        assertFalse(ScreenTests.INSTANCE.texts(rows).contains(first));
        SQLite.deleteAll(UserEntity.class);
    }

    private static String orderNo(ListView rows, int i) {
        // getItemAtPosition counts header views; with one header, row 0 is at position 1.
        return ((MyOrderDataEntity) rows.getItemAtPosition(i + rows.getHeaderViewsCount())).getOrderNo();
    }

    /** Swipes the row of order [no] to the left and taps its delete button, checked shown with a size; the looper stays paused throughout. */
    private static void swipeDelete(ListView rows, String no) {
        // A point 10 px below the row's top lies inside that row.
        float y = rowOf(rows, no).getTop() + 10;
        // Down near the right edge and up at x = 10 make a swipe to the left; both events are
        // stamped at time 0.
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rows.getWidth() - 10, y, 0));
        rows.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        // The list is measured and laid out at its present size here so that the revealed buttons
        // get their size and position before the delete button is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        // The delete button is the first child of the row's second child.
        View delete = ((ViewGroup) rowOf(rows, no).getChildAt(1)).getChildAt(0);
        assertTrue(delete.isShown() && delete.getWidth() > 0);
        delete.performClick();
    }

    private static ViewGroup rowOf(ListView rows, String text) {
        // Climbs from the label up to the direct child of the list, which is the row.
        View v = labelled(rows, text);
        while (v.getParent() != rows) v = (View) v.getParent();
        return (ViewGroup) v;
    }

    @Test
    public void confirmPageOpenedWithTwoGoodsTotalsBoth() {
        List<GoodsEntity> goods = new java.util.ArrayList<>();
        // Two goods at 3.00 and 5.00 should make a total of 8.00.
        for (String price : new String[]{"3.00", "5.00"}) {
            GoodsEntity g = new GoodsEntity();
            g.setName("package at " + price);
            g.setPrice(price);
            g.setTypeName("音乐包");
            g.setType("1");
            goods.add(g);
        }
        Activity confirm = Robolectric.buildActivity(ShopCartActivity.class,
                new Intent().putExtra("confirmOrderList", (java.io.Serializable) goods)).setup().get();
        shows(confirm, "package at 5.00");
        // The total is shown with two decimals.
        assertEquals("8.00", ((TextView) confirm.findViewById(R.id.store_confirmation_total_price)).getText().toString());
    }

    @Test
    public void freeOrderFromTheCartDrawsItsWelfareWhenAsked() {
        GoodsEntity free = new GoodsEntity();
        free.setId("col3");
        free.setName("Long March in music");
        free.setPrice("0.00");
        free.setType("4");
        // A single free good of type 4, priced 0.00.
        java.util.ArrayList<GoodsEntity> goods = new java.util.ArrayList<>(List.of(free));
        Activity confirm = Robolectric.buildActivity(ShopCartActivity.class, new Intent().putExtra("confirmOrderList", goods)).setup().get();
        // Confirming the free order brings up the welfare offer dialog.
        press(confirm, R.id.store_confirmation_of_order_btn);
        ScreenTests.INSTANCE.waitFor("the welfare offer", () -> dialogShows("马上参与"));
        // The offer's positive button is checked visible with a size before it is tapped.
        Button join = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(join.isShown() && join.getWidth() > 0);
        join.performClick();
        // Waits for the dialog that carries the draw's answer.
        ScreenTests.INSTANCE.waitFor("the draw's answer", () -> dialogShows("很遗憾，谢谢参与！"));
        // The confirmation screen must still be open after the draw.
        assertFalse(confirm.isFinishing());
    }

    private static boolean dialogShows(String text) {
        // Returns false while no dialog has been shown yet, otherwise looks for the text in the
        // latest dialog's window.
        return ShadowDialog.getLatestDialog() != null
                && ScreenTests.INSTANCE.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void giftListsAnsweredAfterTheUserLeftMyMusicAreDropped() {
        ActivityController<MyMusicActivity> controller = Robolectric.buildActivity(MyMusicActivity.class).setup();
        List<android.app.Dialog> waiting = new java.util.ArrayList<>();
        // Both gift tags are tapped, and the waiting dialog each one opens is kept.
        for (int id : new int[]{R.id.store_zhuanzeng_tag, R.id.store_shouzeng_tag}) {
            View tag = controller.get().findViewById(id);
            assertTrue(tag.isShown() && tag.getWidth() > 0);
            tag.performClick();
            // Pending fragment transactions are run at once, before the latest dialog is read.
            controller.get().getSupportFragmentManager().executePendingTransactions();
            waiting.add(ShadowDialog.getLatestDialog());
        }
        // the user leaves before the lists come; their answers must not crash the app
        controller.pause().stop().destroy();
        // The answers have been handled once no kept dialog is still showing; the idle after it
        // runs any work they posted.
        ScreenTests.INSTANCE.waitFor("the lists' answers", () -> waiting.stream().noneMatch(android.app.Dialog::isShowing));
        ShadowLooper.idleMainLooper();
    }

    private static Activity orderAPackage() {
        // Buys package p2 by default.
        return orderAPackage("p2", "Goldberg Variations: Aria", "Keyboard favourites");
    }

    /** Buys package [id] (listing [track], named [name]) from its detail page, which leaves an unpaid order, and opens the order records listing it. */
    private static Activity orderAPackage(String id, String track, String name) {
        Activity pkg = Robolectric.buildActivity(MPDetailActivity.class, new Intent().putExtra("musicpackId", id))
                .setup().windowFocusChanged(true).get();
        // The detail screen must list its track before the buy button is used.
        shows(pkg, track);
        pkg.findViewById(R.id.store_mp_detail_btn_5).performClick();
        ScreenTests.INSTANCE.waitFor("the order to confirm", () -> shadowOf(pkg).peekNextStartedActivity() != null);
        Activity confirm = Robolectric.buildActivity(ShopCartActivity.class, shadowOf(pkg).getNextStartedActivity()).setup().get();
        shows(confirm, name);
        confirm.findViewById(R.id.store_confirmation_of_order_btn).performClick();
        ScreenTests.INSTANCE.waitFor("the payment", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        shadowOf(confirm).getNextStartedActivity();   // taken, so a next order's screens come first
        Activity orders = Robolectric.buildActivity(MyOrderFormActivity.class).setup().get();
        // The new order appears in the records as "1 item(s)".
        shows(orders, "1 item(s)");
        return orders;
    }

    /** Taps the order records' 删除全部 (delete all), answers its question yes and waits for the tab's list to empty. */
    private static void deleteAll(Activity orders) {
        press(orders, R.id.myorder_delall);
        // The question's positive button is checked visible with a size, then tapped.
        Button yes = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(yes.isShown() && yes.getWidth() > 0);
        yes.performClick();
        ScreenTests.INSTANCE.waitFor("the emptied list", () -> ScreenTests.INSTANCE.texts(orders.getWindow().getDecorView()).stream().noneMatch(t -> t.contains("1 item(s)")));
    }

    /** Taps the view [id] of [screen], checked shown with a size. */
    private static void press(Activity screen, int id) {
        View v = screen.findViewById(id);
        // Fails the test if the view is hidden or not laid out.
        assertTrue(v.isShown() && v.getWidth() > 0);
        v.performClick();
        // Runs the work the click posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storeHomeRecommendsPackages() {
        Activity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        TextView first = store.findViewById(R.id.column_layout_02_left_title);
        // contentEquals compares the string with whatever CharSequence the view holds.
        ScreenTests.INSTANCE.waitFor("the recommended packages", () -> "Great symphonies".contentEquals(first.getText()));
    }

    @Test
    public void storeSearchFindsTracksPackagesAndPaidColumnsByTheirTab() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.store_search_et);
        // The box takes focus, and the search key of the keyboard is sent as IME_ACTION_SEARCH.
        box.requestFocus();
        box.setText("Symphony");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(search, "Symphony No. 40 in G minor: I. Molto allegro");
        // The right button lists packages and the pay button lists paid columns; each tab must
        // show only its own results.
        search.findViewById(R.id.store_right_btn).performClick();
        shows(search, "Great symphonies");
        assertFalse(ScreenTests.INSTANCE.texts(root).contains("Keyboard favourites"));
        search.findViewById(R.id.store_pay_btn).performClick();
        shows(search, "Symphony hall");
        assertFalse(ScreenTests.INSTANCE.texts(root).contains("Chamber and keyboard"));
    }

    @Test
    public void storeSearchTrackAuditionedTwiceLeavesNoLayerOverTheScreen() {
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup root = (ViewGroup) search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.store_search_et);
        box.setText("Symphony");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String track = "Symphony No. 40 in G minor: I. Molto allegro";
        shows(search, track);
        // The number of top-level layers is counted before the auditions.
        int layers = root.getChildCount();
        for (int i = 0; i < 2; i++) {
            // The track's row is checked visible with a size before each tap.
            assertTrue(labelled(root, track).isShown() && labelled(root, track).getWidth() > 0);
            tap(root, track);   // an audition: its icon flies to the player button
            // Two seconds of simulated time let the flying icon's animation finish.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        // After two auditions the count must be the same as before, so each animation layer has
        // been removed.
        assertEquals(layers, root.getChildCount());
    }

    @Test
    public void packageCategoryListsItsOwnPackages() {
        Activity categories = Robolectric.buildActivity(MusicPackageClassActivity.class).setup().get();
        View bubbles = categories.getWindow().getDecorView();
        // Waits until a view labelled with the category has been found.
        ScreenTests.INSTANCE.waitFor("the categories", () -> labelled(bubbles, "Keyboard") != null);
        // The tap goes to the nearest clickable ancestor of the label.
        tap(bubbles, "Keyboard");
        Activity list = Robolectric.buildActivity(MusicPackageListActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        shows(list, "Keyboard favourites");
        assertFalse(ScreenTests.INSTANCE.texts(list.getWindow().getDecorView()).contains("Great symphonies"));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")   // a phone's screen: the column's head leaves its list no room on the host's default one
    public void paidAudioColumnOpensWithItsTracksAndIsBoughtAsAnUnpaidOrder() {
        // The paid column is bought by a signed-in user.
        signInToTheStore("13800000212");
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.store_pay_btn).performClick();
        shows(search, "Symphony hall", "Chamber and keyboard");
        tap(search.getWindow().getDecorView(), "Chamber and keyboard");
        Activity column = Robolectric.buildActivity(ChargeAudioActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // The column lists its numbered track and its price.
        shows(column, "1.String Quartet No. 14: I. Adagio", "￥20.0");
        // The buy button leads straight to the payment screen.
        column.findViewById(R.id.buy_btn).performClick();
        ScreenTests.INSTANCE.waitFor("the payment", () -> shadowOf(column).peekNextStartedActivity() != null);
        Activity pay = Robolectric.buildActivity(PayForActivity.class, shadowOf(column).getNextStartedActivity()).setup().get();
        shows(pay, "￥20.0");
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")   // the live among the paid search results on a phone's screen
    public void liveWhoseSaleHasStoppedShowsNoBuyBar() throws Exception {
        // No sign-in is needed here, because the test only looks at what the live's screen shows.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.store_pay_btn).performClick();
        shows(search, "【直播】Concert hall live: Evening concert");
        tap(search.getWindow().getDecorView(), "【直播】Concert hall live: Evening concert");
        Intent open = shadowOf(search).getNextStartedActivity();
        // Before the change, the live's screen shows its price and the buy button.
        shows(Robolectric.buildActivity(ChargeLiveVideoActivity.class, open).setup().get(), "￥30.0", "立即购买");
        saleEnded();
        // The same Intent is opened again, now with the changed detail answer.
        Activity live = Robolectric.buildActivity(ChargeLiveVideoActivity.class, open).setup().get();
        ScreenTests.INSTANCE.waitFor("the stopped sale", () -> "已停止售卖".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        // With the sale ended, the buy bar is hidden and its label is no longer shown.
        assertFalse(live.findViewById(R.id.buy_btn).isShown());
        assertFalse(ScreenTests.INSTANCE.texts(live.getWindow().getDecorView()).contains("立即购买"));
    }

    /** The stand-in's lives are on sale until they end: its answer for a column's detail, here with the sale ended an hour ago. */
    @SuppressWarnings("unchecked")
    private static void saleEnded() throws Exception {
        // Reads ApiStandIn's private routes object and then the map inside it, which is keyed by
        // API path.
        Object routes = field(ApiStandIn.get(), "routes");
        Map<String, Object> handlers = (Map<String, Object>) field(routes, "routes");
        Object detail = handlers.get("api/column/detail");
        // The handler type is loaded by name, so that a proxy can implement it.
        Class<?> handler = Class.forName("com.brilerio.stub.StandInRoutes$Handler");
        // Response's private json factory is made callable for the replacement answer.
        Method json = ApiStandIn.Response.class.getDeclaredMethod("json", String.class);
        json.setAccessible(true);
        // Replaces the column-detail handler in the map with a proxy that calls the old handler
        // and rewrites its answer; the change lasts until ApiStandIn is stopped after the test.
        handlers.put("api/column/detail", Proxy.newProxyInstance(handler.getClassLoader(), new Class<?>[] {handler}, (p, m, args) -> {
            m.setAccessible(true);
            // The old answer's body field is read as UTF-8 and parsed as JSON.
            JsonObject answer = JsonParser.parseString(new String((byte[]) field(m.invoke(detail, args), "body"), StandardCharsets.UTF_8)).getAsJsonObject();
            // endSellTime is set to one hour before now, in milliseconds.
            answer.getAsJsonObject("result").addProperty("endSellTime", System.currentTimeMillis() - 3600_000L);
            return json.invoke(null, answer.toString());
        }));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not at its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void paidVideoListOpensTheColumnsFilms() {
        Activity list = Robolectric.buildActivity(PayVideoListActivity.class).setup().get();
        shows(list, "Long March in music");
        tap(list.getWindow().getDecorView(), "Long March in music");
        // The column is opened with the Intent the list started, and must show its film.
        Activity films = Robolectric.buildActivity(PayVideoPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shows(films, "Symphony No. 5, concert film");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void settingsAvatarFromTheAlbumIsCroppedAndComesBack() throws Exception {
        // Native graphics mode gives real bitmaps, so the PNG written below and the crop both hold
        // real pixels.
        Activity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
        press(settings, R.id.myset_head);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Entry 1 of the choice dialog must read 从相册选择 before it is tapped.
        View album = choices.getChildAt(1);
        assertTrue(album.isShown() && album.getWidth() > 0 && ScreenTests.INSTANCE.texts(album).contains("从相册选择"));
        choices.performItemClick(album, 1, 1);
        Intent pick = shadowOf(settings).getNextStartedActivity();
        File photo = new File(settings.getCacheDir(), "portrait.png");
        // A 300 by 200 picture is written as a PNG into the cache directory.
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's URI is returned to the settings screen as the result of the pick request.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the crop screen, started as the intent names it, shows the picture and crops it
        Intent crop = shadowOf(settings).getNextStartedActivity();
        // The settings screen starts the crop screen; its class is read from the Intent and loaded
        // by name.
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(crop.getComponent().getClassName()), crop).setup().get();
        // The crop screen shows its title and loads the picture.
        shows(cropper, "Edit Photo");
        ScreenTests.INSTANCE.waitFor("the picture loaded", () -> ((GestureCropImageView) cropper.findViewById(
                com.yalantis.ucrop.R.id.image_view_crop)).getDrawable() != null);
        Toolbar bar = cropper.findViewById(com.yalantis.ucrop.R.id.toolbar);
        assertTrue(bar.isShown() && bar.getWidth() > 0);
        // The crop is started through the toolbar's menu item.
        cropper.onOptionsItemSelected(bar.getMenu().findItem(com.yalantis.ucrop.R.id.menu_crop));
        // The crop screen finishes once the cropped file has been saved.
        ScreenTests.INSTANCE.waitFor("the crop saved", cropper::isFinishing);
        // The crop screen must finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // back on the settings, the cropped file is the one to upload
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The crop result is handed back to the settings screen.
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, cropped);
        // The settings screen's private fileUrl must be the crop output's path, and that file must
        // not be empty.
        assertEquals(UCrop.getOutput(cropped).getPath(), field(settings, "fileUrl"));
        assertTrue(new File(UCrop.getOutput(cropped).getPath()).length() > 0);
    }

    /** Waits until each of [what] is shown on the screen; fails when one is not. */
    private static void shows(Activity screen, String... what) {
        // The texts ScreenTests.shows reports back must contain every one of what.
        assertTrue(ScreenTests.INSTANCE.shows(screen, what).containsAll(java.util.List.of(what)));
    }

    /** Taps the player bar's cover (checked shown with a size); returns the player screen it starts. */
    private static Intent tapCover(Activity screen) {
        // The cover is checked visible with a size before the tap.
        View cover = screen.findViewById(R.id.mediacontroller_image);
        assertTrue(cover.isShown() && cover.getWidth() > 0);
        cover.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Signs up in the older store with the codes the stand-in draws and texts, then signs in, as its screens do. */
    private static void signInToTheStore(String mobile) {
        // Sign-up needs ApiStandIn to have drawn its picture code first.
        Activity signUp = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ScreenTests.INSTANCE.waitFor("the picture code", () -> ApiStandIn.get().pictureCode() != null);
        ((EditText) signUp.findViewById(R.id.regist_code)).setText(mobile);
        ((EditText) signUp.findViewById(R.id.regist_login_code_input)).setText(ApiStandIn.get().pictureCode());
        // Sending asks for the text code for this number, which ApiStandIn then records.
        signUp.findViewById(R.id.regist_send).performClick();
        ScreenTests.INSTANCE.waitFor("the text code", () -> ApiStandIn.get().smsCodeFor(mobile) != null);
        ((EditText) signUp.findViewById(R.id.regist_number)).setText(ApiStandIn.get().smsCodeFor(mobile));
        ((EditText) signUp.findViewById(R.id.regist_pwd)).setText("sonata2026");
        // Committing the sign-up starts the sign-in screen.
        signUp.findViewById(R.id.regist_commit).performClick();
        ScreenTests.INSTANCE.waitFor("the sign-in screen", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        Activity signIn = Robolectric.buildActivity(LoginActivity.class, shadowOf(signUp).getNextStartedActivity()).setup().get();
        ((EditText) signIn.findViewById(R.id.et_acount)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.et_pwd)).setText("sonata2026");
        signIn.findViewById(R.id.login).performClick();
        // The store sign-in is complete once its user row exists in SQLite.
        ScreenTests.INSTANCE.waitFor("the store's sign-in", () -> SQLite.queryUser() != null);
    }

    /** Taps the row (or label) that shows [text]. */
    private static void tap(View root, String text) {
        // Climbs from the label to the first ancestor with click listeners and clicks it; the
        // label itself if it has one.
        View v = labelled(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown text view that reads [text]. */
    private static TextView labelled(View v, String text) {
        // Matches the view's own text after trimming, then searches the children depth first and
        // returns the first match or null. Visibility is not checked here, so callers check
        // isShown where they need it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = labelled(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
