/*
 * Shows a paged carousel of card images with a row of dot indicators, and advances one page every
 * three seconds. setImageResources builds one dot per card and a new ImageCycleAdapter. The
 * adapter reports Integer.MAX_VALUE pages, so each page position maps to a card by position modulo
 * the card count. Auto-advance runs on mHandler: a tick moves the pager one item, and the page
 * change listener restarts the wait once scrolling settles. Touching the pager holds the timer
 * until the finger lifts or the gesture is cancelled, and image loading and clicks are handed to
 * the caller's ImageCycleViewListener.
 */
package com.brilerio.custom;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brilerio.R;
import com.daldemex.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CycleImageView extends LinearLayout {
    private Context mContext;
    private ViewPager mAdvPager = null;
    private ImageCycleAdapter mAdvAdapter;
    private ImageView mImageView = null;
    /**
     * One indicator dot per card, in card order. It stays null until setImageResources first gets
     * a non-empty list, and the timer does nothing while it is null.
     */
    private ImageView[] mImageViews = null;
    private int mImageIndex = 0;
    private float mScale;
    private int imageCount = 0;
    private ViewGroup mGroup;
    private List<JSONObject> cards;
    private boolean isInteract = false;

    private Handler mHandler = new Handler();

    public CycleImageView(Context context) {
        super(context);
        init(context);
    }

    public CycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CycleImageView(Context context, AttributeSet attrs, int pDefStyle) {
        super(context, attrs, pDefStyle);
        init(context);
    }

    public void setIsFromInteract(boolean isFromInteract){
        isInteract = isFromInteract;
    }

    private void init(Context context) {
        this.mContext = context;

        mScale = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_startad_pager, this);
        mAdvPager = (ViewPager) findViewById(R.id.viewpager);
        mAdvPager.setOnPageChangeListener(new GuidePageChangeListener());

        // Returning false leaves the event to the pager, so swiping still works. Any action other
        // than release or cancel holds the timer, so it cannot move the page under the finger.
        mAdvPager.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //开始图片滚动
                        startImageTimerTask();
                        break;
                    default:
                        //停止图片滚动
                        stopImageTimerTask();
                        break;
                }
                return false;
            }
        });

        mGroup = (ViewGroup) findViewById(R.id.circles);
    }

    private boolean isStop;

    /**
     * A null or empty list only hides the view and returns, and the earlier dots and adapter stay
     * in place. Otherwise the first dot starts active and the timer starts, so the first automatic
     * move comes three seconds later.
     */
    public void setImageResources(List<JSONObject> cards, ImageCycleViewListener listener) {
        this.cards = cards;
        if(cards != null && cards.size() > 0){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
            return;
        }
        // 清除所有子视图
        mGroup.removeAllViews();
        // 图片广告数量
        imageCount = cards.size();
        mImageViews = new ImageView[imageCount];
        for (int i = 0; i < imageCount; i++) {

            mImageView = new ImageView(mContext);
            // Dots are 5dp square with 3dp padding, rounded to pixels. At density 2.0, 5*2+0.5 =
            // 10.5 truncates to 10 px, and the padding comes to 6 px.
            int imageParams = (int) (mScale * 5 + 0.5f);
            int imagePadding = (int) (mScale * 3 + 0.5f);
            LayoutParams lp = new LayoutParams(
                    imageParams, imageParams);
            // 设置view的左边距
            lp.leftMargin = DensityUtils.dip2px(mContext,10);

            mImageView.setScaleType(ImageView.ScaleType.CENTER);
            mImageView.setLayoutParams(lp);
            mImageView.setPadding(imagePadding, imagePadding, imagePadding,
                    imagePadding);

            mImageViews[i] = mImageView;

            if (i == 0) {
                mImageViews[i]
                        .setBackgroundResource(R.drawable.active_dot);
            } else {
                mImageViews[i]
                        .setBackgroundResource(R.drawable.dots);
            }
            mGroup.addView(mImageViews[i]);

        }


        JSONObject jsonObject = cards.get(0);

        mAdvAdapter = new ImageCycleAdapter(mContext, this.cards,
                listener);
        mAdvPager.setAdapter(mAdvAdapter);
        startImageTimerTask();

    }


    /**
     * 开始图片滚动任务
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 停止图片滚动任务
     */
    public void stopImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始图片滚动任务
     */
    private void startImageTimerTask() {
        // Cancelling first keeps at most one pending tick, so repeated starts from touches and
        // scroll-state changes don't stack up.
        stopImageTimerTask();
        // 图片每3秒滚动一次
        mHandler.postDelayed(mImageTimerTask, 3000);
    }

    /**
     * 停止图片滚动任务
     */
    private void stopImageTimerTask() {
        isStop = true;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * With fewer than two cards there is nothing to rotate. Each tick moves one item forward, and
     * the idle callback in onPageScrollStateChanged schedules the next one.
     */
    private Runnable mImageTimerTask = new Runnable() {
        public void run() {
            if (mImageViews != null) {

                if (imageCount < 2){
                    return;
                }
                mAdvPager.setCurrentItem(mAdvPager.getCurrentItem() + 1);
                if(!isStop) {
                    mHandler.postDelayed(mImageTimerTask, 3000);
                }
            }
        }
    };
    /**
     * 轮播控件的监听事件
     *
     *
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This fires after both automatic and user swipes settle, so every finished page change
         * waits a fresh three seconds.
         */
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                startImageTimerTask();
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Maps the virtual page to a card index and highlights only that dot. With 3 cards, page 7
         * gives 7 % 3 = 1, so the second dot becomes active.
         */
        public void onPageSelected(int pos) {
            int selectItems = pos % mImageViews.length;
            mImageIndex = selectItems;
            mImageViews[selectItems]
                    .setBackgroundResource(R.drawable.active_dot);
            for (int i = 0; i < mImageViews.length; i++) {
                if (selectItems != i) {
                    mImageViews[i]
                            .setBackgroundResource(R.drawable.dots);
                }
            }
        }

    }

    /**
     * 轮播控件的适配器
     *
     *
     */
    private class ImageCycleAdapter extends PagerAdapter {
        private Context mContext;
        /**
         * Holds views removed in destroyItem; instantiateItem takes from it before creating a new
         * view.
         */
        private ArrayList<SimpleDraweeView> mImageViewCacheList;
        private List<JSONObject> cards = new ArrayList<>();
        private ImageCycleViewListener mImageCycleViewListener;

        public ImageCycleAdapter(Context context, List<JSONObject> cards,
                                 ImageCycleViewListener listener) {
            this.mContext = context;
            this.cards = cards;
            mImageCycleViewListener = listener;
            mImageViewCacheList = new ArrayList<SimpleDraweeView>();
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Reuses or builds a view for the card at position % cards.size(). A reused view gets a
         * fresh click listener and tag. If the card has no string imgUrl, getString throws, the
         * trace is printed and null is returned without adding a view.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            JSONObject jsonObject = cards.get(position % cards.size());
            final SimpleDraweeView imageView;
            final String imgUrl;

            try {
                imgUrl = jsonObject.getString("imgUrl");
                if (!mImageViewCacheList.isEmpty()) {
                    // 复用已回收的视图
                    imageView = mImageViewCacheList.remove(0);

                } else {
                    imageView = new SimpleDraweeView(mContext);
                    imageView.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                }


                imageView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Reports the card index rather than the virtual page, so a tap on page 7
                        // with 3 cards reports 1.
                        mImageCycleViewListener.onImageClick(position
                                % cards.size(), v);
                    }
                });

                imageView.setTag(imgUrl);
                container.addView(imageView);

                mImageCycleViewListener.displayImage(imgUrl, imageView);

                return imageView;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Takes the page out of the pager and keeps it for reuse by a later page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            SimpleDraweeView view = (SimpleDraweeView) object;

            mAdvPager.removeView(view);
            if (view != null) {
                mImageViewCacheList.add(view);
            }

        }

    }

    /**
     * 轮播控件的监听事件
     *
     *
     */
    public static interface ImageCycleViewListener {

        /**
         * 单击图片事件
         *
         * @param position
         * @param imageView
         */
        public void onImageClick(int position, View imageView);

        /**
         * Called once per instantiated page with that card's imgUrl, which is also the view's tag.
         */
        public void displayImage(String imageURL, SimpleDraweeView imageView);

    }
}
