/*
 * Checks the app's start paths under Robolectric, with each test starting the API through an
 * AppDriver that stop shuts down afterwards. One test walks the first run from the launcher
 * through the privacy terms and visitor entry to the home tab and then every bottom-bar tab. The
 * other four mark the privacy terms as agreed in SPUtils and call the application's initFullMode
 * first. They then check a deep link to an album, a plain later start, a start without Wi-Fi info,
 * and a live link that must open nothing after MainActivity. Screen content is judged from the
 * texts that driver.show returns.
 */
package com.garlenia.chncpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlenia.chncpa.ui.main.fragment.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.SPUtils;
import com.km.kmbaseui.activity.AppLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** First run: launcher, privacy terms accepted, visitor, MainActivity's home tab with the server's navigation, then each bottom-bar tab with its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartChainTest {
    /**
     * Each test here writes its output under target/start-chain, separate from StartApp's folder.
     */
    private final AppDriver driver = new AppDriver(new File("target/start-chain"));

    @After
    public void stop() {
        driver.stopApi();
    }

    @Test
    public void firstRunReachesHomeWithServerNavigation() throws Exception {
        driver.startApi();
        driver.launch(AppLauncherActivity.class.getName(), null);
        Activity first = driver.follow(8000);
        assertEquals("FristEnterActivity", first.getClass().getSimpleName());
        // dialog() must return the privacy dialog here; clicking tv_normalupdate in its window
        // accepts the terms, and settle lets that take effect before the visitor entry is clicked.
        AppDriver.byId(AppDriver.dialog().getWindow().getDecorView(), "tv_normalupdate").performClick();
        driver.settle(1500);
        AppDriver.byId(first.getWindow().getDecorView(), "tv_visitor").performClick();

        Activity main = driver.follow(5000);
        assertEquals(MainActivity.class, main.getClass());
        driver.settle(2500);
        // The home tab counts as shown when the nav host's child manager has a HomeFragment as its
        // primary navigation fragment.
        View host = AppDriver.byId(main.getWindow().getDecorView(), "nav_host_fragment");
        Fragment nav = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(host.getId());
        assertTrue(nav.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
        // the home tabs are the stand-in's navigation entries, the first tab shows its page
        assertTrue(driver.show("home", main).containsAll(java.util.Arrays.asList("Recommended", "Music", "Live", "News", "New tracks")));

        // the other bottom-bar tabs each show the stand-in's page (or the visitor's mine page)
        BottomNavigationView bar = (BottomNavigationView) AppDriver.byId(main.getWindow().getDecorView(), "bnv_bottombar");
        // Each pair is a menu item id name and a text that show must return after that item is
        // selected; ending on homeFragment checks that going back to the first tab shows its page
        // again.
        String[][] tabs = {{"videoFragment", "Symphony No. 5, concert film"}, {"liveFragment", "Concert hall live"},
                {"mineFragment", "未登录"}, {"homeFragment", "New tracks"}};
        for (String[] tab : tabs) {
            // The id is resolved from its name at runtime, and the same name serves as the failure
            // message.
            bar.setSelectedItemId(main.getResources().getIdentifier(tab[0], "id", main.getPackageName()));
            driver.settle(2500);
            assertTrue(tab[0], driver.show(tab[0], main).contains(tab[1]));
        }
    }

    @Test
    public void deepLinkOpensItsScreenThroughTheLauncher() throws Exception {
        driver.startApi();
        // The same three steps prepare every test below: SPUtils is initialised on the
        // application, the privacy flag is saved as true, and initFullMode is called by reflection
        // on the application's runtime class.
        SPUtils.INSTANCE.init(driver.app);
        SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_IS_AGREE_PRIVACY(), true);
        driver.app.getClass().getMethod("initFullMode").invoke(driver.app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hallapp://www.music-hall.example/audioSetChenLi?itemId=col1"));
        // the system hands the link to the launcher, as the manifest declares
        link.setClassName(driver.app, driver.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Confirms that resolution picked the launcher, so the link enters through the launcher
        // and not the album screen directly.
        assertEquals(AppLauncherActivity.class.getName(), link.getComponent().getClassName());
        driver.launch(link);
        // The launcher must open MainActivity first, and the next follow must return the album
        // screen, whose texts must include the phrase asserted below.
        Activity main = driver.follow(8000);
        assertEquals(MainActivity.class, main.getClass());
        Activity album = driver.follow(5000);
        assertEquals("ChenliActivity", album.getClass().getSimpleName());
        driver.settle(2500);
        assertTrue(driver.show("deep-link", album).stream().anyMatch(t -> t.contains("共4首曲目")));
    }

    @Test
    public void laterStartWithoutALinkReachesHome() throws Exception {
        driver.startApi();
        SPUtils.INSTANCE.init(driver.app);
        SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_IS_AGREE_PRIVACY(), true);
        // Unlike the deep-link test, this one also saves an SP_APP_CHANNL value before launching;
        // the launcher must still lead to MainActivity, whose home page shows New tracks.
        SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_APP_CHANNL(), "androidguanwang");
        driver.app.getClass().getMethod("initFullMode").invoke(driver.app);
        driver.launch(AppLauncherActivity.class.getName(), null);
        Activity main = driver.follow(8000);
        assertEquals(MainActivity.class, main.getClass());
        driver.settle(2500);
        assertTrue(driver.show("later-start", main).contains("New tracks"));
    }

    @Test
    public void startsOnADeviceWithoutWifi() throws Exception {
        driver.startApi();
        SPUtils.INSTANCE.init(driver.app);
        SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_IS_AGREE_PRIVACY(), true);
        driver.app.getClass().getMethod("initFullMode").invoke(driver.app);
        // a device without a Wi-Fi interface has no Wi-Fi network info
        shadowOf((ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // MainActivity is launched directly, without the launcher, so only its own start is
        // exercised with the Wi-Fi info removed.
        Activity main = driver.launch(MainActivity.class.getName(), null);
        driver.settle(2500);
        assertTrue(driver.show("no-wifi", main).contains("New tracks"));
    }

    @Test
    public void liveLinkWithoutItsAddressOpensNoPage() throws Exception {
        driver.startApi();
        SPUtils.INSTANCE.init(driver.app);
        SPUtils.INSTANCE.save(ConstantUtils.INSTANCE.getSP_IS_AGREE_PRIVACY(), true);
        driver.app.getClass().getMethod("initFullMode").invoke(driver.app);
        // This link carries only itemId and no page address parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hallapp://www.music-hall.example/liveVideo?itemId=live1"));
        link.setClassName(driver.app, driver.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        driver.launch(link);
        // After MainActivity, a follow with 3000 must return null, meaning no further screen
        // starts.
        Activity main = driver.follow(8000);
        assertEquals(MainActivity.class, main.getClass());
        // the link names no page address, so no live page opens on the address "null"
        assertNull(driver.follow(3000));
    }
}
