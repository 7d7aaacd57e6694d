/*
 * About screen that shows the app version and offers a back button and a privacy link, which opens
 * AdActivity with action privacy.
 */
package com.brilerio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.utils.DeviceUtils;

public class AboutActivity extends Activity {
	private Button button;
	private OnClickListener listener;
	private TextView versionView;
	private TextView privacyTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_about);
		button = (Button) findViewById(R.id.back_button);
		listener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		};
		button.setOnClickListener(listener);
		versionView = (TextView) findViewById(R.id.about_banben_view);
		String str = DeviceUtils.getAppVersionName(AboutActivity.this);
		// A version name of 1.0 shows as 版本:v1.0.
		versionView.setText("版本:v"+str);
		
		privacyTv=(TextView) findViewById(R.id.privacy_tv);
		privacyTv.setOnClickListener(new OnClickListener() {  
			
	        @Override  
	        public void onClick(View v) {  
	            Intent intent = new Intent(AboutActivity.this,AdActivity.class);  
	            // The privacy action makes AdActivity show the privacy title and no share button.
	            intent.setAction("privacy");
	            intent.putExtra("adUrl", "https://app.example/special/2012/xml/privacy/zhengce.html");
	            String title = "title";
				String imageurl = "imageurl";
				// Title and imageurl are passed as the literal strings shown; AdActivity uses them
				// only for sharing, which it does not offer under the privacy action.
				intent.putExtra("title", title);
				intent.putExtra("imageurl", imageurl);
	            startActivity(intent);
	            overridePendingTransition(R.anim.fade,R.anim.hold); 
	        }  
	    });  
	}


}
