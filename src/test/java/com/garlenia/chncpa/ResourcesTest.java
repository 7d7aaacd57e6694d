/*
 * Checks how resources and assets are packed under Robolectric. The launcher layout inflates from
 * the generated R with its tagged root and two views. market.properties and a font are read from
 * the app's assets. Fixed numeric drawable ids from a library's R class keep their values, and the
 * app's R.id.banner equals the base library's.
 */
package com.garlenia.chncpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource step: layouts of src/main/res inflate through the generated R, pinned ids keep their values, and src/main/assets are the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void launcherLayoutInflatesWithItsViews() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_launcher, null);
        assertEquals("layout/activity_launcher_0", root.getTag());
        assertNotNull(root.findViewById(R.id.banner));
        assertNotNull((ImageView) root.findViewById(R.id.iv_ad));
    }

    @Test
    public void assetsOfSrcMainArePackedAsTheAppsAssets() throws Exception {
        Properties market = new Properties();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("market.properties")) {
            market.load(in);
        }
        // getProperty returns null for an absent key, which would fail this equality.
        assertEquals("androidguanwang", market.getProperty("makert"));
        try (InputStream font = RuntimeEnvironment.getApplication().getAssets().open("fonts/AndroidClock_Highlight.ttf")) {
            // read() returns -1 only at end of stream, so any other first byte shows the font
            // asset is packed and not empty.
            assertNotEquals(-1, font.read());
        }
    }

    @Test
    public void numericDrawableIdsStayThoseOfTheCode() {
        // Both literals are checked against com.brilerio.R, a library's R class, not the app's
        // own.
        assertEquals(2131231168, com.brilerio.R.drawable.play);
        assertEquals(2131230903, com.brilerio.R.drawable.delete);
        // The same id name resolves to one value in the app's R and in the base library's R.
        assertEquals(R.id.banner, com.km.kmbaselib.R.id.banner);
    }
}
