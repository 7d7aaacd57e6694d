/*
 * Extends ListView with a pull-down refresh header, a load-more footer and an optional swipe-left
 * delete area on rows. Touch events drive a header state machine (DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH, REFRESHING), and the header's top padding reveals it as the finger moves.
 * Scroll callbacks detect when the bottom is reached and move the footer between its done and
 * loading states. Both actions call an OnGListViewListener, and the caller must answer with
 * onRefreshComplete or onLoadMoreComplete to reset the state. When a parent ScrollView is given,
 * the list stops the parent intercepting touches on touch down and measures itself tall enough to
 * show every row.
 */
package com.daldemex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilerio.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 刷新和加载更多自定义
 */
public class ScrollListView extends ListView implements AbsListView.OnScrollListener {

	// 下拉刷新
	private static final int RATIO = 3;
	/**
	 * Header states held in headState. The shown code assigns only RELEASE_TO_REFRESH,
	 * PULL_TO_REFRESH, REFRESHING and DONE; LOADING is only compared against.
	 */
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	private static final int LOADING = 4;
	private static final String DATE_FORMAT = "yyyy年MM月dd日 HH:mm";
	private LayoutInflater inflater;
	private LinearLayout headView;
	protected TextView tipsTextView;
	protected TextView lastUpdatedTextView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private RotateAnimation arrowAnim;
	private RotateAnimation arrowReverseAnim;
	/**
	 * True once startY holds the start of the current pull gesture. It is reset on ACTION_UP.
	 */
	private boolean isRecored;
	private int headViewWidth;
	private int headViewHeight;
	/**
	 * Y of the touch where the pull began. Drag distance is measured from here and divided by
	 * RATIO.
	 */
	private int startY;
	/**
	 * First visible position from onScroll. A pull is only recorded while this is 0, meaning the
	 * header row is at the top.
	 */
	private int firstItemIndex;
	private int headState;
	/**
	 * Set when the drag passes the release threshold, so that dropping back to PULL_TO_REFRESH
	 * plays the reverse arrow animation once.
	 */
	private boolean isBack;
	private OnGListViewListener refreshListener;
	// 上拉加载
	private OnGListViewListener loadMoreListener;
	private View endRootView;
	private ProgressBar endLoadProgressBar;
	protected TextView endLoadTipsTextView;
	/**
	 * Both values subtract 2 for the header and footer rows, so lastItemIndex equals count exactly
	 * when the last row is on screen.
	 */
	private int lastItemIndex;
	private int count;
	private boolean enoughCount;
	/**
	 * Footer state: one of the ENDINT_ values. While it is ENDINT_LOADING, further loads and
	 * pull-to-refresh are blocked.
	 */
	private int endState;
	private static final int ENDINT_LOADING = 1;
	private static final int ENDINT_MANUAL_LOAD_DONE = 2;
	private static final int ENDINT_AUTO_LOAD_DONE = 3;
	private boolean canLoadMore = false;
	private boolean canRefresh = false;
	private boolean isAutoLoadMore = false;
	/**
	 * Cleared while the user pulls the header, so that the next idle stop at the bottom only
	 * re-arms it and does not trigger a load.
	 */
	private boolean loadMore = true;
	/**
	 * Read only when the footer is created. If it is false, endLoadTipsTextView stays null.
	 */
	private boolean endLoadTipsFlg = true;
	/**
	 * When true, done states in auto mode show the "click to load more" tip. setFooterTips clears
	 * it.
	 */
	private boolean changeTipsFlg = true;
	// 其他
	private ScrollView parentScrollView;

	public ScrollListView(Context context) {
		super(context);
		init(context);
	}

	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 把父ScrollView的引用传给该自定义Viewgroup
	 */
	public void onScrollView(ScrollView parentScrollView) {
		// Without this reference, the touch-interception handling in onInterceptTouchEvent is
		// skipped.
		this.parentScrollView = parentScrollView;
	}

	/**
	 * Passing false makes the parent ScrollView stop intercepting, so this list keeps the vertical
	 * drag. The caller must have set parentScrollView first.
	 */
	private void setParentScrollAble(boolean flag) {
		/** 这里的parentScrollView就是我们在外面传递进来的父ScrollView **/
		parentScrollView.requestDisallowInterceptTouchEvent(!flag);
	}

