/*
 * Follows the older start-up chain under Robolectric's PAUSED looper, where main-thread work runs
 * only when a test idles the looper. ApiStandIn serves the app's API for the whole class, and
 * before each test initFullMode starts the older modules. Tests build activities directly, read
 * the Intent each would start next and build that target in turn. They check tab tags, visible
 * views and the home data that LanucherActivity stores in Const.G_Bundle under MainActivity's
 * g_mainData key.
 */
package com.brilerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TabHost;

import com.brilerio.R;
import com.brilerio.base.Const;
import com.brilerio.stub.ApiStandIn;
import com.brilerio.util.MD5;
import com.brilerio.util.cache.ApplicationCache;
import com.brilerio.util.file.FileUtils;

import com.garlenia.chncpa.MyApplication;
import com.garlenia.chncpa.ScreenTests;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/** The old version's start: splash ad, launcher, and the tab shell with the old home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OldLauncherChainTest {

    @BeforeClass
    public static void startApi() throws Exception {
        // Started once here and stopped after the last test, so every test shares the same
        // ApiStandIn instance.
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
    public void splashAdGoesOnToTheTabShell() {
        Activity ad = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        // Runs ten seconds of simulated main-looper time, so the splash screen's delayed posts run
        // before the next Intent is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Robolectric records started activities instead of launching them; this reads the first
        // one the splash started.
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TabBarActivityGroup.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabShellOpensOnTheHomeTab() {
        // The tab shell is started with action "ncpa".
        TabBarActivityGroup group = Robolectric.buildActivity(TabBarActivityGroup.class,
                new Intent().setAction("ncpa")).setup().get();
        TabHost tabs = group.findViewById(R.id.m_tabHost);
        assertEquals("MAIN", tabs.getCurrentTabTag());
        // The current activity of the LocalActivityManager is the content of the selected tab.
        Activity home = group.getLocalActivityManager().getCurrentActivity();
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(View.VISIBLE, home.findViewById(R.id.old_main_page).getVisibility());
    }

    @Test
    public void tabShellRadioButtonsSwitchItsTabs() {
        TabBarActivityGroup group = Robolectric.buildActivity(TabBarActivityGroup.class,
                new Intent().setAction("ncpa")).setup().get();
        TabHost tabs = group.findViewById(R.id.m_tabHost);
        // radio_button3 selects tab SETING and radio_button2 selects MINE, so the buttons are not
        // in the same order as the tabs.
        group.findViewById(R.id.radio_button3).performClick();
        assertEquals("SETING", tabs.getCurrentTabTag());
        group.findViewById(R.id.radio_button2).performClick();
        assertEquals("MINE", tabs.getCurrentTabTag());
    }

    @Test
    public void homeTabShowsTheOldHomeScreen() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity home = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        // Runs the posted work so the home screen has finished any visibility changes before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.old_main_page).getVisibility());
    }

    @Test
    public void homeStoreRowReboundBeforeItsImageCameKeepsItsNewPackagesImage() {
        // the downloads run when let through, as on a slow network; the app starts with no image kept
        PausedExecutorService downloads = new PausedExecutorService();
        // Every AsyncTask now waits in the paused executor until runNext or runAll lets it
        // through.
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        // Clears the in-memory image cache so that every image must come through a download.
        ApplicationCache.getinstance().imageCache.clear();
        Activity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        GridView store = home.findViewById(R.id.store_music_scroll_grid);
        // Runs at most 50 rounds of one download followed by a looper idle that delivers its
        // result, until the grid has an adapter.
        for (int i = 0; i < 50 && store.getAdapter() == null; i++) {
            downloads.runNext();
            ShadowLooper.idleMainLooper();
        }
        ListAdapter packages = store.getAdapter();
        // a row shows the last package, then the first, whose image has come meanwhile
        View row = packages.getView(packages.getCount() - 1, null, store);
        // The file cache key for an image is the MD5 of its ImageURL.
        String first = MD5.md5(((JSONObject) packages.getItem(0)).optString("ImageURL"));
        // Runs queued downloads one at a time until the first package's image is cached or the
        // queue is empty (runNext returns false).
        while (FileUtils.loadCacheBitMap(first) == null && downloads.runNext()) { }
        // Passes the same row as convertView for position 0, the case of a list reusing a row.
        packages.getView(0, row, store);
        ImageView image = row.findViewById(R.id.store_index_old_img);
        // The drawable is taken right after the row is bound again to the first package.
        Drawable shown = image.getDrawable();
        // The last package's image download, and any other left, now finishes and delivers its
        // result.
        downloads.runAll();
        ShadowLooper.idleMainLooper();
        // The late result for the last package must not replace the image of the row that now
        // shows the first package.
        assertSame(shown, image.getDrawable());
    }

    @Test
    public void homeClassicalRowOpensTheAudioOfItsItem() {
        Robolectric.buildActivity(LanucherActivity.class).setup();
        // The launcher must store the home data before MainActivity is built, because the home
        // screen reads it from G_Bundle.
        ScreenTests.INSTANCE.waitFor("the home data", () -> Const.G_Bundle.getAttribute(MainActivity.class, "g_mainData") != null);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) home.findViewById(R.id.scroll03_grid)).performItemClick(null, 1, 0);
        // The tap on grid position 1 must start the audio detail screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassicalDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity audio = Robolectric.buildActivity(ClassicalDetailActivity.class, next).setup().get();
        assertTrue(ScreenTests.INSTANCE.shows(audio, "Wolfgang Amadeus Mozart").contains("Symphony No. 40 in G minor: I. Molto allegro"));
    }

    @Test
    public void launcherLoadsTheHomeDataFromTheStandIn() throws Exception {
        Robolectric.buildActivity(LanucherActivity.class).setup();
        // Polls at most 100 rounds with 100 ms of real sleep each, roughly ten seconds, for the
        // launcher's data.
        for (int i = 0; i < 100 && Const.G_Bundle.getAttribute(MainActivity.class, "g_mainData") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        JSONObject home = (JSONObject) Const.G_Bundle.getAttribute(MainActivity.class, "g_mainData");
        // ApiStandIn's home data has six channels; the title of the first focus item is checked as
        // well.
        assertEquals(6, home.getJSONArray("channels").length());
        assertEquals("Symphony No. 5, concert film", home.getJSONArray("focuses").getJSONObject(0).getString("title"));
    }
}
