/*
 * Binds a list of single tracks to rows of store_music_single_list_item and handles taps on the
 * row, its more area and an optional delete area. Tapping a bought track checks login, clears the
 * player with the user's id and adds the whole list, then adds the tapped track and plays it. An
 * unbought track is auditioned instead. In both cases a parabola animation then runs from the
 * tapped row toward the activity's right button. The more area shows either a buy-now toast or a
 * menu, depending on isService and the store's right data type.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilerio.R;
import com.daldemex.module.entity.MusicSingleEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.listener.OnItemDelListener;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.ParabolaAnimUtils;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.musicplayer.PlayerHistoryActivity;

import java.util.List;

/**
 * 音乐单曲列表adapter
 *
 */
public class MusicSingleListAdapter extends BaseAdapter {

    /* 单曲集合 */
    private List<MusicSingleEntity> listItem;

    /**
     * Set through setOnItemDelListener; while null, tapping delete only hides the delete area.
     */
    private OnItemDelListener onItemDelListener;

    private LayoutInflater inflater;
    private Context context;

    public void setData(List<MusicSingleEntity> listItem) {
        this.listItem = listItem;
    }

    public MusicSingleListAdapter(Context context, List<MusicSingleEntity> listItem) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.listItem = listItem;
        // The cast throws ClassCastException unless the context is a BaseActivity, and the
        // animation helper is built from it.
        baseActivity = (BaseActivity)context;
        parabolaAnimUtils = new ParabolaAnimUtils(baseActivity, context);
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public MusicSingleEntity getItem(int i) {
        return listItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    @Override
    public View getView(final int position, View convertView, ViewGroup group) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.store_music_single_list_item, null);
            // The holder sets itself as the row's tag in its constructor, so the getTag below
            // works for new and recycled rows alike.
            new ViewHolder(convertView);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        final MusicSingleEntity msi = getItem(position);
        viewHolder.composerView.setText(msi.getComposerName());
        viewHolder.nameView.setText(msi.getMusicName());
        viewHolder.durationView.setText(msi.getDuration());
        viewHolder.moreView.setOnClickListener(new OnClickMore(msi));
        // The position travels as the more view's tag and is handed to showMoreListWindow when
        // tapped.
        viewHolder.moreView.setTag(position);

        // Delete and row-tap listeners are attached only while showRight is false; after
        // showRight() is called, later binds no longer set them.
        if (!showRight) {
            viewHolder.itemDeleteView.setOnClickListener(new OnClickItemDelete(msi, position));
            viewHolder.store_single_item.setOnClickListener(new OnClickMore(msi));
        }

        // 专为音乐商店设置
        if (context instanceof StoreActivity) {
            // Only in the store: the audio number is shown and the row padding becomes 3 dp on the
            // left and 12 dp top and bottom, converted to pixels.
            viewHolder.numberView.setText(msi.getAudioNumber());
            viewHolder.numberView.setVisibility(View.VISIBLE);
            RelativeLayout store_single_item = (RelativeLayout) convertView
                    .findViewById(R.id.store_single_item);
            int padding = DensityUtils.dip2px(context, 12);
            store_single_item.setPadding(DensityUtils.dip2px(context, 3), padding, 0, padding);
        }

