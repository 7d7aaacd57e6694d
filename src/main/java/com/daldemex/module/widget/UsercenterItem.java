/*
 * A user-center list row built from store_usercenter_item: a left text label and an icon. Both
 * views are looked up once after inflation. The two setters change them later.
 */
package com.daldemex.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;

public class UsercenterItem extends RelativeLayout {

	TextView tv;
	ImageView usercenter_icon;

    /**
     * This constructor delegates to the AttributeSet constructor, so the layout is inflated and
     * both setters can be used.
     */
    public UsercenterItem(Context context) {
        this(context, null);
    }

    public UsercenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.store_usercenter_item, this);
        tv = (TextView) findViewById(R.id.usercenter_left);
        usercenter_icon = (ImageView) findViewById(R.id.usercenter_icon);
    }

    public void setLeftText(String text) {
        tv.setText(text);
    }
    /**
     * The resource is applied as the background, not the image source, so it stretches to the icon
     * view's bounds.
     */
    public void setLeftIcon(int resourceId){
        usercenter_icon.setBackgroundResource(resourceId);
    }

}
