/*
 * Shows message items from a JSONArray in a RecyclerView, each with an image, title and brief, and
 * opens the detail screen on tap. The tapped item is handed to MessageDetailActivity through the
 * shared Const.G_Bundle store rather than the Intent. The context is cast to MainActivity only for
 * the transition; with another context the screen still opens, but the cast throws and is caught,
 * so the fade is skipped.
 */
package com.brilerio.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.MainActivity;
import com.brilerio.activity.MessageDetailActivity;
import com.brilerio.base.Const;
import com.daldemex.module.cache.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主界面消息adapter
 */
public class MainMessageAdapter extends RecyclerView.Adapter<MainMessageAdapter.MessageViewHolder> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    public JSONArray mList;
    public Context mContext;

    public MainMessageAdapter(Context mContext, JSONArray mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply layout params from the
        // item's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_message, null, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        JSONObject item = mList.optJSONObject(position);

        String imgUrl = item.optString("image");
        String title = item.optString("title");
        String brief = item.optString("brief");
        imageLoader.displayImage(imgUrl, holder.img, 1);
        holder.titleTv.setText(title);
        holder.sourceTv.setText(brief);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // Re-reads the item at the bound position at click time, so it reflects
                        // mList's contents then, not at bind.
                        JSONObject item = mList.optJSONObject(position);
                        // Stored under the key item for MessageDetailActivity; the Intent itself
                        // carries no extras.
                        Const.G_Bundle.setAttribute(MessageDetailActivity.class, "item", item);
                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        mContext.startActivity(intent);
                        ((MainActivity) mContext).overridePendingTransition(R.anim.fade, R.anim.hold);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return mList != null ? mList.length() : 0;
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView titleTv, sourceTv;

        public MessageViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            titleTv = (TextView) itemView.findViewById(R.id.item_title);
            sourceTv = (TextView) itemView.findViewById(R.id.source_tv);
        }
    }
}
