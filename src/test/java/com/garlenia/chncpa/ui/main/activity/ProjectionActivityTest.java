/*
 * A Robolectric test that opens the projection screen with fine location granted, then finds, lays
 * out and counts its device list, which must hold one receiver. Tapping that row must store the
 * first entry of LeBoManager's search results as the receiver in use and finish the screen. The
 * list helper walks the view tree to locate the RecyclerView.
 */
package com.garlenia.chncpa.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModelKt;
import com.km.kmbaselib.base.BaseApplication;
import com.pelvania.mcctv.player.ui.screen.tv.LeBoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The projection screen lists the receiver that the browse finds, and a tap on it hands it to the player and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProjectionActivityTest {

    /**
     * Depth-first search from view that returns the first RecyclerView found. A view is checked
     * before its children, and children are checked in index order; the result is null when the
     * tree has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheReceiverAndHandsOnTheChosenOne() throws Exception {
        // Grants fine location before the screen is built, so the screen starts with that
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        ProjectionActivity screen = Robolectric.buildActivity(ProjectionActivity.class).setup().get();
        // Runs the queued main-thread tasks so the list is filled before it is read.
        ShadowLooper.idleMainLooper();
        RecyclerView devices = list(screen.getWindow().getDecorView());
        assertNotNull(devices);
        // The list is measured and laid out at 1080 by 1920 so that RecyclerView creates its child
        // rows before getChildAt(0) is called.
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 1080, 1920);
        assertEquals("the stand-in receiver is listed", 1, devices.getAdapter().getItemCount());

        devices.getChildAt(0).performClick();
        // The clicked receiver must equal the first entry of LeBoManager's search results, as read
        // from the top-level property in the view model's file.
        assertEquals(LeBoManager.Companion.getInstance().getLeboSearchSuccess().getValue().get(0),
                ProjectionViewModelKt.getUseLelinkServiceInfo());
        assertTrue(screen.isFinishing());
    }
}
