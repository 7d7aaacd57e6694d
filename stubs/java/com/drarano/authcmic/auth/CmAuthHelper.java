/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authcmic.auth;

import com.drarano.authcmcc.auth.StandInAuthHelper;

public class CmAuthHelper extends StandInAuthHelper {
    private static final CmAuthHelper INSTANCE = new CmAuthHelper();

    public static CmAuthHelper getInstance() {
        return INSTANCE;
    }
}
