/*
 * Builds a horizontal row holding a checkbox image and a privacy statement whose clause names are
 * clickable links. The statement is made of an opening text, an optional middle link, up to two
 * clause links wrapped in 《》 and an optional closing text. buildPrivacyText records where each
 * link starts and attaches a ClickSpan there. ClickSpanTouchListener finds the span under the
 * finger, draws it in its pressed colour and opens its URL in MnWebActivity 200 ms after release.
 * A tap anywhere else on the checkbox or the text flips the checked state, swaps the image and
 * notifies the CheckedChangeListener. PrivacyParams carries all settings, usually copied from
 * AuthUiConfig by fromConfig.
 */
package com.drarano.allnetlogin.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarano.allnetlogin.R;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.util.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

/**
 * 默认提供的隐私声明UI
 */
public final class PrivacyView extends LinearLayout {
	/**
	 * Both defaults apply when the matching param is 0, so 0 means "unset" and a fully transparent
	 * colour cannot be chosen.
	 */
	public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#222222");
	public static final int DEFAULT_LINK_COLOR = Color.parseColor("#1296db");
	public PrivacyParams            params;
	public TextView                 privacyText;
	public ImageView                checkBox;
	/**
	 * Kept in step with the checkbox image by setCheckStatus; initViews sets its first value from
	 * params.privacyState.
	 */
	public boolean                  checked                  = false;
	public CheckedChangeListener checkedChangeListener;

	public View.OnClickListener clickListener;

	public PrivacyView(Context context, PrivacyParams params) {
		super(context);

		// One listener is shared by the checkbox and the text. It flips the state, redraws the
		// image, then sends the new value to the listener if one is set.
		this.clickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				NBSActionInstrumentation.onClickEventEnter(view);
				boolean gt = !PrivacyView.this.checked;
				PrivacyView.this.setCheckStatus(gt);
				if(PrivacyView.this.checkedChangeListener != null)
				{
					PrivacyView.this.checkedChangeListener.onCheckedChanged(PrivacyView.this.checked);
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		};

		this.params = params;
		initViews();
	}

	private void setCheckStatus(boolean check) {
		this.checked = check;

		String checkedImgPath = params.checkedImgPath;
		String uncheckedImgPath = params.uncheckedImgPath;
		// If either image name is empty, both fall back to the default pair, so a custom checked
		// image never appears next to a default unchecked one.
		if(TextUtils.isEmpty(checkedImgPath) || TextUtils.isEmpty(uncheckedImgPath)){
			checkedImgPath = "mn_auth_defalut_choice_";
			uncheckedImgPath = "mn_auth_defalut_choice";
		}

		// getIdentifier looks up the drawable by name in this app's package and returns 0 when no
		// drawable has that name.
		int resId = check?getResources().getIdentifier(checkedImgPath, "drawable", getContext()
				.getPackageName()):getResources()
				.getIdentifier(uncheckedImgPath, "drawable", getContext()
						.getPackageName());
		final Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		checkBox.setImageDrawable(drawable);
	}

