// Stand-in for the update-check library that the old screens extend (not served by any registry): an
// ActivityGroup; BeginCheckVersion asks no update server (none is reachable), so no update is offered.
package vision;

import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class VersionCheckActivity extends ActivityGroup {

    /** An ActivityGroup hosts no androidx fragments: a fragment container of a layout that the current app
     *  shares with these screens (activity_main) inflates here as an empty frame. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return "androidx.fragment.app.FragmentContainerView".equals(name) ? new FrameLayout(context, attrs) : null;
            }
        });
        super.onCreate(savedInstanceState);
    }

    /** showTip: the user asked, so the answer is shown; no server is reachable here. */
    public void BeginCheckVersion(boolean showTip) {
        Log.i("VersionCheck", "no update server; showTip=" + showTip);
    }
}
