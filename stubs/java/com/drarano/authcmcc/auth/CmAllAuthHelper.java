/* Stand-in for the one-tap login SDK's carrier plug-in class of this name (see StandInAuthHelper). */
package com.drarano.authcmcc.auth;

public class CmAllAuthHelper extends StandInAuthHelper {
    private static final CmAllAuthHelper INSTANCE = new CmAllAuthHelper();

    public static CmAllAuthHelper getInstance() {
        return INSTANCE;
    }
}
