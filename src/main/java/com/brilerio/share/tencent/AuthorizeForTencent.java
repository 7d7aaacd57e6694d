package com.brilerio.share.tencent;

import android.app.Activity;

/**
 * Binding a Tencent Weibo account. Plain stand-in: the Tencent Weibo sign-in service is not part
 * of this build, so no account is bound and the login listener is not called.
 */
public class AuthorizeForTencent {

	public interface LoginListener {
		void callback();
	}

	private LoginListener loginListener;

	public AuthorizeForTencent(Activity activity, Object config) {
	}

	public void setLoginListener(LoginListener loginListener) {
		this.loginListener = loginListener;
	}

	public void doAuth() {
	}
}
