/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authali.auth;

import com.drarano.authcmcc.auth.StandInAuthHelper;

public class ALiAuthHelper extends StandInAuthHelper {
    private static final ALiAuthHelper INSTANCE = new ALiAuthHelper();

    public static ALiAuthHelper getInstance() {
        return INSTANCE;
    }
}
