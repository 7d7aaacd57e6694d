// Stand-in for the update-check library that the old screens extend (not served by any registry): an
// ActivityGroup; BeginCheckVersion asks no update server (none is reachable), so no update is offered.
package vision;

import android.app.ActivityGroup;
import android.util.Log;

public class VersionCheckActivity extends ActivityGroup {

    /** showTip: the user asked, so the answer is shown; no server is reachable here. */
    public void BeginCheckVersion(boolean showTip) {
        Log.i("VersionCheck", "no update server; showTip=" + showTip);
    }
}
