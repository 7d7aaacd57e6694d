/*
 * Drives the app under Robolectric, either from its launcher to the main screen or straight to one
 * screen chosen by system properties, and records each step through the shared AppDriver. start
 * picks the mode: with start.route or start.activity set it hands over to open, which launches
 * that screen and then follows up to three screens it opens on its own. Otherwise it walks the
 * launcher, the privacy terms and visitor entry into MainActivity, then selects each bottom tab in
 * turn. The stop method asks the driver to stop the API after each test.
 */
package com.garlenia.chncpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start under Robolectric, and the README's start command:
 * {@code mvn -B test -Dtest=StartApp} runs AppLauncherActivity, the first-run privacy screen and
 * MainActivity with each of its four tabs, printing what each shows and saving a PNG of each in
 * target/start. {@code -Dstart.route=/app/SearchActivity} or {@code -Dstart.activity=<class>}, with
 * {@code -Dstart.extras=key=value;key=value}, opens that screen instead (after the privacy terms are
 * accepted), then follows the screens that it opens itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The folder handed to AppDriver; the start.out property overrides the target/start default.
     */
    private final AppDriver driver = new AppDriver(new File(System.getProperty("start.out", "target/start")));

    /**
     * Runs after the test even when an assertion failed, so stopApi is called every time.
     */
    @After
    public void stop() {
        driver.stopApi();
    }

    @Test
    public void start() throws Exception {
        // A failure to start the API is only printed (see startApi), so the walk goes on without
        // it.
        startApi();
        String route = System.getProperty("start.route", "");
        String activity = System.getProperty("start.activity", "");
        // Either property selects the single-screen mode; when both are set, open uses the route.
        if (!route.isEmpty() || !activity.isEmpty()) {
            open(route, activity, extras(System.getProperty("start.extras", "")));
            return;
        }
        Activity launcher = driver.launch("com.km.kmbaseui.activity.AppLauncherActivity", null);
        driver.show("1-launcher", launcher);

        // First run: the launcher's countdown leads to the privacy terms.
        Activity first = driver.follow(8000);
        assertNotNull("the launcher opened no screen", first);
        assertEquals("com.garlenia.chncpa.ui.common.activity.FristEnterActivity", first.getClass().getName());
        driver.show("2-privacy", first);
        Dialog terms = AppDriver.dialog();
        assertNotNull("no privacy dialog", terms);
        // Clicking tv_normalupdate inside the dialog's own window accepts the terms; settle lets
        // the first-run screen update before it is shown again.
        AppDriver.byId(terms.getWindow().getDecorView(), "tv_normalupdate").performClick();
        driver.settle(1500);
        driver.show("3-privacy-accepted", first);
        // tv_visitor enters without an account, which must lead on to MainActivity below.
        AppDriver.byId(first.getWindow().getDecorView(), "tv_visitor").performClick();

        Activity main = driver.follow(5000);
        assertNotNull("the first-run screen opened no screen", main);
        assertEquals("com.garlenia.chncpa.MainActivity", main.getClass().getName());
        // The bar is found by its id name in the decor view; its menu must hold exactly four items
        // so that the fragments array lines up with it by index.
        BottomNavigationView tabs = (BottomNavigationView) AppDriver.byId(main.getWindow().getDecorView(), "bnv_bottombar");
        Menu menu = tabs.getMenu();
        assertEquals(4, menu.size());
        String[] fragments = {"HomeFragment", "VideoFragment", "LiveFragment", "MineFragment"};
        for (int i = 0; i < 4; i++) {
            // Selecting by each menu item's own id keeps tab i tied to fragments[i]; the shot name
            // comes from index and title, so the second tab gives 4-tab-2-<title>.
            tabs.setSelectedItemId(menu.getItem(i).getItemId());
            driver.settle(2500);
            driver.show("4-tab-" + (i + 1) + "-" + menu.getItem(i).getTitle(), main);
            assertEquals(fragments[i], currentTab((FragmentActivity) main));
        }
    }

    /**
     * Catches any exception from driver.startApi and prints it, so start and open go on instead of
     * failing.
     */
    private void startApi() {
        try {
            driver.startApi();
        } catch (Exception e) {
            System.out.println("API stand-in not started: " + e);
        }
    }

    private void open(String route, String activity, Bundle extras) throws Exception {
        try {
            // initFullMode is looked up on the application's runtime class; an application without
            // it is left as is, while an exception thrown inside the method still fails the test.
            driver.app.getClass().getMethod("initFullMode").invoke(driver.app);
        } catch (NoSuchMethodException ignored) {
        }
        // The route wins when both are given; each call receives the parsed extras.
        Activity a = route.isEmpty() ? driver.launch(activity, extras) : driver.route(route, extras);
        assertNotNull("nothing opened " + route + activity, a);
        driver.settle(2500);
        driver.show("open-" + a.getClass().getSimpleName(), a);
        // Then the screens that it opens itself; a question on the way (the older launcher's "continue on a mobile
        // network?") is answered yes.
        for (int step = 2; step <= 4; step++) {
            Dialog question = AppDriver.dialog();
            // Only an AlertDialog with a positive button is answered; any other dialog, or none,
            // is left alone before waiting for the next screen.
            if (question instanceof AlertDialog && ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            a = driver.follow(5000);
            if (a == null) break;
            driver.settle(2500);
            driver.show("open-" + step + "-" + a.getClass().getSimpleName(), a);
        }
    }

    /**
     * Returns the simple class name of the primary navigation fragment in the nav_host_fragment's
     * child manager, or null when none is primary, which makes the check in start fail.
     */
    private static String currentTab(FragmentActivity main) {
        View host = AppDriver.byId(main.getWindow().getDecorView(), "nav_host_fragment");
        Fragment nav = main.getSupportFragmentManager().findFragmentById(host.getId());
        Fragment shown = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? null : shown.getClass().getSimpleName();
    }

    /**
     * Splits on semicolons and stores each key=value as a string extra; the value is everything
     * after the first '=', so a=b=c gives a -> b=c. Entries without '=' or with an empty key such
     * as =x are skipped, and an empty spec gives an empty bundle.
     */
    private static Bundle extras(String spec) {
        Bundle b = new Bundle();
        for (String kv : spec.split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0) b.putString(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return b;
    }
}