	/**
	 * Order matters: both child views must exist before buildPrivacyText and setCheckStatus,
	 * because those methods write to them.
	 */
	public final void initViews() {
		setOrientation(HORIZONTAL);

		checkBox = new ImageView(getContext());
		privacyText = new TextView(getContext());
		this.addView(checkBox);
		this.addView(privacyText);

		int baseClauseColor = params.clauseBaseColor;
		privacyText.setTextColor(baseClauseColor != 0?baseClauseColor:DEFAULT_TEXT_COLOR);
		buildPrivacyText();

		int textSize = params.privacyTextSize;
		// The size is in sp; 0 or a negative value gives 12.
		privacyText.setTextSize(textSize > 0? textSize: 12f);
		
		this.setCheckStatus(this.checked = this.params.privacyState);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 5f);
		// Custom width and height apply only when both are positive and are converted from dp.
		if(this.params.checkBoxImgWidth > 0 && this.params.checkBoxImgHeight > 0){
			layoutParams.width = ScreenUtils.dp2px(getContext(), params.checkBoxImgWidth);
			layoutParams.height = ScreenUtils.dp2px(getContext(), params.checkBoxImgHeight);
		}else{
			// The fallback size is 9 raw pixels, not dp.
			layoutParams.width = 9;
			layoutParams.height = 9;
		}
		checkBox.setLayoutParams(layoutParams);
		checkBox.setOnClickListener(clickListener);
		privacyText.setOnClickListener(clickListener);
	}

	/**
	 * Each link's start offset is the builder length just before its text is appended; -1 means
	 * that part is absent. For example, with a 10-character opening, no middle text, clause one
	 * "《X》" and a one-character joiner, clause one spans 10 to 13 and clause two starts at 14.
	 */
	public final void buildPrivacyText() {
		String privacyBefore = params.privacyBefore;
		if(TextUtils.isEmpty(privacyBefore)){
			privacyBefore = getResources().getString(R.string.mn_auth_privacy_text);
		}

		StringBuilder builder = new StringBuilder(privacyBefore);
		int sCPrivacyBegin = -1;
		int sCPrivacyMiddle = -1;
		int sCPrivacyEnd = -1;
		if(!TextUtils.isEmpty(params.privacyMiddle)){
			sCPrivacyMiddle = builder.length();
			builder.append(params.privacyMiddle);
		}
		final String clauseOneName = getPrivacyOne();
		if(!TextUtils.isEmpty(clauseOneName)){
			// The first joining string is inserted only when a middle link comes before clause
			// one.
			if(sCPrivacyMiddle >= 0){
				String clauseAnd = getResources().getString(R.string.mn_auth_privacy_and);
				builder.append(clauseAnd);
			}
			sCPrivacyBegin = builder.length();
			builder.append(clauseOneName);
		}
		final String clauseTwoName = getPrivacyTwo();
		if(!TextUtils.isEmpty(clauseTwoName)){
			// The second joining string is always put before clause two, even when clause one is
			// absent.
			String clauseAnd2 = getResources().getString(R.string.mn_auth_privacy_and2);
			builder.append(clauseAnd2);
			sCPrivacyEnd = builder.length();
			builder.append(clauseTwoName);
		}

		if(!TextUtils.isEmpty(params.privacyEnd)){
			builder.append(params.privacyEnd);
		}

		SpannableString spannableString = new SpannableString(builder);
		if(sCPrivacyMiddle >= 0){
			// End offsets add the length of the same text that was appended, so each span covers
			// exactly one link.
			spannableString.setSpan(new ClickSpan(params.privacyMiddleUrl), sCPrivacyMiddle, sCPrivacyMiddle+params.privacyMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(sCPrivacyBegin >= 0){
			spannableString.setSpan(new ClickSpan(params.clauseUrl), sCPrivacyBegin, sCPrivacyBegin+clauseOneName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(sCPrivacyEnd >= 0){
			spannableString.setSpan(new ClickSpan(params.clauseUrl2), sCPrivacyEnd, sCPrivacyEnd + clauseTwoName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		//让ClickSpan生效的关键代码，手动处理TextView的触摸事件控制ClickSpan的点击事件
		privacyText.setOnTouchListener(new ClickSpanTouchListener());
		// The text is set after the touch listener is attached, with the spans already in place.
		privacyText.setText(spannableString);
	}

	/**
	 * 针对ClickSpan，使用OnTouch事件来识别点击，与checkBox和普通文字的点击做区分
	 */
	public static class ClickSpanTouchListener implements OnTouchListener{

		/**
		 * Touch points are moved into text-layout coordinates by removing the padding and adding
		 * the scroll, then mapped to a line and a character offset. Returning true when a span is
		 * hit consumes the touch, so the text's click listener does not also flip the checkbox.
		 * Events other than down and up return false.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
			TextView widget = (TextView) v;
			CharSequence text = widget.getText();
			Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				// When spans overlap at this offset, only the first one is used.
				ClickSpan[] link = buffer.getSpans(off, off, ClickSpan.class);
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_DOWN) {
						link[0].setPressed(true);
						widget.invalidate();
					} else if (action == MotionEvent.ACTION_UP) {
						link[0].setPressed(false);
						widget.invalidate();
						// The click runs 200 ms after release, after the invalidate above has
						// redrawn the link in its normal colour.
						widget.postDelayed(new Runnable() {
							public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

							@Override
							public void run() {
								NBSRunnableInspect preHandler = this.nbsHandler;
								if (preHandler != null) {
									preHandler.preRunMethod();
								}
								link[0].onClick(widget);
								NBSRunnableInspect sufHandler = this.nbsHandler;
								if (sufHandler != null) {
									sufHandler.sufRunMethod();
								}
							}
						}, 200);
					}
					ret = true;
				}
			}
			return ret;
		}
	}

	/**
	 * Inner (non-static) class, because it reads the params and context of the enclosing
	 * PrivacyView. The link colour is clauseColor, the pressed colour is clauseBaseColor, and each
	 * falls back to its default when 0. The link is drawn without an underline.
	 */
	@NBSInstrumented
	public class ClickSpan extends URLSpan
	{
		public final int normalColor;
		public final int pressedColor;
		public boolean pressed;

		public ClickSpan(String url)
		{
			super(url);
			this.normalColor = PrivacyView.this.params.clauseColor != 0?PrivacyView.this.params.clauseColor:DEFAULT_LINK_COLOR;
			this.pressedColor = PrivacyView.this.params.clauseBaseColor != 0?PrivacyView.this.params.clauseBaseColor:DEFAULT_TEXT_COLOR;
			this.pressed = false;
		}

		@Override
		public void onClick(View widget)
		{
			NBSActionInstrumentation.onClickEventEnter(widget);
			// Opens the span's URL in MnWebActivity through launch, which adds the new-task flag
			// for this view context.
			MnWebActivity.launch(PrivacyView.this.getContext(),this.getURL());
			NBSActionInstrumentation.onClickEventExit();
		}

		private void setPressed(boolean pressed)
		{
			this.pressed = pressed;
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			ds.setColor(this.pressed ? this.pressedColor : this.normalColor);
			ds.setUnderlineText(false);
		}
	}


	private String getPrivacyOne(){
		// An empty name gives an empty string, which buildPrivacyText reads as "no link".
		return TextUtils.isEmpty(params.clauseName)?"":"《"+params.clauseName+"》";
	}

	private String getPrivacyTwo(){
		return TextUtils.isEmpty(params.clauseName2)?"":"《"+params.clauseName2+"》";
	}

	/**
	 * Every setting for PrivacyView; numeric colours, sizes and dimensions use 0 to mean "use the
	 * default".
	 */
	public static final class PrivacyParams {
		public int clauseColor;
		public int clauseBaseColor;
		public int privacyTextSize;

		public String checkedImgPath;
		public String uncheckedImgPath;

		public int checkBoxImgWidth;
		public int checkBoxImgHeight;
		public int privacyOffsetY;
		public int privacyOffsetYB;
		public int privacyMarginLeft;
		public int privacyMarginRight;

		public String clauseName;
		public String clauseUrl;

		public String clauseName2;
		public String clauseUrl2;

		public boolean privacyState            = false;

		public String privacyBefore;
		public String privacyMiddle;
		public String privacyMiddleUrl;
		public String privacyEnd;

		public int getMarginLeft() {
			return this.privacyMarginLeft;
		}

		public int getMarginRight() {
			return this.privacyMarginRight;
		}

		/**
		 * privacyMiddle and privacyMiddleUrl are not copied here, so they stay null unless
		 * assigned directly.
		 */
		public static PrivacyParams fromConfig(AuthUiConfig config) {
			PrivacyParams params = new PrivacyParams();
			params.clauseName = config.getClauseName();
			params.clauseUrl = config.getClauseUrl();
			params.clauseName2 = config.getClauseName2();
			params.clauseUrl2 = config.getClauseUrl2();
			params.clauseBaseColor = config.getClauseBaseColor();
			params.clauseColor = config.getClauseColor();
			params.privacyTextSize = config.getPrivacyTextSize();
			params.checkedImgPath = config.getCheckedImgPath();
			params.uncheckedImgPath = config.getUncheckedImgPath();
			params.checkBoxImgWidth = config.getCheckBoxImgWidth();
			params.checkBoxImgHeight = config.getCheckBoxImgHeight();

			params.privacyMarginLeft = config.getPrivacyMarginLeft();
			params.privacyMarginRight = config.getPrivacyMarginRight();
			params.privacyOffsetY = config.getPrivacyOffsetY();
			params.privacyOffsetYB = config.getPrivacyOffsetY_B();
			params.privacyState = config.isPrivacyState();

			params.privacyBefore = config.getPrivacyBefore();
			params.privacyEnd = config.getPrivacyEnd();
			return params;
		}
	}

	public boolean isChecked(){
	    return this.checked;
    }

	public PrivacyParams getParams(){
	    return this.params;
    }

	public void setCheckedChangeListener(CheckedChangeListener listener){
	    this.checkedChangeListener = listener;
    }

    /**
     * Called after each user toggle with the new state; changes made by initViews do not trigger
     * it.
     */
    public interface CheckedChangeListener {
       void onCheckedChanged(boolean checked);
    }
}
