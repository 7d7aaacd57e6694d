/*
 * Checks that two older screens stay readable under Robolectric: the album screen for one item,
 * and the store's top bar. Each test builds its activity after ApiStandIn is running and the app's
 * full mode has started, then reads views from the window's decor view. Text colour is scored
 * against the nearest opaque colour background found by ground, using the WCAG relative luminance
 * and contrast ratio from luminance and contrast, with 4.5 as the pass mark. assertOver ties a
 * word to a control through overlapping on-screen rectangles, and ScreenTests.covered must return
 * an empty collection on both screens.
 */
package com.brilerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.Const;
import com.brilerio.stub.ApiStandIn;
import com.daldemex.view.index.StoreActivity;
import com.garlenia.chncpa.MyApplication;
import com.garlenia.chncpa.ScreenTests;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The older screens' words can be read: on a ground that contrasts with them, none over another, each art control with its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")   // a phone's screen, which shows the album's rows below its banner
public class ReadableOldScreensTest {

    @Before
    public void start() throws Exception {
        ApiStandIn.start();
        ((MyApplication) RuntimeEnvironment.getApplication()).initFullMode();
    }

    @After
    public void stop() {
        ApiStandIn.stop();
    }

    @Test
    public void albumTracksReadOnTheirRowsAndThePlayingOneStandsOut() {
        // Stored under the activity class before the build, so it is already in place when setup()
        // takes the activity through onCreate to onResume.
        Const.G_Bundle.setAttribute(ClassicalDetailActivity2.class, "item", new JSONObject(Map.of("pid", "p2", "title", "Keyboard favourites")));
        Activity album = Robolectric.buildActivity(ClassicalDetailActivity2.class).setup().get();
        ScreenTests.INSTANCE.shows(album, "Goldberg Variations: Aria", "Piano Sonata No. 11: III. Rondo alla turca");
        album.findViewById(R.id.play_layout).performClick();
        ListView rows = album.findViewById(R.id.column_twolevel_listview);
        int coral = album.getResources().getColor(R.color.coral);
        // The colour is polled rather than read straight after the click; the wait ends once row
        // 0's title has the coral resource colour.
        ScreenTests.INSTANCE.waitFor("the playing track marked", () ->
                ((TextView) rows.getChildAt(0).findViewById(R.id.class_list_title)).getCurrentTextColor() == coral);
        TextView playing = rows.getChildAt(0).findViewById(R.id.class_list_title);
        TextView next = rows.getChildAt(1).findViewById(R.id.class_list_title);
        // Both titles, highlighted or not, must reach at least 4.5:1 against their own ground.
        for (TextView title : new TextView[]{playing, next}) {
            assertTrue(title.getText() + " can't be read on its row", contrast(title.getCurrentTextColor(), ground(title)) >= 4.5);
        }
        // The playing row has to differ from its neighbour in colour, not only in position.
        assertNotEquals(playing.getCurrentTextColor(), next.getCurrentTextColor());
        assertTrue(ScreenTests.INSTANCE.texts(rows.getChildAt(1)).contains(album.getString(R.string.searchall_more)));
        assertEquals(0, ScreenTests.INSTANCE.covered(album.getWindow().getDecorView()).size());
    }

    @Test
    public void storeTopBarWritesEachButtonsWordOverIt() {
        Activity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        View root = store.getWindow().getDecorView();
        // Each pair is a top-bar button id and the string resource that must be drawn over that
        // button.
        int[][] words = {
                {R.id.store_top_right_btn1, R.string.store_player_title_tips},
                {R.id.store_top_right_btn2, R.string.store_shopping_cart_title},
                {R.id.store_top_right_btn3, R.string.store_usercenter_title},
                {R.id.store_top_right_btn4, R.string.store_search_title_tips},
        };
        for (int[] button : words) {
            assertOver(root, button[0], store.getString(button[1]));
        }
        // The back button's word is a literal, not a resource.
        assertOver(root, R.id.store_back_button, "返回");
        assertEquals(0, ScreenTests.INSTANCE.covered(root).size());
    }

    /** The word [text] is shown over the control [id]. */
    private static void assertOver(View root, int id, String text) {
        // The control must be shown and have some part on screen; getGlobalVisibleRect fills at
        // with its on-screen bounds.
        View control = root.findViewById(id);
        Rect at = new Rect();
        assertTrue(text + "'s control is not shown", control.isShown() && control.getGlobalVisibleRect(at));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects every view whose displayed text contains the word, ignoring case; content
        // descriptions are not searched with this flag. Any shown match whose on-screen rectangle
        // overlaps the control's passes, so the word may sit in a separate view laid over the
        // button rather than in the button itself.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " is not over its control", found.stream().anyMatch(v -> {
            Rect word = new Rect();
            return v.isShown() && v.getGlobalVisibleRect(word) && Rect.intersects(word, at);
        }));
    }

    /** The colour of the nearest ground under [v]. */
    private static int ground(View v) {
        // Walks from the view up through its parents. A background counts only if it is a
        // ColorDrawable with alpha 255, so translucent and image backgrounds are passed over. If
        // none is found, white is assumed; a title on a transparent row in a screen with no colour
        // backgrounds scores against white.
        for (View g = v; g != null; g = g.getParent() instanceof View ? (View) g.getParent() : null) {
            if (g.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) g.getBackground()).getColor()) == 255) {
                return ((ColorDrawable) g.getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }

    /**
     * Lighter luminance plus 0.05 over darker plus 0.05, so argument order doesn't matter and the
     * result runs from 1 for equal colours to 21 for black on white (1.05 / 0.05).
     */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /**
     * Each channel is scaled to 0–1, then linearised: divided by 12.92 up to 0.03928, otherwise
     * ((c + 0.055) / 1.055)^2.4. The channels are weighted 0.2126, 0.7152 and 0.0722, and alpha is
     * ignored. Mid grey 128 gives about 0.216 per channel and so 0.216 overall; against white that
     * is 1.05 / 0.266 ≈ 3.95, below 4.5.
     */
    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }
}
