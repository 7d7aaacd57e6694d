/*
 * Lists the tracks of a paid audio item, numbering titles from 1 and showing each track's time,
 * plus a marker for tracks labelled "试听". The track whose guid equals mGuid, set through setData
 * or setGuid, gets a line and the selected colour, and the rest are shown in white. Tapping a row
 * passes its entity to the hosting ChargeAudioActivity, so the context given to the constructor
 * must be that activity or the click throws ClassCastException.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.daldemex.module.entity.ChargeAudioEntity;
import com.daldemex.view.live.ChargeAudioActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表adapter
 */

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ListViewHolder> {
    private List<ChargeAudioEntity.DataListBean> mList = new ArrayList<>();
    /**
     * The empty default matches no track, so nothing is highlighted until a guid is set. It must
     * not be null, because onBindViewHolder calls equals on it.
     */
    private String mGuid = "";
    private Context mContext;

    public MusicListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ChargeAudioEntity.DataListBean> list, String guid) {
        this.mList = list;
        mGuid = guid;
    }

    public void setGuid(String guid) {
        // Changing the guid alone does not redraw rows; notifyDataSetChanged or an item change
        // call is needed.
        mGuid = guid;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audio_list, null, false);
        ListViewHolder viewHolder = new ListViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        final ChargeAudioEntity.DataListBean entity = mList.get(position);
        String guid = entity.getGuid();
        String musicTitle = entity.getMusicTitle();
        // position + 1 is added before the string join, so position 0 shows "1." followed by the
        // title.
        holder.itemTitleTv.setText(position + 1 + "." + musicTitle);

        String time = entity.getTime();
        holder.itemTimeTv.setText(time);

        // getIsAudition must not return null. An exact match with "试听" shows the tag, and any
        // other value hides it.
        if (entity.getIsAudition().equals("试听")) {
            holder.testTv.setVisibility(View.VISIBLE);
        } else {
            holder.testTv.setVisibility(View.GONE);
        }

        // Both branches set visibility and both colours, so a recycled holder never keeps the
        // highlight of its previous track.
        if (mGuid.equals(guid)) {
            holder.itemLine.setVisibility(View.VISIBLE);
            holder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.tab_seleted_color));
            holder.itemTimeTv.setTextColor(mContext.getResources().getColor(R.color.tab_seleted_color));
        } else {
            holder.itemLine.setVisibility(View.GONE);
            holder.itemTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.itemTimeTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // A new listener is attached on each bind and captures this row's entity, so a recycled
        // view reports the track it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChargeAudioActivity) mContext).setSelectPosition(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemLine;
        private TextView itemTitleTv, testTv;
        private TextView itemTimeTv;

        public ListViewHolder(View itemView) {
            super(itemView);
            itemLine = (ImageView) itemView.findViewById(R.id.item_line);
            itemTitleTv = (TextView) itemView.findViewById(R.id.item_title);
            testTv = (TextView) itemView.findViewById(R.id.test_tv);
            itemTimeTv = (TextView) itemView.findViewById(R.id.item_time);
        }
    }
}
