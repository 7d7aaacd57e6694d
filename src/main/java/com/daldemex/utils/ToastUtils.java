package com.daldemex.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.brilerio.base.CntvApplication;

public class ToastUtils {

	public static void showCenterToast(String msg) {
		Toast toast = Toast.makeText(CntvApplication.getInstance(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