	// Measure with a very large AT_MOST height so all items show inside a parent ScrollView
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30-bit size field of a MeasureSpec;
		// Integer.MAX_VALUE itself would spill into the mode bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * The order matters: the header must exist before anything touches its views, and this class
	 * registers itself as its own scroll listener.
	 */
	private void init(Context context) {
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		addHeadView();
		setOnScrollListener(this);
		initPullImageAnimation(0);
	}

	/**
	 * 是否加载更多
	 */
	public boolean isCanLoadMore() {
		return canLoadMore;
	}

	/**
	 * 是否显示加载更多
	 * 
	 * @param canLoadMore 是否能加载更多
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		// A footer is only added when none exists. Turning loading off removes the footer but
		// keeps the endRootView reference.
		if (this.canLoadMore && getFooterViewsCount() == 0) {
			addFooterView();
		} else if (!this.canLoadMore && this.endRootView != null) {
			this.removeFooterView(endRootView);
		}
	}

	/**
	 * 是否需要刷新
	 */
	public boolean isCanRefresh() {
		return canRefresh;
	}

	/**
	 * 是否需要刷新
	 * 
	 * @param canRefresh 是否需要刷新
	 */
	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/**
	 * 是否自动加载更多
	 */
	public boolean isAutoLoadMore() {
		return isAutoLoadMore;
	}

	/**
	 * 是否自动加载更多
	 * 
	 * @param isAutoLoadMore 是否自动加载更多
	 */
	public void setAutoLoadMore(boolean isAutoLoadMore) {
		this.isAutoLoadMore = isAutoLoadMore;
	}

