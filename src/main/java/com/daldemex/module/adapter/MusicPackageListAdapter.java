/*
 * Binds a list of music packages to rows of store_music_package_list_item and sends every tap in a
 * row to one click handler keyed by an action code. getView fills the row from the entity and
 * attaches a MyOnClick that carries the row position and the action. onClick looks the entity up
 * again in the shared list and then does one of these: opens the detail screen, shares, toggles
 * collection, adds to the cart, buys or gifts. It can also play or download a bought package after
 * fetching its track list. Collection results come back through OnClickCollect, which updates the
 * entity and the button. In delete-refresh mode it instead removes the row and notifies the outer
 * listener set with setOnCallBackListener.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.MusicPackageEntity;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.module.listener.OnCollectListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.common.MusicDownload;
import com.daldemex.view.common.MyCollect;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.common.RequestMusiList;
import com.daldemex.view.common.Shopping;
import com.daldemex.view.mpdetail.MPDetailActivity;

import java.util.List;

/**
 * 音乐包列表adapter
 * 
 */
public class MusicPackageListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getView, the click handlers and the delete-refresh path all
     * read or change this same list, and positions captured in listeners index into it at the
     * moment of the tap.
     */
    private List<MusicPackageEntity> listItem;

    /**
     * Action codes given to MyOnClick; onClick switches on them, so they only need to differ.
     * TYPE_ITEM_5 is bound to the one-click-purchase layout, TYPE_ITEM_7 to the image button
     * itemBtn5, and TYPE_IMAGE to both the picture and the top bar.
     */
    private static final int TYPE_ITEM_1 = 1;
    private static final int TYPE_ITEM_2 = 2;
    private static final int TYPE_ITEM_3 = 3;
    private static final int TYPE_ITEM_4 = 4;
    private static final int TYPE_ITEM_5 = 5;
    private static final int TYPE_IMAGE = 6;
    private static final int TYPE_ITEM_7 = 7;

    private Context context;
    /**
     * Self reference so the inner collect listener can call notifyDataSetChanged on this adapter
     * after removing a row.
     */
    private MusicPackageListAdapter adapter;

    /**
     * Inside MyOnClick this name is shadowed by that class's own type field, which holds the
     * action code instead.
     */
    private int type;// 为1时不显示“一键购买”
    /**
     * When true, a successful uncollect removes the row from the list instead of only flipping the
     * button, and a failed uncollect shows the delete-style failure text.
     */
    private boolean delCollectRefresh;

    /**
     * Swaps the backing list without notifying, so the caller must call notifyDataSetChanged for
     * the rows to change.
     */
    public void setData(List<MusicPackageEntity> listItem) {
        this.listItem = listItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list must be non-null before the first getCount call, which calls size on it.
     */
    public MusicPackageListAdapter(Context context, List<MusicPackageEntity> listItem) {
        this.context = context;
        this.listItem = listItem;
        adapter = this;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public MusicPackageEntity getItem(int i) {
        return listItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever rows are removed or reordered.
        return i;
    }

    /**
     * Shared singletons: the image cache used when binding and the player used by the play action.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Child views are looked up only for a newly inflated row; a recycled row reuses the
        // holder stored in its tag, so every field set below is set again on each bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.store_music_package_list_item, null);
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.store_mp_list_item_img);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.store_mp_list_item_title);
            viewHolder.musicNumView = (TextView) convertView
                    .findViewById(R.id.store_mp_list_item_music_num);
            viewHolder.priceView = (TextView) convertView
                    .findViewById(R.id.store_mp_list_item_price);
            viewHolder.hadNumView = (TextView) convertView
                    .findViewById(R.id.store_mp_list_item_havebuy_num);
            viewHolder.itemBtn1 = (Button) convertView
                    .findViewById(R.id.store_mp_list_item_1);
            viewHolder.itemBtn2 = (Button) convertView
                    .findViewById(R.id.store_mp_list_item_2);
            viewHolder.itemBtn3 = (Button) convertView
                    .findViewById(R.id.store_mp_list_item_3);
            viewHolder.itemBtn4 = (Button) convertView
                    .findViewById(R.id.store_mp_list_item_4);
            viewHolder.itemBtn5 = (ImageButton) convertView
                    .findViewById(R.id.store_mp_list_item_5);
            viewHolder.onceShoppingLayout = (RelativeLayout) convertView
                    .findViewById(R.id.store_mp_list_item_once_shopping_layout);
            viewHolder.store_mp_list_top = (RelativeLayout) convertView
                    .findViewById(R.id.store_mp_list_top);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MusicPackageEntity mpl = getItem(position);
        imageLoader.displayImage(mpl.getUrlPic(), viewHolder.imageView, 1);// 设置图片
        viewHolder.titleView.setText(mpl.getMusicPackageName());
        viewHolder.musicNumView.setText(mpl.getMusicNo());
        viewHolder.priceView.setText(mpl.getPrice());
        viewHolder.hadNumView.setText(mpl.getSale());
        // isBuy is compared with the string "1", so null or any other value counts as not bought.
        // A bought package gets the play and download backgrounds and always hides one-click buy.
        if ("1".equals(mpl.getIsBuy())) {
            viewHolder.itemBtn3.setBackgroundResource(R.drawable.store_mp_icon_btn);
            viewHolder.itemBtn4.setBackgroundResource(R.drawable.store_download2);
            viewHolder.onceShoppingLayout.setVisibility(View.INVISIBLE);
        } else {
            // For unbought packages the purchase listener is attached only when the layout is
            // visible.
            if(type==1) {//不显示“一键购买”
                viewHolder.onceShoppingLayout.setVisibility(View.INVISIBLE);
            } else{
                viewHolder.onceShoppingLayout.setOnClickListener(new MyOnClick(position,
                        TYPE_ITEM_5));
                viewHolder.onceShoppingLayout.setVisibility(View.VISIBLE);
            }
        }

        // Called before the isCollection check below, which reads the entity after this call.
        MyCollect.changeMpStatus(mpl);

        if ("1".equals(mpl.getIsCollection())) {
            viewHolder.itemBtn2
                    .setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
        } else {
            viewHolder.itemBtn2
                    .setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
        }

        // 绑定按钮响应事件
        viewHolder.itemBtn1.setOnClickListener(new MyOnClick(position, TYPE_ITEM_1));
        // New listeners are created on each bind, so a recycled row stops acting for its previous
        // position.
        viewHolder.itemBtn2.setOnClickListener(new MyOnClick(position, TYPE_ITEM_2));
        viewHolder.itemBtn3.setOnClickListener(new MyOnClick(position, TYPE_ITEM_3));
        viewHolder.itemBtn4.setOnClickListener(new MyOnClick(position, TYPE_ITEM_4));
        viewHolder.itemBtn5.setOnClickListener(new MyOnClick(position, TYPE_ITEM_7));
        viewHolder.imageView.setOnClickListener(new MyOnClick(position, TYPE_IMAGE));
        viewHolder.store_mp_list_top.setOnClickListener(new MyOnClick(position, TYPE_IMAGE));
        return convertView;
    }

    /**
     * Child views of one inflated row, stored as that row's tag.
     */
    class ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView musicNumView;
        private TextView priceView;
        private TextView hadNumView;
        private Button itemBtn1;
        private Button itemBtn2;
        private Button itemBtn3;
        private Button itemBtn4;
        private ImageButton itemBtn5;
        private RelativeLayout onceShoppingLayout;
        private RelativeLayout store_mp_list_top;
    }

    /*
     * 点击item中的按钮事件
     */
    private class MyOnClick implements View.OnClickListener {

        /**
         * Position captured at bind time; onClick reads listItem at this index when tapped.
         */
        private int position;
        private int type;

        public MyOnClick(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            MusicPackageEntity mpl = listItem.get(position);

            switch (type) {
                case TYPE_IMAGE:// 图片被点击
                    // Disabled only while startActivity is called; startActivity returns before
                    // the new screen appears, so the button is usable again almost at once.
                    view.setEnabled(false);
                    Intent intent = new Intent(context, MPDetailActivity.class);
                    intent.putExtra("musicpackId", mpl.getMusicPackageId());
                    context.startActivity(intent);
                    // From inside a detail screen, opening another package finishes the current
                    // screen instead of stacking a new one on top.
                    if (context instanceof MPDetailActivity) {
                        ((MPDetailActivity) context).finish();
                    }
                    view.setEnabled(true);
                    break;
                case TYPE_ITEM_1:// 分享
                    view.setEnabled(false);
                    ShowDialogUtils.showShareWindow(context,
                            mpl.getMusicPackageName(), mpl.getMusicPackageId(),
                            mpl.getUrlPic(), 1);
                    view.setEnabled(true);
                    break;
                case TYPE_ITEM_2:// 收藏
                    // Unlike the other cases this one does not re-enable here;
                    // OnClickCollect.onCallBack re-enables the button when the result arrives.
                    view.setEnabled(false);
                    collect(view, position);
                    break;
                case TYPE_ITEM_3:// 播放
                    view.setEnabled(false);

                    if ("1".equals(mpl.getIsBuy())) {
                        // 判断用户是否登录
                        if (SQLite.queryUser() == null) {
                            // Re-enabled before the dialog because this branch returns and skips
                            // the shared re-enable at the end of the case.
                            view.setEnabled(true);
                            ShowDialogUtils.showUserTipsDialog(context,
                                    R.string.store_please_login_again,
                                    1);
                            return;
                        }

                        // 已购则加入播放器
                        String musicPackId = mpl.getMusicPackageId();
                        // The track list is fetched asynchronously. The callback gets the response
                        // as a String in data, and null is treated as a failed request.
                        RequestMusiList reqMusicList = new RequestMusiList(musicPackId, context);
                        reqMusicList.setOnCallBackListener(new OnCallBackListener() {
                            @Override
                            public void onCallBack(int resultType, Object data) {
                                if (data == null) {
                                    showTips("单曲列表请求失败");
                                    return;
                                }
                                // A parse failure gives null and a second toast. A missing or
                                // empty track list ends with no message and adds nothing.
                                final MusicPackageEntity mpEntity = JsonAPI.getMusicPackageDetail((String)data);
                                if (mpEntity == null) {
                                    showTips("单曲列表加载失败");
                                    return;
                                }
                                final List<MusicSingleEntity> msList = mpEntity.getMusicList();
                                if (msList!=null && msList.size()>0) {
                                    // Once the play history holds 1000 or more entries, adding
                                    // needs confirmation. Only a confirm result (resultType == 1) calls
                                    // removeAllMusic and then adds the package's tracks. Any other
                                    // answer adds nothing.
                                    if (mpm.getPlayerHistory().size()
                                                    >= 1000) {
                                        String tips = context.getResources()
                                                .getString(R.string.store_limit_row_tips);
                                        ShowDialogUtils.showYesOrNoWindow(context, tips, new OnCallBackListener() {
                                            @Override
                                            public void onCallBack(int resultType,Object data) {
                                                if(resultType==1) {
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
                        });
                        reqMusicList.go();
                    } else {
                        // 未购买，添加到购物车
                        addShopping(position);
                    }

                    // Re-enabled once the request has been started; the callback that plays the
                    // tracks arrives later.
                    view.setEnabled(true);
                    break;
                case TYPE_ITEM_4:// 下载
                    view.setEnabled(false);

                    // For unbought packages the download tap does nothing beyond disabling and
                    // re-enabling the button.
                    if ("1".equals(mpl.getIsBuy())) {

                        // 判断用户是否登录
                        if (SQLite.queryUser() == null) {
                            // Re-enabled here because this branch returns before the shared
                            // re-enable below.
                            view.setEnabled(true);
                            ShowDialogUtils.showUserTipsDialog(context,
                                    R.string.store_please_login_again,
                                    1);
                            return;
                        }

                        String musicPackId = mpl.getMusicPackageId();
                        RequestMusiList reqMusicList = new RequestMusiList(musicPackId, context);
                        reqMusicList.setOnCallBackListener(new OnCallBackListener() {
                            @Override
                            public void onCallBack(int resultType, Object data) {
                                if (data == null) {
                                    showTips("单曲列表请求失败");
                                    return;
                                }
                                final MusicPackageEntity mpEntity = JsonAPI.getMusicPackageDetail((String)data);
                                if (mpEntity == null) {
                                    showTips("单曲列表加载失败");
                                    return;
                                }
                                // A null track list ends silently, while an empty one still
                                // reaches the added-to-download toast after an empty loop.
                                if (mpEntity.getMusicList() == null) {
                                    return;
                                }
                                MusicDownload md = new MusicDownload(context);
                                // Every track in the package is queued.
                                for (MusicSingleEntity ms : mpEntity.getMusicList()) {
                                    md.musicDownload(ms, false);
                                }
                                showTips(R.string.store_add_mp_to_download);
                            }
                        });
                        reqMusicList.go();
                    }
                    view.setEnabled(true);
                    break;
                case TYPE_ITEM_5:// 购买
                    view.setEnabled(false);
                    // Purchase runs the buying flow; the button is re-enabled as soon as
                    // mpPurchase returns.
                    new Purchase(context).mpPurchase(mpl);
                    view.setEnabled(true);
                    break;
                case TYPE_ITEM_7:
                    // Gifting needs an entity and an available network; if either is missing, only
                    // the no-network toast is shown. The login check happens only after both pass.
                    if (mpl != null
                            && DeviceUtils.isNetworkAvailable(context)) {
                        if (SQLite.queryUser() == null) {
                            ShowDialogUtils.showUserTipsDialog(context,
                                    R.string.store_please_login_again, 1);
                            return;
                        }
                        // The first argument "1" matches the first argument that addShopping and
                        // addCollect get for packages.
                        ShowDialogUtils.zengsongDialog(context, "1", mpl.getMusicPackageId(),
                                "音乐包 — " + mpl.getMusicPackageName(), mpl.getPrice());
                    } else {
                        showTips(R.string.store_no_network_tips);
                    }
                    break;
            }
        }
    }

    /**
     * 加入购物车
     */
    private void addShopping(int position) {
        // Re-reads the entity by position, and passes "1" with the package id, as collect does for
        // packages.
        MusicPackageEntity mpl = listItem.get(position);
        new Shopping(context).addShopping("1", mpl.getMusicPackageId());
    }

    /**
     * 将音乐包单曲加入播放器
     */
    private void addMpPlayer(List<MusicSingleEntity> musicList) {
        // 加入音乐包单曲集合
        mpm.addMusic(musicList );
        // 播放第一首
        mpm.player(musicList.get(0), -2);

        // Only reached with a non-empty list: both callers check size > 0 first, and
        // musicList.get(0) above would throw on an empty one.
        showTips(R.string.store_add_mp_to_player);
    }

    /**
     * 收藏
     */
    private void collect(final View view, final int position) {
        view.setClickable(false);// 设置按钮不可点击，待操作完成后，再可点击

        final MusicPackageEntity mpl = listItem.get(position);
        MyCollect mc = new MyCollect(context);
        mc.setOnCollectListener(new OnClickCollect(view, position));
        // The branch follows the current flag. "1" deletes with the key "1-" plus the package id;
        // anything else adds with "1" and the id.
        if ("1".equals(mpl.getIsCollection())) {
            mc.delCollect("1-"+mpl.getMusicPackageId());
        } else {
            mc.addCollect("1", mpl.getMusicPackageId());
        }
    }

    /**
     * Receives the collect or uncollect result for one tapped button and updates that row's
     * entity, button background and, when the context is a detail screen, its status.
     */
    private class OnClickCollect implements OnCollectListener {

        private View view;
        private int position;
        private MusicPackageEntity mpl;

        public OnClickCollect(View view, int position) {
            this.view = view;
            this.position = position;
            // The entity is taken when the tap happens, so the result updates the same object even
            // if positions change before it arrives.
            this.mpl = listItem.get(position);
        }

        @Override
        public void onCallBack(int resultType) {
            // Both flags are restored first, so every result code, including unknown ones, frees
            // the button that collect disabled.
            view.setClickable(true);
            view.setEnabled(true);
            // The entity is the one captured at click time. In case 3 with delCollectRefresh,
            // its row is removed and the adapter refreshed.
            MusicPackageEntity mpl = this.mpl;
            switch (resultType) {
                case 1:// 收藏成功
                    showTips(R.string.store_add_collection_success_tips);
                    // After this flip, the next tap on this row takes the delete branch of
                    // collect.
                    mpl.setIsCollection("1");
                    view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_true);
                    if(context instanceof MPDetailActivity) {
                        ((MPDetailActivity) context).changeMpStatus();
                    }
                    break;
                case 2:// 收藏失败
                    showTips(R.string.store_add_collection_failure_tips);
                    break;
                case 3:// 取消收藏成功
                    if (delCollectRefresh) {
                        // If the package is no longer in the list, nothing happens: no toast, no
                        // removal and no outer callback.
                        if (listItem.contains(mpl)) {
                            showTips(R.string.store_del_collection_success_tips);
                            listItem.remove(mpl);
                            adapter.notifyDataSetChanged();
                            if(onCallBackListener!=null) {
                                onCallBackListener.onCallBack(resultType, null);
                            }
                        }
                    } else {
                        showTips(R.string.store_can_collection_success_tips);
                        // "2" marks not collected; collect only tests for "1", so any other value
                        // leads to an add.
                        mpl.setIsCollection("2");
                        view.setBackgroundResource(R.drawable.store_musicpackage_window_collect_false);
                    }

                    // Runs in both modes, including when the entity was no longer in the list.
                    if(context instanceof MPDetailActivity) {
                        ((MPDetailActivity) context).changeMpStatus();
                    }

                    break;
                case 4:// 取消收藏失败
                    if (delCollectRefresh) {
                        showTips(R.string.store_del_collection_failure_tips);
                    } else {
                        showTips(R.string.store_can_collection_failure_tips);
                    }
                    // Failed results leave the entity flag and the button background unchanged.
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Outer listener, called only after a row is removed in delete-refresh mode, with resultType 3
     * and null data.
     */
    private OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Overloads for literal text and for string resource ids; both show a short toast.
     */
    private void showTips(String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    private void showTips(int tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Read when each collect result arrives, so a change also affects results still pending.
     */
    public void setDelCollectRefresh(boolean delCollectRefresh) {
        this.delCollectRefresh = delCollectRefresh;
    }

}
