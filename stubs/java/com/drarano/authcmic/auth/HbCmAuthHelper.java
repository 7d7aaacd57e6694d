/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authcmic.auth;

import com.drarano.authcmcc.auth.StandInAuthHelper;

public class HbCmAuthHelper extends StandInAuthHelper {
    private static final HbCmAuthHelper INSTANCE = new HbCmAuthHelper();

    public static HbCmAuthHelper getInstance() {
        return INSTANCE;
    }
}
