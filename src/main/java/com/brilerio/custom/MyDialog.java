/*
 * One dialog class that shows one of several layouts, chosen by the constructor through wich and
 * the layout resource in type. Each constructor stores only the texts and listener it needs.
 * onCreate runs when the dialog is first shown: it inflates type, then reveals and fills the
 * section that matches wich, wiring listener1 and, for wich 3, listener2. For wich 4, onStart
 * rebuilds the share rows on each start from stored account nicknames and the SHARE_SETTING
 * preferences. Setters for listeners, wich and type only affect onCreate if they are called before
 * the first show.
 */
package com.brilerio.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.share.AuthorizeUtil;

/**
 * 自定义对话框类
 */
public class MyDialog extends Dialog{
	private View.OnClickListener listener1;// 确定按钮事件
	private View.OnClickListener listener2;// 修改按钮(wich==3)
	/**
	 * Selects the section: 0 none, 1 one title, 2 two titles and a button, 3 three titles and two
	 * buttons, 4 share panel, 5 a header plus a labelled button.
	 */
	private int wich;
	/**
	 * 对话框类型
	 */
	private int type = R.layout.m_dialog;

	/**
	 * 标题内容
	 */
	private String title1w, title2w, title3w, title4w, title5w, title6w;

	/**
	 * 标题
	 */
	private TextView title1, title2, title3, title4, title5, title6;
	/** 对话框视图 */
	private LinearLayout m_dialog1;
	private RelativeLayout m_dialog2;
	private RelativeLayout m_dialog3;
	private RelativeLayout m_dialog4;
	private RelativeLayout m_dialog5;

	/**
	 * m_dialog5
	 */
	private LinearLayout m_dialog3_buton22;
	private TextView dialog_title;
	private TextView dialog_title16;

	/**
	 * 此视图为自定义布局视图
	 */
	private LinearLayout button1, lineleft, lineright;
	private SharedPreferences preferences;
	Context context;
	private TextView shareSina,shareTencent,shareWeixin,sharePengyouquan,shareTitle,shareSetting;

	/**
	 * Uses the default theme, the m_dialog layout and wich 0, so onCreate wires no section.
	 */
	public MyDialog(Context context) {
		super(context);
		this.context = context;
	}

	/* 自定义对话框定制 */
	/**
	 * 自定义BaseDialog的构造方法1
	 * 
	 * @param context
	 *            上文
	 * @param type
	 *            自定义专用
	 */
	public MyDialog(Context context, int type) {
		// With wich 0, onCreate only sets type as the content view and leaves all wiring to the
		// caller.
		super(context, R.style.MyDialog);
		this.context = context;
		this.type = type;
		wich = 0;
	}

