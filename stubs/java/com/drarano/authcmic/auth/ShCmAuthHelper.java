/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authcmic.auth;

import com.drarano.authcmcc.auth.StandInAuthHelper;

public class ShCmAuthHelper extends StandInAuthHelper {
    private static final ShCmAuthHelper INSTANCE = new ShCmAuthHelper();

    public static ShCmAuthHelper getInstance() {
        return INSTANCE;
    }
}
