/*
 * Callback pair fired on expanding and on folding.
 */
package com.garlenia.chncpa.widget;

public interface OnReadMoreClickListener {
    void onExpand();

    void onFold();
}
