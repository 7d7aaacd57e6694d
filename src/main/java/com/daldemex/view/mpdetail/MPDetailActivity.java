/*
 * Shows the detail screen for one music package, with a two-page sliding cover (the package card
 * and its editor profile) above a fragment area that switches between the package's track list and
 * a recommended-package list. Every network call goes through onHttpRequest with a type constant,
 * and the result comes back through onHttpSuccess or onHttpFailure, which pass it to the matching
 * fragment or update the cart badge. tempEntity holds the package being shown; the share, collect,
 * buy, play, gift and download buttons all read it. findViews must run before setListeners and
 * setBigImg, because those two use the views it assigns.
 */
package com.daldemex.view.mpdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.Config;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.EditorEntity;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.ServiceEntity;
import com.daldemex.module.entity.ShoppingCartQueryEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.http.NetworkUtility;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.JazzyOutlineContainer;
import com.daldemex.module.widget.JazzyViewPager;
import com.daldemex.module.widget.MTextView;
import com.daldemex.module.widget.ViewPagerScroller;
import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.MusicDownload;
import com.daldemex.view.common.MyCollect;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.common.Shopping;
import com.daldemex.view.musicplayer.MusicPlayerActivity;
import com.daldemex.view.shoppingcart.ShopCartActivity;
import com.daldemex.view.usercenter.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MPDetailActivity extends BaseActivity {
    /**
     * Shared preference helper; the only write here is the flag set when the cart query reports a
     * login on another device.
     */
    private SharePersistent persistent = SharePersistent.getInstance();
    private boolean requestFlag;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private MPDetailLeftFragment leftFragment;
    private MPDetailRightFragment rightFragment;
    /**
     * Package id read from the launching Intent's "musicpackId" extra and sent with every detail
     * request.
     */
    private String musicpackId;
    /**
     * Range of recommended items to request; the first page is 0 to 300, and loadMoreRightData
     * moves both ends forward by rPageNo.
     */
    private int rStartNo = 0, rEndNo = 300;
    public static final int rPageNo = 300;
    /**
     * True while the recommended list is the selected tab; it stops onWindowFocusChanged from
     * switching back to the track list.
     */
    private boolean rightTag;
    private TextView musicNum2;
    private ImageView mpImgView;
    private TextView mpName;
    private TextView mpPrice;
    private TextView mpHadbuy;
    private ImageView mpEditorImgView;
    private TextView mpEditorNameView;
    private ImageView btn1;
    private ImageView btn2;
    private ImageView btn3;
    private ImageView btn4;
    private Button btn5;
    private ImageView btnZengsong;
    /**
     * The package currently shown, set only by setMusicPackageInfo with a non-null entity. Until
     * then the action buttons show the no-network tip instead of acting.
     */
    private MusicPackageEntity tempEntity;
    private ImageButton editorBackBtn;// 导引页返回键
    private TextView editorName;
    private MTextView editorBrief;
    private ImageView editorPic;
    private JazzyViewPager viewPager;// 封面滑动页
    private View viewPage1;
    private LinearLayout errorLayout;// 网络异常的View
    private RelativeLayout bg1;
    private RelativeLayout bg2;

    /**
     * Holds exactly the two cover pages, index 0 for the package card and index 1 for the editor
     * profile; the pager adapter reads its count and views from here.
     */
    private List<View> viewPageList = new ArrayList<View>(2);// 装封面滑动页的集合

    /**
     * Request and callback type codes that route each response in onHttpSuccess and onHttpFailure;
     * the shop-car code is public so other classes can use the same value.
     */
    private static final int CALLBACK_TYPE_LEFT = 11;
    private static final int CALLBACK_TYPE_RIGHT = 22;
    public static final int CALLBACK_TYPE_QUERY_SHOPCAR_NUM = 33;

    /**
     * Shared player instance used for the play button, the playlist size check and clearing the
     * queue.
     */
    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews looks up its views, and findViews must finish
        // before setListeners and setBigImg use errorLayout, bg1, bg2 and viewPager.
        setContentView(R.layout.store_mp_detail_activity);
        findViews();
        setListeners();

        showIndexTitle(getResources()
                .getString(R.string.store_my_music_package_title));
        setTopRightBtn1(R.drawable.store_music_icon_btn_high);
        setTopRightBtn2(R.drawable.store_car_2);
        setTopRightBtn3(R.drawable.store_top_acount);
        setBigImg();
        initParams();
        // Only starts a refetch of the editor table when it is empty; the data is not needed until
        // initEditor or editorShow reads it.
        checkEditorEMap();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, including returns from other screens. While the track tab is
        // selected, onClickLeftTag is called again, but initLeftFragment creates the fragment only
        // the first time.
        if (hasFocus) {
            // 未切换到右侧时，默认加载左侧列表
            if (!rightTag) {
                onClickLeftTag();
            }
        }
    }

    private void initParams() {
        musicpackId = getIntent().getStringExtra("musicpackId");
    }

    /**
     * 初始化编导在数据
     *
     */
    private void initEditor() {
        // Returns quietly when no package or no matching editor is loaded yet, leaving the editor
        // page blank; editorShow uses that empty name to know it must try again.
        if (tempEntity == null)
            return;

        EditorEntity editor = Config.editorEMap.get(tempEntity.getEditorId());
        if (editor == null)
            return;

        editorName.setText(editor.getEditor());
        editorBrief.setMText(editor.getEditorProfile());
        // 加载编导图片
        imageLoader.displayImage(editor.getEditorPic(), editorPic, -1);
    }

    /**
     * Editors are looked up by the package's editor id in the shared Config.editorEMap.
     */
    private void checkEditorEMap() {
        // 编导数据为空时重新获取
        if (Config.editorEMap.size() < 1) {
            CommonUtils.saveEditor();
        }
    }

    // 编导推荐页展示
    private void editorShow() {
        // 网络异常提示
        if (tempEntity == null || !DeviceUtils.isNetworkAvailable(this)) {
            showTips(R.string.store_no_network_tips);
            return;
        }
        if (TextUtils.isEmpty(editorName.getText().toString())) {
            if (Config.editorEMap.size() < 1) {
                showTips("未获取到推荐人数据");
                return;
            }

            EditorEntity en = Config.editorEMap.get(tempEntity.getEditorId());
            if (en == null) {
                showTips(R.string.store_no_find_editor_tips);
                return;
            }
            initEditor();
        }
        viewPager.setCurrentItem(1);
    }

    private void editorBack() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Creates the track-list fragment and sends its first detail request only once; later calls
     * return at once, so switching tabs does not reload the data.
     */
    private void initLeftFragment() {
        if (leftFragment != null) {
            return;
        }
        leftFragment = new MPDetailLeftFragment();
        addFragment(leftFragment, R.id.store_mp_detail_fragment);
        onHttpRequest(true, CALLBACK_TYPE_LEFT);
    }

    /**
     * Same create-once rule for the recommended list, whose first request uses the current
     * rStartNo and rEndNo range.
     */
    private void initRightFragment() {
        if (rightFragment != null) {
            return;
        }
        rightFragment = new MPDetailRightFragment();
        addFragment(rightFragment, R.id.store_mp_detail_fragment);
        onHttpRequest(true, CALLBACK_TYPE_RIGHT);
    }

    @Override
    protected void onClickTopRightBtn1() {
        startActivity(new Intent(this, MusicPlayerActivity.class));
    }

    @Override
    protected void onClickTopRightBtn2() {
        // Opens the cart only for a stored user whose mobile number has at least 11 characters;
        // with no stored user a login dialog is shown, and in any other case nothing happens.
        UserEntity userEntity = SQLite.queryUser();
        if (userEntity != null) {
            if (userEntity.getMobile().length() >= 11) {
                startActivity(new Intent(this, ShopCartActivity.class));
            }
        } else {
            ShowDialogUtils.showUserTipsDialog(this,
                    R.string.store_please_login_again, 1);
        }
    }

    @Override
    protected void onClickTopRightBtn3() {
        startActivity(new Intent(this, UserCenterActivity.class));
    }

    @Override
    protected void onClickLeftTag() {
        // The flag is set before the fragment swap so a focus change during the switch sees the
        // new tab. The fragment is created before hideFragment and showFragment run so that
        // showFragment gets an instance.
        rightTag = false;
        super.onClickLeftTag();
        initLeftFragment();
        hideFragment(rightFragment);
        showFragment(leftFragment);
    }

    @Override
    protected void onClickRightTag() {
        rightTag = true;
        super.onClickRightTag();
        initRightFragment();
        hideFragment(leftFragment);
        showFragment(rightFragment);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // The error view is looked up here because setListeners, which runs next in onCreate,
        // attaches the click handler to it.
        errorLayout = (LinearLayout) findViewById(R.id.store_error_layout);

        //滑动封面的ViewPager
        viewPageList.add(viewPage1());
        viewPageList.add(viewPage2());
        viewPager = (JazzyViewPager) findViewById(R.id.mp_JazzyViewPager);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        viewPager.setAdapter(new ViewPagerAdapter());

        // Replaces the pager's scroller so a page change, such as the flip to the editor page,
        // animates over 1000 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(viewPager);
    }

    /**
     * 音乐包页面
     *
     * @param view
     */
    private void initBaseView(View view) {
        // Assigns the inherited player-bar field from the cover page, so player controls set up
        // later refer to views inside page 0.
        musicPlayLayout = (RelativeLayout) view
                .findViewById(R.id.store_music_play_layout);
    }

    private View viewPage1() {
        // Inflated without a parent; the adapter adds it to the pager later. The view is kept in a
        // field so onResume and setMusicPackageInfo can find child views in it again.
        viewPage1 = LayoutInflater.from(this).inflate(R.layout.mp_viewpage1,
                null);
        initBaseView(viewPage1);
        // The tab buttons live inside the cover page, so the inherited leftBtn and rightBtn fields
        // are assigned from here rather than from the activity layout.
        leftBtn = (Button) viewPage1.findViewById(R.id.store_left_btn);
        rightBtn = (Button) viewPage1.findViewById(R.id.store_right_btn);

        mpImgView = (ImageView) viewPage1
                .findViewById(R.id.store_mp_detail_img);
        mpName = (TextView) viewPage1.findViewById(R.id.store_mp_detail_name);
        mpPrice = (TextView) viewPage1.findViewById(R.id.store_mp_detail_price);
        mpHadbuy = (TextView) viewPage1
                .findViewById(R.id.store_mp_detail_hadbuy);
        mpEditorImgView = (ImageView) viewPage1
                .findViewById(R.id.store_detail_director_img);
        mpEditorNameView = (TextView) viewPage1
                .findViewById(R.id.store_detail_director_name);

        musicNum2 = (TextView) viewPage1.findViewById(R.id.store_mp_music_num2);
        btn1 = (ImageView) viewPage1.findViewById(R.id.store_mp_detail_btn_1);
        btn2 = (ImageView) viewPage1.findViewById(R.id.store_mp_detail_btn_2);
        btn3 = (ImageView) viewPage1.findViewById(R.id.store_mp_detail_btn_3);
        btn4 = (ImageView) viewPage1.findViewById(R.id.store_mp_detail_btn_4);
        btn5 = (Button) viewPage1.findViewById(R.id.store_mp_detail_btn_5);
        btnZengsong = (ImageView) viewPage1
                .findViewById(R.id.store_mp_detail_zengsong);

        bg1 = (RelativeLayout) viewPage1.findViewById(R.id.store_mp_detail_bg);
        bg2 = (RelativeLayout) viewPage1.findViewById(R.id.store_mp_detail_bg2);

        // Every action button sends its clicks to this activity's onClick, which tells them apart
        // by view id.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btnZengsong.setOnClickListener(this);
        mpEditorImgView.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        return viewPage1;
    }

    /**
     * 编导页面
     *
     * @return
     */
    private View viewPage2() {
        View view = LayoutInflater.from(this).inflate(R.layout.mp_viewpage2,
                null);
        editorBackBtn = (ImageButton) view
                .findViewById(R.id.store_editor_back_btn);
        editorName = (TextView) view.findViewById(R.id.store_editor_name);
        editorBrief = (MTextView) view.findViewById(R.id.store_editor_brief);
        editorPic = (ImageView) view.findViewById(R.id.store_editor_pic);
        editorBackBtn.setOnClickListener(this);
        return view;
    }

    /**
     * Decodes the three large background images and applies them. API level 16 and up uses
     * setBackground; older levels use setBackgroundDrawable. bg1 and bg2 must already be assigned
     * by viewPage1.
     */
    private void setBigImg() {
        Bitmap bm1 = CommonUtils
                .readBitMap(this, R.drawable.store_mp_detail_bg);
        Bitmap bm2 = CommonUtils.readBitMap(this,
                R.drawable.store_mp_detail_bg2);
        Bitmap bm3 = CommonUtils.readBitMap(this, R.drawable.store_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bg1.setBackground(new BitmapDrawable(bm1));
            bg2.setBackground(new BitmapDrawable(bm2));
            viewPager.setBackground(new BitmapDrawable(bm3));
        } else {
            bg1.setBackgroundDrawable(new BitmapDrawable(bm1));
            bg2.setBackgroundDrawable(new BitmapDrawable(bm2));
            viewPager.setBackgroundDrawable(new BitmapDrawable(bm3));
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        errorLayout.setOnClickListener(this);
    }

    @Override
    protected void onHttpRequest(boolean showProgress, int type) {
        super.onHttpRequest(showProgress, type);
        HttpParams params = new HttpParams(this);
        switch (type) {
            case CALLBACK_TYPE_LEFT:
                params.put("musicPackageId", musicpackId);
                HttpTask.getMusicPackageDetail(params, type);
                break;

            case CALLBACK_TYPE_RIGHT:
                // The recommended list asks for the rStartNo to rEndNo window, for example startNo
                // "300" and endNo "600" after one loadMoreRightData call.
                params.put("positionType", "2");
                params.put("dataType", "1");
                params.put("startNo", rStartNo + "");
                params.put("endNo", rEndNo + "");
                HttpTask.getRecommendData(params, type);
                break;
            case CALLBACK_TYPE_QUERY_SHOPCAR_NUM:
                HttpTask.queryShopCarInfo(params, type);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int type) {
        // Only the two list types are sent on to fragments; a failed cart query has no handling
        // here beyond the superclass.
        super.onHttpFailure(type);
        switch (type) {
            case CALLBACK_TYPE_LEFT:
                // A fragment field is null until its init method runs, and each init method sets
                // the field before it sends the request that leads here.
                leftFragment.httpFailure();
                break;
            case CALLBACK_TYPE_RIGHT:
                rightFragment.httpFailure();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String result, int type) {
        super.onHttpSuccess(result, type);
        switch (type) {
            // Raw detail JSON goes to the track-list fragment to parse and display.
            case CALLBACK_TYPE_LEFT:
                Logger.e("TAG", result);
                leftFragment.loadMusicSingle(result);
                break;
            case CALLBACK_TYPE_RIGHT:
                Logger.e("TAG", result);
                rightFragment.loadMusicPackage(result);
                break;
            case CALLBACK_TYPE_QUERY_SHOPCAR_NUM: {
                // The cart response either signals a session problem, in which case the stored
                // user rows are deleted, or holds the cart contents.
                String status = JsonAPI.getResultStatus(result);
                if ("100009".equals(status)) {// 用户信息过期
                    SQLite.deleteAll(UserEntity.class);
                } else if ("100002".equals(status)) {// 异地登陆
                    persistent.putBoolean(this, "STORE_IS_FROM_DIALOG",
                            true);
                    ShowDialogUtils.showUserTipsDialog(this,
                            R.string.store_usertips_other_equipment, 11);
                    SQLite.deleteAll(UserEntity.class);
                } else {
                    ShoppingCartQueryEntity data = JsonAPI
                            .getShoppingCartList(result);
                    if (data != null) {
                        List<MusicSingleEntity> singleEntities = data
                                .getMusicList();
                        List<MusicPackageEntity> mpEntities = data
                                .getMusicPackageList();
                        List<ServiceEntity> serviceEntities = data
                                .getMusicServiceList();
                        // The badge shows the total of all three lists, skipping any that are
                        // null. For example, 2 tracks, 1 package and no services list give 3.
                        int size = 0;
                        if (singleEntities != null) {
                            size += singleEntities.size();
                        }
                        if (mpEntities != null) {
                            size += mpEntities.size();
                        }
                        if (serviceEntities != null) {
                            size += serviceEntities.size();
                        }
                        setShopCarNum(size, false, 0);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Queues every track of the package for download without checking whether each one was bought,
     * then shows one tip. Callers check tempEntity for null before calling.
     */
    private void downLoad() {
        UserEntity e = SQLite.queryUser();
        if (e == null) {
            ShowDialogUtils.showUserTipsDialog(this,
                    R.string.store_please_login_again, 1);
            return;
        }
        MusicDownload md = new MusicDownload(this);
        List<MusicSingleEntity> list = tempEntity.getMusicList();
        if (list != null) {
            for (MusicSingleEntity entity : list) {
                md.musicDownload(entity, false);
            }
        }
        showTips(R.string.store_add_mp_to_download);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.store_error_layout:// 加载网络
                // Tapping the error view hides it, shows the pager again and retries only the
                // package detail request.
                errorLayout.setBackgroundDrawable(null);
                errorLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                onHttpRequest(true, CALLBACK_TYPE_LEFT);
                break;
            case R.id.store_mp_detail_btn_1:
                if (tempEntity == null
                        || !DeviceUtils.isNetworkAvailable(this)) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }
                ShowDialogUtils.showShareWindow(this,
                        tempEntity.getMusicPackageName(),
                        tempEntity.getMusicPackageId(), tempEntity.getUrlPic(),
                        1);
                break;
            case R.id.store_mp_detail_btn_2:
                // The button is disabled only while collect runs; collect itself blocks further
                // clicks until the result callback arrives.
                v.setEnabled(false);
                collect(v, v.getTag());
                v.setEnabled(true);
                break;
            case R.id.store_mp_detail_btn_3:
                if (tempEntity == null
                        || !DeviceUtils.isNetworkAvailable(this)) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }
                v.setEnabled(false);
                // An isBuy value of "1" means the package is owned, so the button downloads;
                // otherwise the same button adds the package to the cart.
                if ("1".equals(tempEntity.getIsBuy())) {
                    downLoad();
                } else {
                    addShopping();
                }
                v.setEnabled(true);
                break;
            case R.id.store_mp_detail_btn_4:
                // 根据用户ID 进行区分
                UserEntity entity = SQLite.queryUser();
                if (entity != null) {
                    String userId = entity.getUserId();
                    mpm.removeAllMusic(true, userId);
                }
                if (tempEntity == null
                        || !DeviceUtils.isNetworkAvailable(this)) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }
                if ("1".equals(tempEntity.getIsBuy())) {
                    final List<MusicSingleEntity> msList = tempEntity
                            .getMusicList();
                    //播放逻辑处理

                    if (msList != null && msList.size() > 0) {
                        // With 1000 or more history entries a confirm dialog appears; a callback
                        // type of 1 clears the whole list and then adds the package. Below 1000
                        // the tracks are added straight away. For example, 999 entries skips the
                        // dialog.
                        int mSize = mpm.getPlayerHistory().size();
                        if (mSize >= 1000) {
                            ShowDialogUtils.showYesOrNoWindow(
                                    this,
                                    getResources().getString(
                                            R.string.store_limit_row_tips),
                                    new OnCallBackListener() {
                                        @Override
                                        public void onCallBack(int type,
                                                               Object obj) {
                                            if (type == 1) {
                                                mpm.removeAllMusic(false, null);
                                                addMpPlayer(msList);
                                            }
                                        }
                                    });
                        } else {
                            addMpPlayer(msList);
                        }
                    }
                }
                break;
            case R.id.store_mp_detail_btn_5:
                if (tempEntity == null
                        || !DeviceUtils.isNetworkAvailable(this)) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }
                // Logs a purchase click event with the package name before the purchase flow
                // starts.
                GSCountUtils.CountClick("立即购买", "音乐商店",
                        tempEntity.getMusicPackageName(), this);
                Purchase mpPurchase = new Purchase(this);
                mpPurchase.mpPurchase(tempEntity);
                break;
            case R.id.store_mp_detail_zengsong:
                if (tempEntity == null
                        || !DeviceUtils.isNetworkAvailable(this)) {
                    showTips(R.string.store_no_network_tips);
                    return;
                }

                // Gifting needs a stored user; without one a login dialog is shown.
                UserEntity user = SQLite.queryUser();
                if (user == null) {
                    ShowDialogUtils.showUserTipsDialog(this,
                            R.string.store_please_login_again, 1);
                    return;
                }

                // The dialog title is the package name after a fixed prefix, for example "音乐包 — "
                // followed by the name.
                ShowDialogUtils.zengsongDialog(this, "1",
                        tempEntity.getMusicPackageId(),
                        "音乐包 — " + tempEntity.getMusicPackageName(),
                        tempEntity.getPrice());
                break;
            case R.id.store_editor_back_btn:
                editorBack();
                break;

            case R.id.store_detail_director_img:
                editorShow();
                break;
            default:
                break;
        }

    }

    /**
     * Adds the tracks to the player and starts the first one, so the list must not be empty; the
     * only caller checks its size first.
     */
    private void addMpPlayer(List<MusicSingleEntity> msList) {
        mpm.addMusic(msList);
        mpm.player(msList.get(0), -2);
        showTips(R.string.store_add_mp_to_player);
    }

    private void addShopping() {
        // Uses the same "1" type code as the collect and gift calls.
        new Shopping(this).addShopping("1",
                tempEntity.getMusicPackageId());
    }

    /**
     * 加入收藏
     */
    private void collect(View v, Object obj) {
        if (obj == null) {
            if (!DeviceUtils.isNetworkAvailable(this)) {
                showTips(R.string.store_no_network_tips);
            }
            return;
        }
        // Blocks the collect button until OnClickCollect.onCallBack re-enables it, so a second tap
        // cannot send a second request.
        btn2.setClickable(false);
        MusicPackageEntity entity = (MusicPackageEntity) obj;
        MyCollect.changeMpStatus(entity);
        MyCollect mc = new MyCollect(this);
        mc.setOnCollectListener(new OnClickCollect(v, entity));
        // A collected package is removed using the key "1-" plus its id, for example "1-42";
        // otherwise it is added.
        if ("1".equals(entity.getIsCollection())) {
            mc.delCollect("1" + "-"
                    + entity.getMusicPackageId());
        } else {
            mc.addCollect("1", entity.getMusicPackageId());
            // After an add request, a missing network or missing user resets the NetworkUtility
            // listener and shows the matching tip.
            if (!DeviceUtils.isNetworkAvailable(this)) {
                NetworkUtility.resetListener();
                showTips(R.string.store_no_network_tips);
            } else {
                UserEntity e = SQLite.queryUser();
                if (e == null) {
                    NetworkUtility.resetListener();
                    ShowDialogUtils.showUserTipsDialog(this,
                            R.string.store_please_login_again, 1);
                }
            }
        }
    }

    /**
     * Receives the collect or uncollect result. It updates the entity's flag and the button image
     * so they match the server, and refreshes the recommended list when it exists. Types 1 and 3
     * are success and 2 and 4 are failure.
     */
    private class OnClickCollect implements OnCollectListener {
        private MusicPackageEntity entity;
        private View view;

        public OnClickCollect(View v, MusicPackageEntity entity) {
            this.view = v;
            this.entity = entity;
        }

        @Override
        public void onCallBack(int type) {
            // Re-enabled first, whatever the result, so the button is never left blocked.
            btn2.setClickable(true);
            switch (type) {
                // 收藏成功
                case 1:
                    showTips(R.string.store_add_collection_success_tips);
                    GSCountUtils.CountClick("收藏", "音乐商店",
                            entity.getMusicPackageName(), MPDetailActivity.this);
                    entity.setIsCollection("1");
                    ((ImageView) view).setImageDrawable(getResources()
                            .getDrawable(R.drawable.store_detail_has_collection));
                    if (rightFragment != null)
                        rightFragment.refreshAdapter();
                    break;
                // 收藏失败
                case 2:
                    showTips(R.string.store_add_collection_failure_tips);
                    break;
                case 3:
                    showTips(R.string.store_can_collection_success_tips);
                    GSCountUtils.CountClick("取消收藏", "音乐商店",
                            entity.getMusicPackageName(), MPDetailActivity.this);
                    // "2" marks the entity as not collected; setMusicPackageInfo treats any value
                    // other than "1" the same way.
                    entity.setIsCollection("2");
                    ((ImageView) view).setImageDrawable(getResources()
                            .getDrawable(R.drawable.store_detail_collection));
                    if (rightFragment != null)
                        rightFragment.refreshAdapter();
                    break;
                case 4:
                    showTips(R.string.store_can_collection_failure_tips);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 设置音乐包信息
     *
     * @param entity
     */
    public void setMusicPackageInfo(MusicPackageEntity entity) {
        if (entity == null) {
            return;
        }
        showIndexTitle(entity.getMusicPackageName());
        tempEntity = entity;
        // Runs after tempEntity is set, because initEditor returns at once while it is null.
        initEditor();
        if ("1".equals(entity.getIsCollection())) {
            btn2.setImageDrawable(getResources().getDrawable(
                    R.drawable.store_detail_has_collection));
        } else {
            btn2.setImageDrawable(getResources().getDrawable(
                    R.drawable.store_detail_collection));
        }
        btn2.setTag(entity);
        mpName.setText(entity.getMusicPackageName());
        // 价格和购买人数
        mpPrice.setText(entity.getPrice());
        mpHadbuy.setText(entity.getSale());
        mpEditorNameView.setText(entity.getEditor());
        musicNum2.setText(entity.getMusicNo());

        if (!StringUtils.isBlank(entity.getUrlPic()))
            imageLoader.displayImage(entity.getUrlPic(), mpImgView, 1);
        if (!StringUtils.isBlank(entity.getEditorPic()))
            imageLoader.displayImage(entity.getEditorPic(), mpEditorImgView, -1);
        // Only the owned state changes the buttons; a package that is not owned keeps whatever
        // visibility the layout gave btn4 and btn5.
        if ("1".equals(entity.getIsBuy())) {
            // 已购
            btn3.setImageDrawable(getResources().getDrawable(
                    R.drawable.store_download3_new));
            ((TextView) viewPage1.findViewById(R.id.store_mp_detail_btn_3_word)).setText(R.string.searchall_download);
            // The play button shows with the word its frame holds.
            ((View) btn4.getParent()).setVisibility(View.VISIBLE);
            btn5.setVisibility(View.GONE);
        }
    }

    /*******************************************************************************************************************
     * --------------------------------------------分页数据¬------------------------------------------------------
     ******************************************************************************************************************/
    public void loadMoreRightData() {
        rStartNo = rEndNo;
        rEndNo += rPageNo;
        onHttpRequest(false, CALLBACK_TYPE_RIGHT);
    }

    /**
     * 初始化左侧列表
     */
    public void initLeftData() {
        onHttpRequest(true, CALLBACK_TYPE_LEFT);
    }

    /**
     * 初始化右侧列表
     */
    public void initRightData() {
        onHttpRequest(true, CALLBACK_TYPE_RIGHT);
    }

    /**
     * 初始化ViewPager的Adapter
     *
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // 返回菜单项的数量
            return viewPageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager may wrap a page in an outline container, so the page itself is compared
            // with the container's first child.
            if (view instanceof JazzyOutlineContainer) {
                return ((JazzyOutlineContainer) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 设置绑定View
            View v = viewPageList.get(position);
            container.addView(v, ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            // Registers the view for its position so destroyItem can find it again through
            // findViewFromObject.
            viewPager.setObjectForPosition(v, position);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewPager.findViewFromObject(position));
        }
    }

    /*******************************************************************************************************************
     * 页面生命周期
     *
     ******************************************************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Player controls are rebound to the cover page on every resume, so the player bar shows
        // the current track after returning from another screen.
        initMusicPlayerView(viewPage1);
        setMusicPlayerListener(); // 播放器监听
        setMusicPlayerInfo();// 更新播放ui
        // Resets the badge to start with; the shop-car query at the end of this method then sets
        // the real count in onHttpSuccess.
        setShopCarNum(0, true, 0);
        changeMpStatus();
        // On the first resume the fragment does not exist yet; it is created on the next focus
        // gain and then sends its own request. So this refresh only runs on later resumes.
        if (leftFragment != null)
            onHttpRequest(true, CALLBACK_TYPE_LEFT);
        // Sent on every resume without a progress dialog; its reply can also clear the stored user
        // when the session has expired.
        onHttpRequest(false, CALLBACK_TYPE_QUERY_SHOPCAR_NUM);
    }

    /**
     * Refreshes the recommended list and passes the shown package to MyCollect.changeMpStatus;
     * onResume calls it before sending new requests.
     */
    public void changeMpStatus() {
        // 刷新列表
        if (rightFragment != null) {
            rightFragment.refreshAdapter();
        }
        if (tempEntity != null) {
            MyCollect.changeMpStatus(tempEntity);
        }
    }

    /**
     * 显示网络异常
     */
    public void noNetView() {
        errorLayout.setBackgroundResource(R.drawable.store_bg);
        errorLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
    }



    @Override
    protected void onDestroy() {
        // 内存管理
        super.onDestroy();
        // Asks the VM for a garbage collection after the superclass teardown; the JVM may ignore
        // this request.
        System.gc();
    }
}
