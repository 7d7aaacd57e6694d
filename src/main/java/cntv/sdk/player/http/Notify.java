/*
 * Defines the callback interface and the two message codes that HttpUtils' Handler passes to
 * observers.
 */
package cntv.sdk.player.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Notify {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tag {
    }

    public interface Observer {
        void notifyHandler(@Tag int what);
    }

    /**
     * Passed as the what code to Observer.notifyHandler.
     */
    public static final int Success = 111;
    public static final int Failure = 222;
}