	public MyDialog(Context context, String title) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title1w = title;
		wich = 1;
	}

	/**
	 * 自定义BaseDialog的构造方法2
	 * 
	 * @param context
	 *            上文
	 * @param title1
	 *            标题1
	 * @param title2
	 *            标题2
	 */
	public MyDialog(Context context, String title1, String title2) {
		// This section's button uses listener1, which only setListener1 supplies here.
		super(context, R.style.MyDialog);
		this.context = context;
		this.title2w = title1;
		this.title3w = title2;
		wich = 2;
	}

	public MyDialog(Context context, String title1, String title2,
			String title3) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title4w = title1;
		this.title5w = title2;
		this.title6w = title3;
		wich = 3;
	}

	/**
	 * Reuses title4w and title5w: in the wich 5 section the first is the header and the second the
	 * button label.
	 */
	public MyDialog(Context context,  String title1,
			String title2, View.OnClickListener listener) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title4w = title1;
		this.title5w = title2;
		this.listener1 = listener;
		wich = 5;
	}
	public MyDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.listener1 = listener;
		wich = 4;
		preferences = context.getSharedPreferences("SHARE_SETTING",
				Context.MODE_PRIVATE);
	}

	public View.OnClickListener getListener1() {
		return listener1;
	}

	public void setListener1(View.OnClickListener listener) {
		this.listener1 = listener;
	}

	public View.OnClickListener getListener2() {
		return listener2;
	}

	public void setListener2(View.OnClickListener listener) {
		this.listener2 = listener;
	}

	public int getWich() {
		return wich;
	}

	public void setWich(int wich) {
		this.wich = wich;
	}

	/* 自定义属性定制 */
	/**
	 * 获取对话框类型
	 * 
	 * @return
	 */
	public int getType() {
		return type;
	}

	/**
	 * 设置对话框类型
	 * 
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * 获取对话框标题1
	 * 
	 * @return
	 */
	public TextView getTitle1() {
		// Null until onCreate fills the matching section; title2 and title3 belong to wich 2, and
		// the others to wich 3. onCreate replaces any view set through the setters.
		return title1;
	}

	/**
	 * 设置对话框标题1
	 * 
	 * @param title1
	 */
	public void setTitle1(TextView title1) {
		this.title1 = title1;
	}

	/**
	 * 获取对话框标题2
	 * 
	 * @return
	 */
	public TextView getTitle2() {
		return title2;
	}

	/**
	 * 设置对话框标题2
	 * 
	 * @param title2
	 */
	public void setTitle2(TextView title2) {
		this.title2 = title2;
	}

	public TextView getTitle3() {
		return title3;
	}

	public void setTitle3(TextView title3) {
		this.title3 = title3;
	}

	public TextView getTitle4() {
		return title4;
	}

	public void setTitle4(TextView title4) {
		this.title4 = title4;
	}

	public TextView getTitle5() {
		return title5;
	}

	public void setTitle5(TextView title5) {
		this.title5 = title5;
	}

	public TextView getTitle6() {
		return title6;
	}

	public void setTitle6(TextView title6) {
		this.title6 = title6;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 加载视图 */
		setContentView(type);
		// Each branch looks up ids in the type layout. If an id is missing, findViewById returns
		// null and the next call throws.
		if (wich == 1) {
			m_dialog1 = (LinearLayout) findViewById(R.id.m_dialog1);
			m_dialog1.setVisibility(View.VISIBLE);

			title1 = (TextView) findViewById(R.id.dialog1_title);
			title1.setText(title1w);

		}
		if (wich == 2) {
			m_dialog2 = (RelativeLayout) findViewById(R.id.m_dialog2);
			m_dialog2.setVisibility(View.VISIBLE);

			title2 = (TextView) findViewById(R.id.dialog_title2);
			title2.setText(title2w);

			title3 = (TextView) findViewById(R.id.dialog_title3);
			title3.setText(title3w);
			button1 = (LinearLayout) findViewById(R.id.m_dialog2_buton);
			button1.setOnClickListener(listener1);
		}
		if (wich == 3) {
			m_dialog3 = (RelativeLayout) findViewById(R.id.m_dialog3);
			m_dialog3.setVisibility(View.VISIBLE);

			title4 = (TextView) findViewById(R.id.dialog_title4);
			title4.setText(title4w);

			title5 = (TextView) findViewById(R.id.dialog_title5);
			title5.setText(title5w);

			title6 = (TextView) findViewById(R.id.dialog_title6);
			title6.setText(title6w);
			lineleft = (LinearLayout) findViewById(R.id.m_dialog3_buton1);
			lineright = (LinearLayout) findViewById(R.id.m_dialog3_buton2);
			lineleft.setOnClickListener(listener1);
			// Only this section uses listener2, for its second button.
			lineright.setOnClickListener(listener2);
		}
		if (wich == 4) {
			m_dialog4 = (RelativeLayout) findViewById(R.id.m_dialog4);
			m_dialog4.setVisibility(View.VISIBLE);
			shareSina = (TextView) findViewById(R.id.sinaText);
			shareTencent = (TextView) findViewById(R.id.tencentText);
			shareTitle = (TextView) findViewById(R.id.shareTitle);
			shareSetting = (TextView) findViewById(R.id.setting);
			shareWeixin = (TextView) findViewById(R.id.weixinText);
			sharePengyouquan = (TextView) findViewById(R.id.pengyouquanText);
		}
		if (wich == 5) {
			m_dialog5 = (RelativeLayout) findViewById(R.id.m_dialog5);
			m_dialog5.setVisibility(View.VISIBLE);

			dialog_title = (TextView) findViewById(R.id.dialog_title);
			dialog_title.setText(title4w);

			m_dialog3_buton22 = (LinearLayout) findViewById(R.id.m_dialog3_buton22);
			dialog_title16 = (TextView) findViewById(R.id.dialog_title16);
			dialog_title16.setText(title5w);
			m_dialog3_buton22.setOnClickListener(listener1);
		
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so nickname and setting changes made between shows are picked up.
		// getNickName must return non-null, since its length is read.
		if (wich == 4) {
			String sinaNickName = AuthorizeUtil.getNickName(context,
					"SinaAuth");
			// A non-empty nickname is appended in parentheses: nickname abc gives the label
			// followed by (abc). An empty one leaves the bare label.
			shareSina.setText(context
					.getString(R.string.shareDialog_sina)
					+ (sinaNickName.length() > 0 ? " (" + sinaNickName + ")"
					: ""));
			String tencentNickName = AuthorizeUtil.getNickName(context,
					"TencentAuth");
			shareTencent
					.setText(context
							.getString(R.string.shareDialog_tencent)
							+ (tencentNickName.length() > 0 ? " ("
							+ tencentNickName + ")" : ""));
			preferences = context.getSharedPreferences("SHARE_SETTING",
					Context.MODE_PRIVATE);
			// Both settings default to true, so a row shows until its preference turns it off.
			boolean sinaSetting = preferences.getBoolean("SINA_SHARE_SETTING",
					true);
			boolean tencentSetting = preferences.getBoolean(
					"TENCENT_SHARE_SETTING", true);
			if (!sinaSetting) {
				shareSina.setVisibility(View.GONE);
			} else {
				shareSina.setVisibility(View.VISIBLE);
				shareSina.setOnClickListener(listener1);
				shareTitle.setText("分享到");
			}
			if (!tencentSetting) {
				shareTencent.setVisibility(View.GONE);
			} else {
				shareTencent.setVisibility(View.VISIBLE);
				shareTitle.setText("分享到");
				shareTencent.setOnClickListener(listener1);
			}
			shareSetting.setVisibility(View.GONE);
			// All share rows and the setting link share listener1, so it must tell them apart by
			// the clicked view.
			shareWeixin.setOnClickListener(listener1);
			sharePengyouquan.setOnClickListener(listener1);
		
			// With both rows hidden, the header becomes a prompt and the setting link is shown,
			// overriding the GONE set above.
			if(!sinaSetting && !tencentSetting){
				shareTitle.setText("您还没有设置过分享内容！");
				shareSetting.setVisibility(View.VISIBLE);
				shareSetting.setOnClickListener(listener1);
			}
		}
	}

	@Override
	public void show() {
		super.show();
	}
}
