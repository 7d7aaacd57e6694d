/*
 * Flies a fresh icon from a tapped view toward a target view over a transparent layout laid on the
 * activity's decor view. startAnim reads the tapped view's window position and builds the icon.
 * setAnim creates the overlay, places the icon at that position with margins, and runs a linear
 * horizontal move combined with an accelerating vertical move, which together trace a curve. When
 * the animation ends the icon is hidden and the overlay removed. setTargetView must be called
 * before startAnim, since the end point is read from targetView.
 */
package com.daldemex.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilerio.R;
import com.daldemex.view.BaseActivity;

/**
 * 抛物线动画
 */
public class ParabolaAnimUtils {

    private BaseActivity activity;
    private Context context;
    /**
     * End point of the flight, read on each startAnim.
     */
    private View targetView;
    /**
     * Most recent overlay; replaced on each call, while each overlay removes itself when its own
     * animation ends.
     */
    private ViewGroup anim_mask_layout;

    public ParabolaAnimUtils(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void startAnim(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);// 获取点击的图片的在窗体中位置
        ImageView img = new ImageView(context);
        // A new ImageView per call, so overlapping taps each get their own icon and overlay.
        img.setImageResource(R.drawable.store_player_widget);

        setAnim(img, loc);// 执行动画
    }

    private void setAnim(final View view, int[] loc) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(view);// 把动画视图放入动画容器

        // Returns the same view, now carrying margins that put it at the tap position inside the
        // overlay.
        final View animView = addViewToAnimLayout(anim_mask_layout, view, loc);
        int[] targetViewLoc = new int[2];
        targetView.getLocationOnScreen(targetViewLoc);// 在整个屏幕位置
        // Offsets from start to target. Example: a tap at (100, 400) and a target at (900, 1700)
        // give xCircle 800 and yCircle 1300.
        int xCircle = targetViewLoc[0] - loc[0];// 水平位移
        int yCircle = targetViewLoc[1] - loc[1];// 垂直位移

        TranslateAnimation translationX = new TranslateAnimation(0.0F, xCircle, 0.0F, 0.0F);// 平移动画
        translationX.setInterpolator(new LinearInterpolator());// 匀速插值器
        translationX.setRepeatCount(0);// 重复次数
        translationX.setFillAfter(true);// 动画结束后保持最后一帧
        final TranslateAnimation translationY = new TranslateAnimation(0.0F, 0.0F, 0.0F, yCircle);
        // Linear x with accelerating y makes the icon drift sideways at a steady speed while
        // falling faster, bending the path into a curve.
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.setRepeatCount(0);// 设置动画重复次数
        translationX.setFillAfter(true);
        // false keeps each child's own interpolator instead of one shared by the set.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translationY);
        set.addAnimation(translationX);
        // Set on the set, the 800 ms duration applies to both moves, so they finish together.
        set.setDuration(800);// 动画时长
        animView.startAnimation(set);// 动画开始
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The icon is hidden, and its overlay layout taken off the decor view after this frame.
                view.setVisibility(View.GONE);
                // The icon's parent is the overlay built by createAnimLayout.
                final View overlay = (View) view.getParent();
                overlay.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) overlay.getParent()).removeView(overlay);
                    }
                });
            }
        });
    }

    // 创建覆盖在根视图上的透明动画布局
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();// 获取根视图
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);// 设置id
        animLayout.setBackgroundResource(android.R.color.transparent);// 背景透明色
        rootView.addView(animLayout);// 添加到根视图的上面
        return animLayout;
    }

    /**
     * 设置视图在动画布局中的起始位置
     *
     * @param vg
     * @param view
     * @param location
     * @return
     */
    private View addViewToAnimLayout(ViewGroup vg, View view, int[] location) {
        int x = location[0];// 获取坐标
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins inside the full-screen LinearLayout place the icon's top-left corner at the tap
        // coordinates.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }
}
