// Stand-in for xUtils 2's DbException (xUtils 2 is not served by Maven Central).
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
