/*
 * Static helpers that look up the InputMethodManager from the given Context on every call and use
 * it to toggle, show or hide the soft keyboard. They keep no state between calls. The visibility
 * probe works by hiding the keyboard and, if that succeeds, showing it again.
 */
package com.garlenia.chncpa.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyBoardUtils {
    /**
     * 开关键盘
     *
     * @param context
     */
    public static void hideKeyBoard(Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果没开启则开启；如果开启了则关闭
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 强制显示键盘
     *
     * @param window //当前获取到焦点的控件
     */
    public static void forceShowKeyBoard(Context context, View window) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(window, 0);
    }

    /**
     * 强制隐藏键盘
     *
     * @param window //当前获取到焦点的控件
     */
    public static void forceHideKeyBoard(Context context, View window) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token tells the manager which window to hide the keyboard from. Unlike
        // isSHowKeyboard, this method has no null check, so the caller must pass an attached,
        // non-null view.
        inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), 0);
    }

    /**
     * 判断键盘是否显示：尝试隐藏，若隐藏成功说明原先显示，再重新显示
     */
    public static boolean isSHowKeyboard(Context context, View window) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a view without a window token returns false without touching the
        // keyboard.
        if (window != null && window.getWindowToken() != null) {
            // A true result from the hide call is taken as proof the keyboard was up, so it is
            // shown again to leave the screen as it was.
            if (inputMethodManager.hideSoftInputFromWindow(window.getWindowToken(), 0)) {
                inputMethodManager.showSoftInput(window, 0);
                return true;
            }
        }
        return false;
    }
}