	private void addHeadView() {
		// The header is measured up front so its height is known before layout. A negative top
		// padding of that height hides it above the first row.
		headView = (LinearLayout) inflater.inflate(R.layout.glistview_head, null);
		arrowImageView = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		arrowImageView.setMinimumWidth(70);
		arrowImageView.setMinimumHeight(50);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedTextView = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);
		measureView(headView);
		headViewHeight = headView.getMeasuredHeight();
		headViewWidth = headView.getMeasuredWidth();
		headView.setPadding(0, -1 * headViewHeight, 0, 0);
		headView.invalidate();
		// Passing false makes the header row not selectable, so taps on it do not count as item
		// clicks.
		addHeaderView(headView, null, false);
		headState = DONE;
	}

	/**
	 * Builds the footer and starts it in the done state that matches the current auto-load mode.
	 * Clicks load more unless a load is already running, or, when refresh is enabled, while the
	 * header is refreshing.
	 */
	private void addFooterView() {
		endRootView = (View) inflater.inflate(R.layout.glistview_footer, null);
		endRootView.setVisibility(View.VISIBLE);
		endLoadProgressBar = (ProgressBar) endRootView.findViewById(R.id.pull_to_refresh_progress);
		if (endLoadTipsFlg) {
			endLoadTipsTextView = (TextView) endRootView.findViewById(R.id.load_more);
		}
		endRootView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (canLoadMore) {
					if (canRefresh) {
						if (endState != ENDINT_LOADING && headState != REFRESHING) {
							endState = ENDINT_LOADING;
							onLoadMore();
						}
					} else {
						if (endState != ENDINT_LOADING) {
							endState = ENDINT_LOADING;
							onLoadMore();
						}
					}
				}
			}
		});
		addFooterView(endRootView);
		if (isAutoLoadMore) {
			endState = ENDINT_AUTO_LOAD_DONE;
		} else {
			endState = ENDINT_MANUAL_LOAD_DONE;
		}
	}

	/**
	 * A duration of 0 or less falls back to 250 ms. Both rotations pivot on the arrow's centre and
	 * keep their end angle (fill after), so the arrow stays flipped between state changes.
	 */
	private void initPullImageAnimation(int duration) {
		if (duration <= 0) {
			duration = 250;
		}
		LinearInterpolator lir = new LinearInterpolator();
		arrowAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		arrowAnim.setInterpolator(lir);
		arrowAnim.setDuration(duration);
		arrowAnim.setFillAfter(true);
		arrowReverseAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		arrowReverseAnim.setInterpolator(lir);
		arrowReverseAnim.setDuration(duration);
		arrowReverseAnim.setFillAfter(true);
	}

	/**
	 * Measures a view that has not been laid out yet. A positive layout height is used exactly,
	 * and anything else is measured unbounded, so the view reports its natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstItemIndex = firstVisibleItem;
		// Example: 10 data rows plus header and footer gives total 12. With first 4 and visible 8,
		// lastItemIndex is 10 and count is 10, so the bottom has been reached.
		this.lastItemIndex = firstVisibleItem + visibleItemCount - 2;
		this.count = totalItemCount - 2;
		if (totalItemCount > visibleItemCount) {
			enoughCount = true;
		} else {
			enoughCount = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (canLoadMore) {
			// A load starts only when scrolling stops at the bottom and no load is running. In
			// manual mode the footer just shows its done state and waits for a click.
			if (lastItemIndex == count && scrollState == SCROLL_STATE_IDLE && endState != ENDINT_LOADING) {
				if (isAutoLoadMore) {
					if (canRefresh) {
						if (headState != REFRESHING) {
							if (loadMore) {
								endState = ENDINT_LOADING;
								onLoadMore();
								changeEndViewByState();
							}
						}
						// Runs whether or not the header was refreshing, so one skipped stop after
						// a pull re-arms auto loading.
						loadMore = true;
					} else {
						endState = ENDINT_LOADING;
						onLoadMore();
						changeEndViewByState();
					}
				} else {
					endState = ENDINT_MANUAL_LOAD_DONE;
					changeEndViewByState();
				}
			}
		} else {
			// The footer is hidden and removed once when loading is off, even if
			// setCanLoadMore(false) was not called.
			if (endRootView != null && endRootView.getVisibility() == View.VISIBLE) {
				endRootView.setVisibility(View.GONE);
				removeFooterView(endRootView);
			}
		}
	}

	private void changeEndViewByState() {
		if (canLoadMore) {
			switch (endState) {
			case ENDINT_LOADING:
				if (endLoadTipsTextView != null) {
					// onLoadMore has already set the loading text and shown the progress bar, so
					// when the text matches, nothing more needs to be done.
					if (endLoadTipsTextView.getText().toString().equals(getResources().getString(R.string.glistview_doing_end_refresh))) {
						return;
					} else {
						endLoadTipsTextView.setText(R.string.glistview_doing_end_refresh);
						endLoadTipsTextView.setVisibility(View.VISIBLE);
					}
				}
				endLoadProgressBar.setVisibility(View.VISIBLE);
				break;
			case ENDINT_MANUAL_LOAD_DONE:
			case ENDINT_AUTO_LOAD_DONE:
				// In manual mode the tip text is left unchanged; only auto mode picks between the
				// first-time and has-data tips.
				if (endLoadTipsTextView != null) {
					if (isAutoLoadMore) {
						if (changeTipsFlg) {// 第一次加载显示，点击更多
							endLoadTipsTextView.setText(R.string.glistview_end_click_load_more);
						} else {// 成功加载
							endLoadTipsTextView.setText(R.string.glistview_load_more_has_data_tips);
						}
					}
					endLoadTipsTextView.setVisibility(View.VISIBLE);
				}
				endLoadProgressBar.setVisibility(View.GONE);
				endRootView.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Swipe-to-delete state: the row under the current touch down and the row from the previous
	 * one. mFirstX and mFirstY are set in onInterceptTouchEvent.
	 */
	private View mCurrentItemView;
	private View mPreItemView;
	private float mFirstX;
	private float mFirstY;
	private boolean mIsHorizontal;
	private boolean isShown;
	private boolean rightView = false;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 滑动删除
		if (rightView) {
			float currentX = ev.getX();
			float currentY = ev.getY();

			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 之前显示的右侧区域先隐藏
				if (isShown) {
					hiddenRight(mPreItemView);
				}

				if (mIsHorizontal) {
					// Example: a touch down at x=200 and up at x=160 is 40 px to the left, so the
					// delete area of the touched row is shown.
					if (mFirstX - currentX > 30) {
						showRight(mCurrentItemView);
						// Returning here skips the pull handling and super, so the list does not
						// receive this up event when the delete area is revealed.
						return true;
					} else {
						hiddenRight(mCurrentItemView);
						// A rightward drag of more than 30 px is a swipe too, not a row click.
						if (currentX - mFirstX > 30) {
							return true;
						}
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:

				// 是否是横向滑动
				mIsHorizontal = isHorizontalDirectionScroll(currentX - mFirstX, currentY - mFirstY);
				if (!mIsHorizontal) {
					break;
				}
				
				// When a horizontal swipe starts on a different row, the delete area still open on
				// the previous row is closed.
				if (mIsHorizontal) {
					if (isShown) {
						if (mPreItemView != mCurrentItemView) {
							hiddenRight(mPreItemView);
						}
					}
				} else {
					if (isShown) {
						hiddenRight(mPreItemView);
					}
				}
				break;
			}
		}
		
		// 以下为下拉刷新
		if (!canRefresh) {
			return super.onTouchEvent(ev);
		} else {
			// While the footer is loading, pull-to-refresh is ignored so the two actions never run
			// at the same time.
			if (canLoadMore && endState == ENDINT_LOADING) {
				return super.onTouchEvent(ev);
			} else {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (firstItemIndex == 0 && !isRecored) {
						isRecored = true;
						startY = (int) ev.getY();
					}
					break;
				case MotionEvent.ACTION_UP:
					// Releasing short of the threshold collapses the header. Releasing past it
					// starts the refresh and calls the listener.
					if (headState != REFRESHING && headState != LOADING) {
						if (this.headState == PULL_TO_REFRESH) {
							headState = DONE;
							changeHeaderViewByState();
						}
						if (this.headState == RELEASE_TO_REFRESH) {
							headState = REFRESHING;
							changeHeaderViewByState();
							onRefresh();
						}
					}
					isRecored = false;
					isBack = false;
					break;
				case MotionEvent.ACTION_MOVE:
					int tmpY = (int) ev.getY();
					// Catches a pull that started lower in the list and reached the top during the
					// move.
					if (firstItemIndex == 0 && !isRecored) {
						isRecored = true;
						startY = tmpY;
					}
					// The state checks below run in sequence, so one move can chain transitions.
					// For example, DONE becomes PULL_TO_REFRESH and the padding is applied in the
					// same event. setSelection(0) keeps the list pinned at the top while pulling.
					if (headState != REFRESHING && isRecored && headState != LOADING) {
						if (headState == RELEASE_TO_REFRESH) {
							setSelection(0);
							// Dragging back under one header height returns to PULL_TO_REFRESH.
							// isBack stays true, so the arrow turns back.
							if (((tmpY - startY) / RATIO < headViewHeight) && (tmpY - startY) > 0) {
								headState = PULL_TO_REFRESH;
								changeHeaderViewByState();
							} else if (tmpY - startY <= 0) {
								headState = DONE;
								changeHeaderViewByState();
							}
						}
						if (headState == PULL_TO_REFRESH) {
							loadMore = false;
							setSelection(0);
							// With RATIO 3 and a 60 px header, a drag of 180 px gives 60, which
							// reaches the threshold and switches to RELEASE_TO_REFRESH.
							if ((tmpY - startY) / RATIO >= headViewHeight) {
								headState = RELEASE_TO_REFRESH;
								isBack = true;
								changeHeaderViewByState();
							} else if (tmpY - startY <= 0) {
								headState = DONE;
								changeHeaderViewByState();
							}
						}
						if (headState == DONE) {
							if (tmpY - startY > 0) {
								headState = PULL_TO_REFRESH;
								changeHeaderViewByState();
							}
						}
						if (headState == PULL_TO_REFRESH) {
							// Example: a 60 px header dragged 90 px gets padding -60 + 30 = -30,
							// so half of it shows.
							headView.setPadding(0, -1 * headViewHeight + (tmpY - startY) / RATIO, 0, 0);
						}
						if (headState == RELEASE_TO_REFRESH) {
							headView.setPadding(0, (tmpY - startY) / RATIO - headViewHeight, 0, 0);
						}
					}
					break;
				}
				return super.onTouchEvent(ev);
			}
		}
	}

	private void changeHeaderViewByState() {
		switch (headState) {
		case RELEASE_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(arrowAnim);
			tipsTextView.setText(R.string.glistview_release_refresh);
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(arrowReverseAnim);
				tipsTextView.setText(R.string.glistview_pull_to_refresh);
			} else {
				tipsTextView.setText(R.string.glistview_pull_to_refresh);
			}
			break;
		case REFRESHING:
			// Zero padding shows the whole header while the refresh runs. DONE puts the negative
			// padding back to hide it again.
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText(R.string.glistview_doing_head_refresh);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		case DONE:
			headView.setPadding(0, -1 * headViewHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.arrow);
			tipsTextView.setText(R.string.glistview_pull_to_refresh);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Null is ignored, so this cannot clear a listener or turn refreshing off.
	 */
	public void setOnRefreshListener(OnGListViewListener refreshListener) {
		if (refreshListener != null) {
			setCanRefresh(true);
			this.refreshListener = refreshListener;
		}
	}

	/**
	 * Also turns on auto loading. The footer is added only when no footer exists yet, so calling
	 * this again does not add a second one.
	 */
	public void setOnLoadMoreListener(OnGListViewListener loadMoreListener) {
		if (loadMoreListener != null) {
			setCanLoadMore(true);
			setAutoLoadMore(true);
			this.loadMoreListener = loadMoreListener;
			if (canLoadMore && getFooterViewsCount() == 0) {
				addFooterView();
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * 定位到指定item
	 * 
	 * @param position 需要显示的位置
	 */
	@SuppressWarnings("deprecation")
	public void setDispayItem(int position) {
		setSelection(position);
	}

	/**
	 * 尾部加载显示状态
	 * 
	 * @param status 显示的状态，如：View.GONE
	 */
	public void setChangeEndView(int status) {
		// Needs the footer to exist, which happens through setCanLoadMore(true) or
		// setOnLoadMoreListener.
		endRootView.setVisibility(status);
	}

	/**
	 * Must be called after a refresh ends. Until then headState stays REFRESHING and every later
	 * pull is ignored.
	 */
	public void onRefreshComplete() {
		headState = DONE;
		lastUpdatedTextView.setText(getResources().getString(R.string.glistview_refresh_lasttime)
				+ new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date()));
		changeHeaderViewByState();
	}

	@SuppressWarnings("deprecation")
	private void onLoadMore() {
		if (loadMoreListener != null) {
			if (endLoadTipsTextView != null) {
				endLoadTipsTextView.setText(R.string.glistview_doing_end_refresh);
				endLoadTipsTextView.setVisibility(View.VISIBLE);
			}
			endLoadProgressBar.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}

	/**
	 * Must be called after each load. Otherwise endState stays ENDINT_LOADING, which blocks later
	 * loads and pull-to-refresh.
	 */
	public void onLoadMoreComplete() {
		if (isAutoLoadMore) {
			endState = ENDINT_AUTO_LOAD_DONE;
		} else {
			endState = ENDINT_MANUAL_LOAD_DONE;
		}
		changeEndViewByState();
	}

	/**
	 * This overloads ListView.setAdapter(ListAdapter) instead of overriding it, so the timestamp
	 * is set only when the argument's static type is BaseAdapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		lastUpdatedTextView.setText(getResources().getString(R.string.glistview_refresh_lasttime)
				+ new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date()));
		super.setAdapter(adapter);
	}
	
	/**
	 * 滑动删除附加功能
	 */
	public void showRightView() {
		this.rightView = true;
	}
	
	/**
	 * 显示右边区域
	 * @param view
	 */
	private void showRight(View view) {
		// Rows without a view with the delete-area id are left alone. isShown records that one
		// area is open so it can be closed later.
		if (view == null)
			return;
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.store_right_item_delete);
		if (layout == null)
			return;
		layout.setVisibility(View.VISIBLE);
		isShown = true;
	}

	/**
	 * 隐藏右边区域
	 * @param view
	 */
	private void hiddenRight(View view) {
		if (view == null)
			return;
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.store_right_item_delete);
		if (layout == null)
			return;
		layout.setVisibility(View.GONE);
		isShown = false;
	}	
	
	/**
	 * 横向方向滑动判断，通过X，Y轴坐标差值判断；只有明显的垂直移动（y方向大于30且大于x的两倍）才不算横向
	 */
	private boolean isHorizontalDirectionScroll(float x, float y) {
		// Starts as true, so only a clearly vertical move returns false. Examples: x=40, y=10 is
		// horizontal; x=10, y=40 is vertical; x=20, y=20 stays horizontal.
		boolean isHorizontal = true;

		if ((Math.abs(x) > 30) && (Math.abs(x) > (Math.abs(y) * 2))) { // 水平移动
			isHorizontal = true;
		} else if (Math.abs(y) > 30) {
			if (Math.abs(y) > (Math.abs(x) * 2)) { // 垂直移动
				isHorizontal = false;
			}
		}

		return isHorizontal;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentScrollView != null) {
			switch (ev.getAction()) {
			// ACTION_UP is not handled here, so the parent only regains interception on cancel.
			case MotionEvent.ACTION_CANCEL:
				// 事件取消时，让父ScrollView重新获得滚动权限
				setParentScrollAble(true);
				break;
			case MotionEvent.ACTION_DOWN:
				// 当手指触摸listview时，让父ScrollView交出ontouch权限，也就是让父scrollview停住不能滚动
				setParentScrollAble(false);
				break;
			}
		}
		if (!rightView) {
			return super.onInterceptTouchEvent(ev);
		}
		
		float currentX = ev.getX();
		float currentY = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mIsHorizontal = false;
			mFirstX = currentX;
			mFirstY = currentY;
			// pointToPosition returns -1 off the rows, and then both row references are kept. The
			// child index is position minus first visible, so position 7 with first visible 5 is
			// child 2.
			int mCurrentPosition = pointToPosition((int) currentX, (int) currentY);
			if (mCurrentPosition >= 0) {
				mPreItemView = mCurrentItemView;
				mCurrentItemView = getChildAt(mCurrentPosition - getFirstVisiblePosition());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			
			float dx = currentX - mFirstX;
			float dy = currentY - mFirstY;
			// Once both axes have moved at least 5 px, the rest of the gesture is intercepted and
			// goes to onTouchEvent.
			if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
				return true;
			}
			
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isShown) {
				if (mPreItemView != mCurrentItemView) {
					hiddenRight(mPreItemView);
				}
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}	
	
	/**
	 * 交互监听
	 */
	public interface OnGListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * 是否显示加载更多（上拉）的提示语
	 * 
	 * @param isEndLoadTips true 显示，false 不显示
	 */
	public void setEndLoadTips(boolean isEndLoadTips) {
		this.endLoadTipsFlg = isEndLoadTips;
	}

	/**
	 * 是否激活上拉
	 * 
	 * @param clickable true 激活，false 不激活
	 */
	public void setEndViewEnabled(boolean clickable) {
		endRootView.setEnabled(clickable);
	}

	/**
	 * 设置底部显示内容
	 * 
	 * @param str 提示内容
	 */
	public void setFooterTips(String str) {
		changeTipsFlg = false;
		// Needs the footer to have been created with endLoadTipsFlg true, since the tip view is
		// null otherwise. It also switches auto-mode done states to the has-data tip.
		endLoadTipsTextView.setText(str);
	}

	/**
	 * 有数据时设置底部显示内容为默认提示
	 */
	public void hasData() {
		setAutoLoadMore(true);
		setFooterTips(getResources().getString(R.string.glistview_load_more_has_data_tips));
	}

	/**
	 * 无数据时设置底部显示内容为默认提示
	 */
	public void notData() {
		// With auto mode off, stopping at the bottom no longer loads; a load needs a footer click.
		setAutoLoadMore(false);
		setFooterTips(getResources().getString(R.string.glistview_load_more_not_data_tips));
	}
}
