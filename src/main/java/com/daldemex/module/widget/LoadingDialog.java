/*
 * Modal loading dialog in the loadingDialogStyle theme that shows a message and can be given a
 * fixed content size. The constructors only store the text and size, and onCreate applies them
 * when the dialog is first shown.
 */
package com.daldemex.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilerio.R;

public class LoadingDialog extends Dialog {
    private TextView tv;
    private String diaLogInfo;
    private int dialogWidth,dialogHeight;

    /**
     * @param context
     * @param msg  要加载的对话框中显示的文字
     */
    public LoadingDialog(Context context, String msg) {
        super(context, R.style.loadingDialogStyle);
        diaLogInfo = msg;
    }

    /**
     * Width and height in pixels for the content layout; a width of 0 or less keeps the layout's
     * own size.
     */
    public LoadingDialog(Context context, String msg, int dialogWidth, int dialogHeight) {
        super(context, R.style.loadingDialogStyle);
        diaLogInfo = msg;
        this.dialogWidth=dialogWidth;
        this.dialogHeight=dialogHeight;
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);

        tv = (TextView) findViewById(R.id.dialog_tv);
        tv.setText(diaLogInfo);
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.dialog_LinearLayout);

        // Only the width is tested, so the height is applied exactly as given; for example, 300
        // and 200 yield a 300 by 200 layout.
        if(dialogWidth>0){
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth,dialogHeight));
        }
        // Alpha 210 out of 255 leaves the background about 82% opaque.
        linearLayout.getBackground().setAlpha(210);

    }

}