        return convertView;
    }

    /**
     * Child views of one inflated row; the constructor looks them up and stores the holder as the
     * row's tag.
     */
    class ViewHolder {
        private TextView composerView;// 作曲
        private TextView numberView;// 列表编号
        private TextView nameView;// 曲目名称
        private TextView durationView;// 曲目时长
        private RelativeLayout moreView;// 功能操作区
        private RelativeLayout itemDeleteView;
        private RelativeLayout store_single_item;

        public ViewHolder(View viewCovert) {
            composerView = (TextView) viewCovert.findViewById(R.id.store_single_composer);
            numberView = (TextView) viewCovert.findViewById(R.id.store_single_number);
            nameView = (TextView) viewCovert.findViewById(R.id.store_single_music_name);
            durationView = (TextView) viewCovert.findViewById(R.id.store_single_music_duration);
            itemDeleteView = (RelativeLayout) viewCovert.findViewById(R.id.store_right_item_delete);
            store_single_item = (RelativeLayout) viewCovert.findViewById(R.id.store_single_item);
            moreView = (RelativeLayout) viewCovert.findViewById(R.id.store_single_more);

            viewCovert.setTag(this);
        }
    }

    class OnClickItemDelete implements View.OnClickListener {

        private MusicSingleEntity entity;
        private int position;

        public OnClickItemDelete(MusicSingleEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The delete area hides itself. Removing the entity is left to the listener, which
            // gets the position captured at bind time.
            v.setVisibility(View.GONE);

            if (onItemDelListener != null) {
                onItemDelListener.onItemDelete(entity, position);
            }
        }
    }

    /*
     * 点击行播放或试听，点击更多弹出操作窗口
     */
    class OnClickMore implements View.OnClickListener {

        private MusicSingleEntity entity;

        public OnClickMore(MusicSingleEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // One listener class serves both the row and the more area; the tapped view's id picks
            // the branch.
            int id = v.getId();
            if (id == R.id.store_single_item) {
                v.setEnabled(false);// 防止快速点击，出现的其它问题
                if("1".equals(this.entity.getIsBuy())) {
                    // 判断用户是否登录
                    if (SQLite.queryUser() == null) {
                        // Re-enabled before the dialog because this branch returns before the
                        // re-enable further down.
                        v.setEnabled(true);
                        ShowDialogUtils.showUserTipsDialog(context, R.string.store_please_login_again,
                                1);
                        return;
                    }

                    // The user is queried again after the null check. Their id is passed to
                    // removeAllMusic with true, and then the whole visible list is added in order.
                    UserEntity user = SQLite.queryUser();
                    if(user!=null) {
                        String userId = user.getUserId();
                        mpm.removeAllMusic(true, userId);
                        mpm.addMusicAsc(listItem);
                    }

                    // 播放点击的音乐
                    mpm.addMusic(entity);
                    mpm.player(entity, -2);

                    // 显示我的播放历史
                    if (context instanceof PlayerHistoryActivity) {
                        ((PlayerHistoryActivity) context).setInfo(false);
                    }

                    // Logs the tap with the action, the screen and the track name.
                    GSCountUtils.CountClick("播放","音乐商店",entity.getMusicName(),context);

                } else {
                    mpm.audition(entity);
                    GSCountUtils.CountClick("试听","音乐商店",entity.getMusicName(),context);
                }
                // Re-enabled before the animation starts; the animation flies from the tapped row
                // to the activity's first right button.
                v.setEnabled(true);

                //动画
                parabolaAnimUtils.setTargetView(
                        ((BaseActivity) context).getRightButton1());
                parabolaAnimUtils.startAnim(v);
            } else
            if (id == R.id.store_single_more) {
                v.setEnabled(false);// 防止快速点击，出现的其它问题
                // In the store, when the right panel's data type is 2 and isService is not "1", a
                // buy-now toast replaces the menu. Elsewhere, or with isService "1", the more menu
                // opens.
                if (!"1".equals(isService) && context instanceof StoreActivity
                        && StoreActivity.RIGHT_DATA_TYPE == 2) {
                    showTips(R.string.store_buy_now_tips);
                } else {
                    ShowDialogUtils.showMoreListWindow(context, entity, v.getTag());
                }
                v.setEnabled(true);
            }
        }
    }

    /**
     * Defaults to "2", so in the store with right data type 2 the more menu is blocked until
     * setIsService("1") is called.
     */
    private String isService = "2";

    public void setIsService(String isService) {
        this.isService = isService;
    }

    private void showTips(int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public void setOnItemDelListener(OnItemDelListener onItemDelListener) {
        this.onItemDelListener = onItemDelListener;
    }

    /**
     * Once set to true by showRight(), nothing in this class sets it back.
     */
    private boolean showRight;

    public void showRight() {
        showRight = true;
    }

    private BaseActivity baseActivity;
    private ParabolaAnimUtils parabolaAnimUtils;

}
