/*
 * Shows the about screen. It sets up the layout and navigation, sets a large background image
 * decoded with reduced memory, and writes the current year next to the app's version name.
 * readBitMap is public and static, so it can decode any raw resource the same way.
 */
package com.daldemex.view.usercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.view.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**关于*/
public class AboutStoreActivity extends BaseActivity {
	private TextView aboutVision;
	private RelativeLayout bg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_user_about);
		findViews();
		setListeners();
		setBigImg();
		setTopNavTitle(R.string.store_about_title);
		setTopRightBtn1(0);
		setAboutInfo();
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		aboutVision = (TextView) findViewById(R.id.about_vision);
		bg = (RelativeLayout)findViewById(R.id.store_aboutbg_bg);
	}
	
	@SuppressWarnings("deprecation")
	private void setBigImg() {
		BitmapDrawable bd = new BitmapDrawable(readBitMap(this, R.drawable.store_aboutbg));
		// setBackground exists only from API 16 (Jelly Bean), so older devices use
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			bg.setBackground(bd);
		} else {
			bg.setBackgroundDrawable(bd);
		}
	}
	
	
	public static Bitmap readBitMap(Context context, int resId){
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel and no alpha, which is half the memory of ARGB_8888.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;   
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing to do if the stream cannot be closed
			}
		}
    }
	
	private void setAboutInfo() {
		String version = DeviceUtils.getAppVersionName(this);
		Calendar c =  Calendar.getInstance();
		int year = c.get(Calendar.YEAR); 
		// With version name 1.2 this shows the current year, two spaces, then "V1.2".
		aboutVision.setText(year + "  V" + version);
	}
}
