/*
 * Lays out the one-tap login screen: a login button, the phone number text and a privacy agreement
 * view, each sized and placed from its own Params. onMeasure measures the three children from the
 * parent's spec and then takes the full spec size for itself. onLayout centers each child
 * horizontally and chooses its vertical position from a top offset, a bottom offset or a default,
 * clamped inside the layout's height. Sizes in Params are in dp and are converted through
 * ScreenUtils. The privacy checkbox drives the login button's clickable and enabled state through
 * a listener set in the constructor.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drarano.allnetlogin.activity.PrivacyView;
import com.drarano.allnetlogin.sdk.util.ScreenUtils;

public class AuthLayout extends ViewGroup {

    public final LoginButton loginButton;

    public final NumberView numberView;

    public final PrivacyView privacyView;

    public AuthLayout(Context context,
                      LoginButton.Params loginButtonParams,
                      NumberView.Params numberViewParams,
                      PrivacyView.PrivacyParams privacyViewParams) {
        super(context);
        //^1 登录按钮
        this.loginButton = new LoginButton(getContext(), loginButtonParams);
        //^2 号码
        this.numberView = new NumberView(getContext(), numberViewParams);
        //^3 协议
        this.privacyView = new PrivacyView(getContext(), privacyViewParams);
        // Children are added in this order, so the login button draws above the others where they
        // overlap.
        addView(privacyView);
        addView(numberView);
        addView(loginButton);
        // Each checkbox change enables or disables the button. The button's initial state comes
        // from its own Params, not from this listener.
        privacyView.setCheckedChangeListener(new PrivacyView.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean state) {
                // 设置登录按钮的状态
                AuthLayout.getLoginButton(AuthLayout.this).setClickableAndEnabled(state);
            }
        });
    }

    /**
     * 获取按钮
     */
    public static LoginButton getLoginButton(AuthLayout layout) {
        // Static accessor that the anonymous listener uses to reach the button.
        return layout.loginButton;
    }

    /**
     * 设置登录点击监听器
     */
    public void setOnLoginClickListener(View.OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }

    /**
     * 获取隐私协议检查框状态
     */
    public boolean isPrivacyChecked() {
        return privacyView.isChecked();
    }


    /**
     * 测量loginButton
     */
    public final void measureLoginButton(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent width is converted to dp so it can be combined with the dp margins from
        // Params.
        int sWidth = ScreenUtils.px2dp(getContext(), MeasureSpec.getSize(widthMeasureSpec));
        LoginButton.Params params = loginButton.getParams();
        int marginLeft = params.getMarginLeft();
        int marginRight = params.getMarginRight();
        int buttonWidth = params.getWidth();
        int buttonHeight = params.getHeight();
        // 左右边距都设置时以边距计算宽度
        if (buttonWidth <= 0 && (marginLeft <= 0 || marginRight <= 0)) {
            buttonWidth = 250;
        } else if (marginLeft > 0 && marginRight > 0) {
            buttonWidth = sWidth - marginLeft - marginRight;
        }
        // An unset height falls back to 36dp.
        if (buttonHeight <= 0) {
            buttonHeight = 36;
        }
        // EXACTLY forces the button to the computed size, whatever its text needs.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(getContext(), buttonWidth), MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(getContext(), buttonHeight), MeasureSpec.EXACTLY);
        loginButton.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * 布局loginButton
     */
    public final void layoutLoginButton(int width, int height, int center) {
        LoginButton.Params params = loginButton.getParams();
        int w = loginButton.getMeasuredWidth();
        int h = loginButton.getMeasuredHeight();
        // The default position is the vertical center. Horizontally the button is always centered
        // on the given center x.
        int t = (height / 2) - (h / 2);
        int l = center - (w / 2);
        int r = l + w;
        int b = 0;

        // A top offset takes priority over a bottom offset. Each is a dp distance from the
        // layout's top or bottom edge.
        if (params.offsetY > 0) {
            t = ScreenUtils.dp2px(getContext(), params.offsetY);
            b = t + h;
            // Clamping first pulls an overflowing bottom back inside, then raises a negative top
            // to 0. For example, height 800px, h 100px and a top offset of 750px give b 850, so t
            // becomes 700. If the button is taller than the layout, the top check runs last and
            // the button sticks out at the bottom.
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else if (params.offsetYBottom > 0) {
            t = height - h - ScreenUtils.dp2px(getContext(), params.offsetYBottom);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else {
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        }
        loginButton.layout(l, t, r, b);
    }

    /**
     * 测量numberView
     */
    public final void measureNumberView(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST lets the number view wrap its text within the whole parent size.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        numberView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * 布局numberView
     */
    public final void layoutNumberView(int width, int height, int center) {
        NumberView.Params params = numberView.getParams();
        int w = numberView.getMeasuredWidth();
        int h = numberView.getMeasuredHeight();
        // By default the number sits 60dp above the vertical center, higher than the centered
        // login button.
        int space = ScreenUtils.dp2px(getContext(), 60.0F);
        int t = (height / 2) - (h / 2) - space;
        int l = center - (w / 2);
        int r = l + w;
        int b = 0;

        // Uses the same top-offset, bottom-offset, default order and the same clamping as
        // layoutLoginButton.
        if (params.offsetY > 0) {
            t = ScreenUtils.dp2px(getContext(), params.offsetY);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else if (params.offsetYBottom > 0) {
            t = height - h - ScreenUtils.dp2px(getContext(), params.offsetYBottom);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else {
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        }
        numberView.layout(l, t, r, b);
    }

    /**
     * 测量privacyView
     */
    public final void measurePrivacyView(int widthMeasureSpec, int heightMeasureSpec) {
        int sWidth = ScreenUtils.px2dp(getContext(), MeasureSpec.getSize(widthMeasureSpec));
        int sHeight = MeasureSpec.getSize(heightMeasureSpec);
        int privacyRealWidth = 0;
        PrivacyView.PrivacyParams params = privacyView.getParams();
        int marginLeft = params.getMarginLeft();
        // Unset margins default to 16dp each, so a 360dp parent with no margins gives a 328dp-wide
        // view.
        if (marginLeft <= 0) {
            marginLeft = 16;
        }
        int marginRight = params.getMarginRight();
        if (marginRight <= 0) {
            marginRight = 16;
        }
        privacyRealWidth = sWidth - marginLeft - marginRight;
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(getContext(), privacyRealWidth), MeasureSpec.EXACTLY);
        // Height is AT_MOST the parent, so the agreement text can wrap onto as many lines as fit.
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sHeight, MeasureSpec.AT_MOST);
        privacyView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }


    public final void layoutPrivacyView(int width, int height, int center) {
        PrivacyView.PrivacyParams params = privacyView.getParams();
        int w = privacyView.getMeasuredWidth();
        int h = privacyView.getMeasuredHeight();
        int l = center - (w / 2);
        int r = center + (w / 2);
        int t = 0;
        int b = 0;
        // The top offset is used only when no bottom offset is set, so a bottom offset wins when
        // both are given.
        if (params.privacyOffsetY > 0 && params.privacyOffsetYB <= 0) {
            t = ScreenUtils.dp2px(getContext(), params.privacyOffsetY);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else if (params.privacyOffsetYB > 0) {
            t = height - h - ScreenUtils.dp2px(getContext(), params.privacyOffsetYB);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        } else {
            // With no offset set, the view sits 16dp above the bottom edge.
            t = height - h - ScreenUtils.dp2px(getContext(), 16.0F);
            b = t + h;
            if (b > height) {
                t = height - h;
                b = t + h;
            }
            if (t < 0) {
                t = 0;
                b = t + h;
            }
        }
        privacyView.layout(l, t, r, b);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局总容器
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Horizontal center shared by all three children.
        int center = width / 2;
        // 布局LoginButton
        layoutLoginButton(width, height, center);
        // 布局NumberView
        layoutNumberView(width, height, center);
        // 布局PrivacyView
        layoutPrivacyView(width, height, center);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs go unchanged to each child measurer, and each one builds its own
        // child spec from them.
        measureLoginButton(widthMeasureSpec, heightMeasureSpec);
        measureNumberView(widthMeasureSpec, heightMeasureSpec);
        measurePrivacyView(widthMeasureSpec, heightMeasureSpec);
        // 设置尺寸
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }
}
