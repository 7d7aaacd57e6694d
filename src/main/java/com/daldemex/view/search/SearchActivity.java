/*
 * Runs a search screen with three tabs (left, right and pay), each backed by its own fragment and
 * its own startNo/endNo paging window. Typing in the search box sends a suggestion request, and
 * its JSONP-style reply fills a drop-down popup. Picking a suggestion, pressing the keyboard
 * search action or leaving the box commits the text to keywords. toSearch then resets the visible
 * tab's window and calls onHttpRequest, which uses a search endpoint when keywords is non-blank
 * and a browse endpoint otherwise; replies are handled in onHttpSuccess and onHttpFailure, keyed
 * by the same type code. showFramentFlg and clickTag record the visible tab and the last tab
 * loaded, and drive reloads on tab switches and on resume.
 */
package com.daldemex.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.entity.TabEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Type codes passed to onHttpRequest and received back in onHttpSuccess and onHttpFailure.
     * Their values 1 to 3 match showFramentFlg, so toSearch can forward that flag unchanged as the
     * request type.
     */
    private static final int CALLBACK_TYPE_LEFT = 1;
    private static final int CALLBACK_TYPE_RIGHT = 2;
    private static final int CALLBACK_TYPE_PAY = 3;

    private TextView tipsText;
    private ImageView tipsIcon, tipsIcon2;
    private EditText searchEt;
    /**
     * Page size for each tab's window. Every load-more step and every failure rollback moves a
     * window by exactly this amount.
     */
    public static final int lPageNo = 20;
    public static final int rPageNo = 20;
    public static final int pPageNo = 20;

    private SearchLeftFragment leftFragment;
    private SearchRightFragment rightFragment;
    private SearchPayFragment payFragment;
    private Button mPayBtn;
    private TabEntity tabEntity;

    /**
     * Visible tab: 1 for left, 2 for right, 3 for pay. The tag click handlers set it, and toSearch
     * and onFocusChange read it.
     */
    private int showFramentFlg = 1;
    /**
     * Set just before the search box is filled in code, so the TextWatcher skips one suggestion
     * request. onTextChanged resets it after every change.
     */
    private boolean isSeachText = false;

    /**
     * Committed search term, kept apart from the live box text. It changes only when the box loses
     * focus or a suggestion is picked. A blank value switches every tab's request from search mode
     * to browse mode.
     */
    private String keywords = "";
    /**
     * Offset windows sent as startNo and endNo. Each starts at 0 to its page size, and toSearch
     * resets it there.
     */
    private int lStartNo = 0, lEndNo = lPageNo;
    private int rStartNo = 0, rEndNo = rPageNo;
    private int pStartNo = 0, pEndNo = pPageNo;
    /**
     * Last tab whose data was requested through a tag click: 0 for left, 1 for right, 2 for pay.
     * onResume reloads that tab, and the right and pay handlers skip a browse reload when it
     * already matches.
     */
    private int clickTag;
    private RelativeLayout seachBarLayout;
    private ListView searchListView;
    private PopAdapter popAdapter;
    private PopupWindow seachWindow;
    /**
     * Client for the tab-configuration request only; seachData creates a new client on each call.
     */
    private HttpUtils mHttpUtils = new HttpUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_search_activity);
        // findViews must run first because setListeners and the requestTab callback both use the
        // views it looks up, including mPayBtn.
        findViews();
        requestTab();
        setListeners();
        setTopNavTitle(R.string.store_search_title_tips);
        setTopRightBtn1(R.drawable.store_music_icon_btn_high);
        setTopRightBtn2(R.drawable.store_top_acount);
        // The right and pay fragments are added before initLeftFragment, whose call to
        // onClickLeftTag hides them.
        initRightFragment();
        initPayFragment();
        initLeftFragment();
        // onClickLeftTag sends no request while keywords is still empty, so this call loads the
        // left tab's first page in browse mode.
        initLeftData();
    }

    /**
     * Fetches the tab configuration. The pay button is made visible with the server-supplied label
     * only when sovideo is non-empty. A failed or unparsable reply leaves the button as the layout
     * defines it.
     */
    private void requestTab() {
        String tabUrl = "http://ncpa-classic.ixtato.cn/zhuanlan/zhibo/jsonscPAGEwZ6x0biSdtmPj9yQV76i191029/index.json";
        mHttpUtils.send(HttpRequest.HttpMethod.GET, tabUrl, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                tabEntity = JsonAPI.getTabDetails(responseInfo.result);
                if (tabEntity == null)
                    return;
                String sovideo = tabEntity.getSovideo();
                if (!TextUtils.isEmpty(sovideo)) {
                    mPayBtn.setVisibility(View.VISIBLE);
                    mPayBtn.setText(sovideo);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * False until the first onResume finishes, so the load started in onCreate is not repeated.
     * Later resumes, such as returning from the player or user center screens, reload the tab
     * recorded in clickTag.
     */
    private boolean resumeFlag;

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeFlag) {
            if (clickTag == 0) {
                // Only the left tab is cleared before its reload; the right and pay reloads are
                // sent without a clearData call.
                leftFragment.clearData();
                initLeftData();
            } else if (clickTag == 1) {
                initRightData();
            } else if (clickTag == 2) {
                initPayDate();
            }
        }
        resumeFlag = true;
    }

    /**
     * Builds the suggestion popup once. The same window is reused for every query, and only its
     * adapter data changes.
     */
    private void initSeachWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View pView = layoutInflater.inflate(R.layout.view_search_pop, null, false);
        searchListView = (ListView) pView.findViewById(R.id.listView);
        seachWindow = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        seachWindow.setTouchable(true);
        seachWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.seach_window_bg));
        // Not focusable, so the search box keeps focus and the soft keyboard stays up while the
        // list is shown.
        seachWindow.setFocusable(false);
        // Returning false lets each touch reach the popup's own views, so list rows stay
        // clickable.
        seachWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Closes the popup for empty text; otherwise starts a suggestion request. Any exception thrown
     * while building that request also closes the popup.
     */
    private void showOrHideSeachWindow(View view, final CharSequence query) {

        if (TextUtils.isEmpty(query)) {
            seachWindow.dismiss();
        } else {
            try {
                seachData(query);
            } catch (Exception e) {
                seachWindow.dismiss();
            }
        }
    }

    /**
     * Sends the typed text, URL-encoded as UTF-8, to the suggestion service. The popup is shown
     * only if the reply contains the callback name and parses to a non-empty array. A failed
     * request, a missing callback name, a parse error or an empty array dismisses the popup
     * instead.
     */
    private void seachData(final CharSequence query) throws UnsupportedEncodingException {

        HttpUtils httpUtils = new HttpUtils();
        String gUrl = "http://so.ixtato.cn/sapi/clmusic/suggest.php?q=" + URLEncoder.encode(query.toString(), "UTF-8");
        httpUtils.send(HttpRequest.HttpMethod.POST, gUrl, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String msg) {
                seachWindow.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Checked again when the reply arrives: if query is empty by then, the popup is
                // dismissed instead of showing suggestions.
                if (TextUtils.isEmpty(query)) {
                    seachWindow.dismiss();
                    return;
                }

                String groupStr = responseInfo.result;
                if (groupStr.contains("database")) {
                    JSONArray subGroupList = null;
                    try {
                        // A parse exception is only logged. subGroupList stays null, so the branch
                        // below dismisses the popup.
                        subGroupList = parseResultToJSONArray(groupStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (subGroupList != null && subGroupList.size() != 0) {
                        initSeachList(subGroupList);
                        showSeachWindow();
                    } else {
                        seachWindow.dismiss();
                    }
                } else {
                    seachWindow.dismiss();
                }
            }
        });
    }

    /**
     * Shows the popup under the search bar, 20dp in from the left, unless the box already holds
     * the committed keywords. For example, with keywords "abc" the box text "abc" shows nothing,
     * while "abcd" shows the list.
     */
    private void showSeachWindow() {

        if (!TextUtils.isEmpty(keywords)) {
            String tab = searchEt.getText().toString();
            if (!keywords.equals(tab)) {
                seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(this, 20f), 0);
            }
        } else {
            seachWindow.showAsDropDown(seachBarLayout, DensityUtils.dip2px(this, 20f), 0);
        }
    }

    /**
     * The adapter is created on the first non-empty reply and reused after that; setDate swaps in
     * the new array and refreshes the list.
     */
    private void initSeachList(JSONArray subGroupList) {

        if (popAdapter == null) {
            popAdapter = new PopAdapter(subGroupList);
            searchListView.setAdapter(popAdapter);
        } else {
            popAdapter.setDate(subGroupList);
        }
    }

    /**
     * Removes the callback name, then keeps the text between the first "(" and the last ")". For
     * example, database([{"name":"a"}]) becomes [{"name":"a"}], which fastjson parses into a
     * one-item array. If there is no closing bracket, substring throws, and seachData's catch
     * treats the reply as empty.
     */
    private JSONArray parseResultToJSONArray(String result) {
        String replaceStr = result.replaceAll("database", "");
        String jsonStr = replaceStr.substring(replaceStr.indexOf("(") + 1, replaceStr.lastIndexOf(")"));//去除callback=database(
        return JSON.parseArray(jsonStr);
    }

    /**
     * Each of these three starts a request with loading set to true, using the tab's current
     * window; none of them resets the offsets.
     */
    public void initLeftData() {
        onHttpRequest(true, CALLBACK_TYPE_LEFT);
    }

    public void initRightData() {
        onHttpRequest(true, CALLBACK_TYPE_RIGHT);
    }

    public void initPayDate() {
        onHttpRequest(true, CALLBACK_TYPE_PAY);
    }

    /**
     * 主 启动首个Fragment
     */
    private void initLeftFragment() {
        // Adds the left fragment, shows it, and then applies the left tab's state through
        // onClickLeftTag.
        leftFragment = new SearchLeftFragment();
        addFragment(leftFragment, R.id.store_search_fragment);
        hideFragment(rightFragment);
        showFragment(leftFragment);

        onClickLeftTag();
    }

    /**
     * 先判断以前添加过没,未添加过才添加
     */
    private void initRightFragment() {
        if (null == rightFragment) {
            rightFragment = new SearchRightFragment();
            addFragment(rightFragment, R.id.store_search_fragment);
        }
    }

    /**
     * Same add-once guard as initRightFragment, so onClickPayTag can call this on every click
     * without adding a second pay fragment.
     */
    private void initPayFragment() {
        if (null == payFragment) {
            payFragment = new SearchPayFragment();
            addFragment(payFragment, R.id.store_search_fragment);
        }
    }

    @Override
    protected void onClickTopRightBtn1() {
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onClickTopRightBtn2() {
        Intent intent = new Intent(this, UserCenterActivity.class);
        startActivity(intent);
    }


    /**
     * Resets the pay button's checked styling, marks the left tab visible and hides the other two
     * fragments. With committed keywords it reruns the search for this tab. Otherwise it shows the
     * hint text and sends no request, so the list keeps what was loaded before.
     */
    @Override
    protected void onClickLeftTag() {
        super.onClickLeftTag();
        mPayBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPayBtn.setTextColor(getResources().getColor(R.color.white));
        showFramentFlg = 1;
        // Unlike the right and pay handlers, this sets clickTag on every call, so from here on
        // onResume reloads the left tab.
        clickTag = 0;
        hideFragment(rightFragment);
        hideFragment(payFragment);
        showFragment(leftFragment);
        if (!StringUtils.isBlank(keywords)) {
            setSearchBox(true);
            if (null != leftFragment) {
                toSearch();
            }
        } else {
            tipsText.setText("搜索您喜爱的单曲");
            setSearchBox(false);
        }
    }

    /**
     * Follows the same steps for the right tab. In browse mode the first page is fetched only when
     * clickTag points at another tab, so tapping the right tab twice loads it once. With keywords
     * set, clickTag is left unchanged.
     */
    @Override
    protected void onClickRightTag() {
        super.onClickRightTag();
        mPayBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        mPayBtn.setTextColor(getResources().getColor(R.color.white));
        // initRightFragment adds a fragment only when none exists yet, so calling it on every
        // click adds nothing extra.
        initRightFragment();
        showFramentFlg = 2;
        hideFragment(leftFragment);
        showFragment(rightFragment);
        hideFragment(payFragment);
        if (!StringUtils.isBlank(keywords)) {
            setSearchBox(true);
            if (null != rightFragment) {
                toSearch();
            }
        } else {
            setSearchBox(false);
            if (clickTag != 1) {
                initRightData();
            }
            tipsText.setText("搜索您喜爱的音乐包");
            clickTag = 1;
        }
    }

    /**
     * Handler for the pay tab, reached from onClick. It styles all three buttons itself, marking
     * the pay button checked and the left and right buttons plain. It then follows the same
     * keyword and clickTag rules as onClickRightTag, using clickTag 2.
     */
    private void onClickPayTag() {
        mPayBtn.setBackgroundResource(R.drawable.store_tag_right_checked);
        mPayBtn.setTextColor(getResources().getColor(R.color.store_blue));
        leftBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        leftBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        initPayFragment();
        showFramentFlg = 3;
        hideFragment(leftFragment);
        hideFragment(rightFragment);
        showFragment(payFragment);
        if (!StringUtils.isBlank(keywords)) {
            setSearchBox(true);
            if (null != payFragment) {
                toSearch();
            }
        } else {
            setSearchBox(false);
            if (clickTag != 2) {
                initPayDate();
            }
            tipsText.setText("搜索您喜爱的收费视频");
            clickTag = 2;
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // initSeachWindow runs here so the popup exists before any listener registered in
        // setListeners can use it.
        initSeachWindow();
        searchEt = findViewById(R.id.store_search_et);
        tipsIcon = findViewById(R.id.store_search_tips_icon);
        tipsIcon2 = findViewById(R.id.store_search_tips_icon2);
        tipsText = findViewById(R.id.store_search_tips_text);
        seachBarLayout = findViewById(R.id.seachBar_layout);
        mPayBtn = findViewById(R.id.store_pay_btn);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        setSearchBoxActionListener();
        mPayBtn.setOnClickListener(this);
        searchEt.setOnFocusChangeListener(this);
        // Suggestions come only from onTextChanged; the flag check skips the request when the text
        // was set from a picked suggestion.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!isSeachText) {
                    showOrHideSeachWindow(seachBarLayout, s);
                }
                isSeachText = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class gets every click first through super.onClick; only the pay button's id is
        // handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.store_pay_btn://收费视频
                onClickPayTag();
                break;
        }
    }

    /**
     * Moves the left window forward one page, then requests with loading set to false. For
     * example, 0–20 becomes 20–40, then 40–60. onHttpFailure moves the window back if the request
     * fails.
     */
    public void leftLoadMore() {
        lStartNo = lEndNo;
        lEndNo = lEndNo + lPageNo;
        onHttpRequest(false, CALLBACK_TYPE_LEFT);
    }

    /**
     * Same paging step for the right tab. The new rStartNo is also handed to the fragment in
     * onHttpSuccess; payLoadMore does the same for the pay tab.
     */
    public void rightLoadMore() {
        rStartNo = rEndNo;
        rEndNo = rEndNo + rPageNo;
        onHttpRequest(false, CALLBACK_TYPE_RIGHT);
    }

    public void payLoadMore() {
        pStartNo = pEndNo;
        pEndNo = pEndNo + pPageNo;
        onHttpRequest(false, CALLBACK_TYPE_PAY);
    }

    /**
     * Starts a fresh search for the visible tab. It logs a click event labelled by tab with the
     * box text, resets that tab's window to the first page, clears its fragment and sends the
     * request. The request reads keywords, not the box text, so callers must commit keywords
     * first.
     */
    private void toSearch() {
        String query = searchEt.getText().toString();
        switch (showFramentFlg) {
            case 1:
                if (null != query) {
                    GSCountUtils.CountClick("搜索—单曲", "音乐商店", query, this);
                }
                lStartNo = 0;
                lEndNo = lPageNo;
                leftFragment.clearData();
                break;
            case 2:
                if (null != query) {
                    GSCountUtils.CountClick("搜索—音乐包", "音乐商店", query, this);
                }
                rStartNo = 0;
                rEndNo = rPageNo;
                rightFragment.clearData();
                break;
            case 3:
                if (null != query) {
                    GSCountUtils.CountClick("搜索—收费视频", "音乐商店", query, this);
                }
                pStartNo = 0;
                pEndNo = pPageNo;
                payFragment.clearData();
                break;
            default:
                break;
        }

        // showFramentFlg doubles as the request type here, which works because its values 1 to 3
        // equal the CALLBACK_TYPE constants.
        onHttpRequest(true, showFramentFlg);
    }

    /**
     * 搜索框Enter事件
     */
    private void setSearchBoxActionListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //"done"的ActionId为6,"search"的为3
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // clearFocus must come before toSearch. Losing focus runs onFocusChange, which
                    // copies the box text into keywords, and the request then uses that value.
                    searchEt.clearFocus();
                    seachWindow.dismiss();
                    toSearch();
                    // Returning true marks the search action as consumed; every other action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onHttpRequest(boolean loading, int type) {
        super.onHttpRequest(loading, type);
        HttpParams params = new HttpParams(this);
        switch (type) {
            case CALLBACK_TYPE_LEFT:
                params.put("startNo", "" + lStartNo);
                params.put("endNo", "" + lEndNo);
                if (!StringUtils.isBlank(keywords)) {
                    String query;
                    try {
                        // UTF-8 is a charset every Java platform must support, so this catch and
                        // the two like it are not expected to run.
                        query = URLEncoder.encode(keywords, "UTF-8");
                        params.put("dataType", "2");//查询单曲稿件type传2
                        params.put("queryStr", query);
                        params.put("audioNumber", query);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    HttpTask.getSinglelistSearchData(params, type);
                } else {
                    HttpTask.getSinglelistData(params, type);
                }
                break;
            case CALLBACK_TYPE_RIGHT:
                params.put("startNo", "" + rStartNo);
                params.put("endNo", "" + rEndNo);
                if (!StringUtils.isBlank(keywords)) {
                    String query2;
                    try {
                        query2 = URLEncoder.encode(keywords, "UTF-8");
                        params.put("dataType", "1");//查询音乐包稿件type传1
                        params.put("queryStr", query2);
                        params.put("audioNumber", query2);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    HttpTask.getSinglelistSearchData(params, type);
                } else {
                    HttpTask.getMusicPackage(params, type);
                }

                break;
            case CALLBACK_TYPE_PAY:
                params.put("startNo", "" + pStartNo);
                params.put("endNo", "" + pEndNo);
                if (!StringUtils.isBlank(keywords)) {
                    String query3;
                    try {
                        query3 = URLEncoder.encode(keywords, "UTF-8");
                        params.put("keyword", query3);
                        params.put("dataType", "4");//查询收费视频稿件type传4
                        params.put("queryStr", query3);
                        params.put("audioNumber", query3);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    HttpTask.getSinglelistSearchData(params, type);
                } else {
                    HttpTask.columnList(params, type);
                }
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String result, int type) {
        super.onHttpSuccess(result, type);
        switch (type) {
            case CALLBACK_TYPE_LEFT:
                if (!StringUtils.isBlank(keywords)) {
                    leftFragment.loadLeftData(result, true);
                } else {
                    leftFragment.loadLeftData(result, false);
                }
                break;
            case CALLBACK_TYPE_RIGHT:
                if (!StringUtils.isBlank(keywords)) {
                    rightFragment.loadRightData(result, true, rStartNo);
                } else {
                    rightFragment.loadRightData(result, false, rStartNo);
                }
                break;
            case CALLBACK_TYPE_PAY:
                if (!StringUtils.isBlank(keywords)) {
                    payFragment.loadPayData(result, true, pStartNo);
                } else {
                    payFragment.loadPayData(result, false, pStartNo);
                }
                break;
        }
    }

    @Override
    protected void onHttpFailure(int type) {
        super.onHttpFailure(type);
        switch (type) {
            case CALLBACK_TYPE_LEFT:
                if (lStartNo > 0) {
                    lStartNo -= lPageNo;
                    lEndNo -= lPageNo;
                }
                leftFragment.httpFailure();
                break;
            case CALLBACK_TYPE_RIGHT:
                if (rStartNo > 0) {
                    rStartNo -= rPageNo;
                    rEndNo -= rPageNo;
                }
                rightFragment.httpFailure();
                break;
            case CALLBACK_TYPE_PAY:
                if (pStartNo > 0) {
                    pStartNo -= pPageNo;
                    pEndNo -= pPageNo;
                }
                payFragment.httpFailure();
                break;
            default:
                break;
        }
    }

    /**
     * true shows the second icon and hides the hint icon and text; false brings the hint back.
     */
    private void setSearchBox(boolean is) {
        if (is) {
            tipsIcon2.setVisibility(View.VISIBLE);
            tipsIcon.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        } else {
            tipsIcon2.setVisibility(View.GONE);
            tipsIcon.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        }
    }

    //获取InputMethodManager，隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the focused EditText, hides the keyboard and clears the
        // box's focus, which commits keywords through onFocusChange. The event is still passed on
        // through super.dispatchTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                searchEt.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip that check and go straight to the window, falling back to
        // onTouchEvent when nothing consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 判定是否需要隐藏
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, left 40 and width 200 give right 240, so x = 240 returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        } else {
            // 如果焦点不是EditText则忽略
            return false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String query = searchEt.getText().toString();
        if (hasFocus) {
            setSearchBox(true);
        } else {
            //失去焦点
            switch (showFramentFlg) {
                case 1:
                    keywords = query;
                    break;
                case 2:
                    keywords = query;
                    break;
                case 3:
                    keywords = query;
                    break;
                default:
                    break;
            }
            if (StringUtils.isBlank(query)) {
                setSearchBox(false);
            } else {
                setSearchBox(true);
            }
        }
    }

    /**
     * Adapter over the suggestion array; each entry is a JSON object whose name field becomes a
     * row's text.
     */
    private class PopAdapter extends BaseAdapter {


        private JSONArray itemList;

        public PopAdapter(JSONArray jsonarray) {
            itemList = jsonarray;

        }

        public void setDate(JSONArray jsonarray) {
            itemList = jsonarray;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Rows are inflated once and then recycled; the ViewHolder kept in the view's tag
            // saves repeating the findViewById lookup.
            if (view == null) {
                view = LayoutInflater.from(SearchActivity.this).inflate(
                        R.layout.item_search_pop,
                        null);
                holder = new ViewHolder();
                view.setTag(holder);
                holder.groupItem = view.findViewById(R.id.textView);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            JSONObject commodity_info = itemList.getJSONObject(position);
            String name = commodity_info.getString("name");
            holder.groupItem.setText(name);
            // A new listener is set on every bind so it captures the row's current position and
            // holder.
            holder.groupItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tab = holder.groupItem.getText().toString();

                    // Picking the first suggestion when the box already holds exactly that text
                    // only closes the popup. Any other pick fills the box, commits the text as
                    // keywords and searches at once.
                    if (position == 0) {
                        String s = searchEt.getText().toString();
                        if (s.equals(tab)) {
                            seachWindow.dismiss();
                        } else {
                            // Set before setText so the TextWatcher does not start another
                            // suggestion request for the filled-in text.
                            isSeachText = true;
                            searchEt.setText(tab);
                            keywords = tab;
                            toSearch();
                            seachWindow.dismiss();
                        }
                    } else {
                        isSeachText = true;
                        searchEt.setText(tab);
                        keywords = tab;
                        toSearch();
                        seachWindow.dismiss();
                    }
                }
            });
            return view;
        }

        private class ViewHolder {
            public TextView groupItem;
        }

    }
}
