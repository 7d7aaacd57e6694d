/*
 * Backs a list of chat items held in a JSONArray, showing each item's title, time and image plus a
 * download button. getView reuses rows through a ViewHolder tag. It takes the image from the local
 * cache keyed by the MD5 of its URL. On a cache miss it hands a RequestData to DownLoadService
 * with the supplied DownloaderDelegate, to fetch the image for that row's ImageView. All rows'
 * download buttons follow the adapter-wide dFlags state; a click only switches that button to its
 * done image, disables it and logs the item's DetailURL.
 */
package com.brilerio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.download.DownloadManager;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Replaced by the constructor's array, so the adapter works on the caller's JSONArray and
     * addNewsItem appends to it.
     */
    private JSONArray datas = new JSONArray();
    private int defalutImg;
    /**
     * Item of the row most recently bound by getView; startDownload reads its title, so it names
     * that row.
     */
    private JSONObject curitem;
    /**
     * When true, every row's download button is shown with the done image and disabled.
     */
    private boolean dFlags = false;
    private DownloadManager mDownloadManager;
    private DownloaderDelegate downloaderDelegate;

    public int getDefalutImg() {
        return defalutImg;
    }

    public void setDefalutImg(int defalutImg) {
        this.defalutImg = defalutImg;
    }


    /**
     * Appends each element of arr in order; an element that cannot be read is skipped silently,
     * and duplicates are kept. The list shows them only after notifyDataSetChanged.
     */
    public void addNewsItem(JSONArray arr) {
        for (int i = 0; i < arr.length(); i++) {
            try {
                datas.put(arr.get(i));
            } catch (JSONException e) {
            }
        }
    }


    public ChatRoomAdapter(JSONArray items, DownloaderDelegate downloaderDelegate, Context c) {
        datas = items;
        this.mContext = c;
        this.downloaderDelegate = downloaderDelegate;
        // Built from the app's content resolver and package name; only startDownload uses it.
        mDownloadManager = new DownloadManager(mContext.getContentResolver(),
                mContext.getPackageName());
        this.defalutImg = R.drawable.default_img;
    }


    @Override
    public int getCount() {
        return datas.length();
    }

    @Override
    public Object getItem(int position) {
        try {
            // datas.get throws for an index out of range, which is logged and turned into null.
            return datas.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row brings its ViewHolder in the tag; a new row is inflated and tagged with a
        // fresh one.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.chat_listview_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        // Views are looked up on every call, even for a recycled row, so the holder always points
        // at this row's views.
        holder.pic = (ImageView) convertView.findViewById(R.id.mian_list_img);
        holder.title = (TextView) convertView.findViewById(R.id.mian_list_title);
        holder.time = (TextView) convertView.findViewById(R.id.mian_list_time);
        holder.downlaod = (ImageView) convertView.findViewById(R.id.download_button);
        curitem = datas.optJSONObject(position);
        // optString yields an empty string for a missing key, so a missing title or time shows as
        // blank rather than throwing.
        holder.title.setText(curitem.optString("title").trim() + " ");
        holder.time.setText(curitem.optString("time").trim());
        String imgURL = curitem.optString("image_url");
        if (imgURL.length() > 0) {
            // The cache is keyed by the MD5 of the URL, so the same URL finds the same cached
            // bitmap on later binds.
            Bitmap bitMap = FileUtils.loadCacheBitMap(MD5.md5(imgURL));
            if (bitMap != null) {
                holder.pic.setImageBitmap(bitMap);
            } else {
                RequestData requestData = new RequestData();
                requestData.setImgId(R.id.mian_list_img);
                requestData.setDataType(3);
                requestData.setDataURL(imgURL);
                // Ties the request to this row's ImageView, so the fetched image is meant for the
                // row that asked for it.
                requestData.setView(holder.pic);
                DownLoadService.doWork(requestData, downloaderDelegate);
            }
        } else {
            // No URL: show the default image, R.drawable.default_img unless setDefalutImg changed
            // it.
            holder.pic.setImageResource(defalutImg);
        }

        if (!dFlags) {
            holder.downlaod.setImageResource(R.drawable.wxz_button);
            holder.downlaod.setEnabled(true);
            holder.downlaod.setClickable(true);
        } else {
            holder.downlaod.setImageResource(R.drawable.icon_yxz);
            holder.downlaod.setEnabled(false);
            holder.downlaod.setClickable(false);
        }
        // Final copies let the click listener keep this row's holder and item after curitem moves
        // on to later rows.
        final ViewHolder h = holder;
        final JSONObject item = curitem;
        holder.downlaod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button after one click, so repeat clicks do nothing until the row
                // is bound again and dFlags sets its state afresh.
                h.downlaod.setImageResource(R.drawable.icon_yxz);
                String dpath = item.optString("DetailURL");
                h.downlaod.setEnabled(false);
                h.downlaod.setClickable(false);
                Log.i("download", dpath);
            }
        });

        return convertView;
    }

    /**
     * Queues url under the title from curitem, saving into BRILERIO/download in public external
     * storage with no running notification.
     */
    private void startDownload(String url) {
        Uri srcUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(srcUri);
        request.setShowRunningNotification(false);
        request.setTitle(curitem.optString("title"));
        request.setDestinationInExternalPublicDir("BRILERIO/download", "/");
        mDownloadManager.enqueue(request);
    }


    public class ViewHolder {
        private ImageView pic;
        private TextView title;
        private TextView time;
        private ImageView downlaod;
    }

}
