/*
 * Shows already-downloaded music entries from a list of DownloadedEntity, filling in composer,
 * title and duration for each row. getView inflates a row only when no recycled view is given. The
 * ViewHolder constructor stores itself as the view's tag, so both new and recycled rows read the
 * holder back from the tag. The constructor casts the context to BaseActivity, so the adapter must
 * be built with such an activity or construction throws ClassCastException.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.DownloadedEntity;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.mine.MusicDownloadedFragment;

import java.util.List;

/**
 * @ClassName: MusicDownloadedAdapter
 * @Description: 下载管理已下载音乐列表适配器
 */
public class MusicDownloadedAdapter extends BaseAdapter {

    private MusicDownloadedFragment fragment;
    /**
     * 布局
     */
    private LayoutInflater layoutInflater;//得到一个LayoutInfalter对象用来导入布局
    /**
     * 数据entity
     */
    private List<DownloadedEntity> listItem;

    /**
     * Set to this adapter itself in the constructor.
     */
    private MusicDownloadedAdapter adapter;
    private BaseActivity baseActivity;
    private Context context;

    public MusicDownloadedAdapter(Context context, List<DownloadedEntity> list, MusicDownloadedFragment fragment) {
        this.adapter = this;
        this.fragment = fragment;
        this.layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference and must not be null, because getCount calls size on it.
        // Changes the caller makes show after notifyDataSetChanged.
        this.listItem = list;
        this.context = context;
        baseActivity = (BaseActivity) context;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public DownloadedEntity getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_music_downloaded, null);
            viewHolder = new ViewHolder(view);
        }
        // This read works in both branches, because the ViewHolder constructor has already put
        // itself in the tag of a freshly inflated row.
        viewHolder = (ViewHolder) view.getTag();

        DownloadedEntity entity = getItem(position);

        viewHolder.composerView.setText(entity.getComposerName());
        viewHolder.titleView.setText(entity.getMusicName());
        viewHolder.durationView.setText(entity.getDuration());

        return view;
    }

    /**
     * 存放数据View
     */
    class ViewHolder {

        private TextView composerView;
        private TextView titleView;
        private TextView durationView;
        private ImageView playerView;
        private RelativeLayout itemDelView;

        public ViewHolder(View convertView) {
            composerView = (TextView) convertView.findViewById(R.id.store_single_composer);
            titleView = (TextView) convertView.findViewById(R.id.store_single_music_name);
            durationView = (TextView) convertView.findViewById(R.id.store_single_music_duration);
            playerView = (ImageView) convertView.findViewById(R.id.store_download_player);
            itemDelView = (RelativeLayout) convertView.findViewById(R.id.store_right_item_delete);
            // Storing the holder in the tag here is what lets getView fetch it from any row, new
            // or recycled.
            convertView.setTag(this);
        }
    }
}
