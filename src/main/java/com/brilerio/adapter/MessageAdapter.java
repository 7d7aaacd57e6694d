/*
 * Lists message items from a JSONArray in a RecyclerView with image, title, brief and a date cut
 * from operatetime, and opens MessageDetailActivity on tap. Like MainMessageAdapter, it hands the
 * tapped item over through Const.G_Bundle and casts the context to MainActivity for the fade
 * transition, with the same caught failure for other contexts. It differs in setting the Intent
 * action to message and in not guarding against a null array.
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

public class MessageAdapter  extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    public JSONArray mList;
    public  Context mContext;
    public MessageAdapter(Context mContext, JSONArray mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null parent, as in MainMessageAdapter, so the root's layout params are not applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, null, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        final JSONObject item = mList.optJSONObject(position);

        String imgUrl = item.optString("image");
        String title = item.optString("title");
        String brief = item.optString("brief");
        // optString gives an empty string when operatetime is missing, which falls into the branch
        // that clears timeTv.
        String mtime =item.optString("operatetime");
        imageLoader.displayImage(imgUrl, holder.img, 5);
        holder.titleTv.setText(title);
        holder.sourceTv.setText(brief);
        // A value longer than 13 characters is cut to its first 10 (19 characters become 10).
        // Shorter values clear timeTv.
        if(mtime.length()>13){
            mtime = mtime.substring(0,10);
            holder.timeTv.setText(mtime);
        } else {
            holder.timeTv.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Looked up again by position when clicked, so the detail screen gets whatever
                    // mList holds at that index then.
                    JSONObject item = mList.optJSONObject(position);
                        Const.G_Bundle.setAttribute(MessageDetailActivity.class, "item", item);
                        Intent intent = new Intent(mContext, MessageDetailActivity.class);
                        // Setting the action to message is the only difference from
                        // MainMessageAdapter's launch of the same activity.
                        intent.setAction("message");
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
        // No null check, so mList must be set before the RecyclerView asks for a count.
        return mList.length();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;// 图片
        private TextView titleTv,sourceTv,timeTv;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Uses different ids than MainMessageAdapter because it inflates item_message, which
            // also has a time field.
            img = (ImageView) itemView.findViewById(R.id.mian_list_img);
            titleTv = (TextView) itemView.findViewById(R.id.mian_list_title);
            sourceTv = (TextView) itemView.findViewById(R.id.mian_list_brief);
            timeTv = (TextView) itemView.findViewById(R.id.mian_list_time);

        }
    }


}
