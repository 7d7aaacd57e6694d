/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authcmcc.auth;

public class BjCmAuthHelper extends StandInAuthHelper {
    private static final BjCmAuthHelper INSTANCE = new BjCmAuthHelper();

    public static BjCmAuthHelper getInstance() {
        return INSTANCE;
    }
}
