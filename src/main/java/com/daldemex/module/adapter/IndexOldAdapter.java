/*
 * Shows a list of items from a JSON array, each row with a title, a price and an image. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag and fills the texts from each
 * item's "Title" and "price" keys. It then hands the "ImageURL" value to cacheImg, which shows a
 * locally cached bitmap or queues a download through the DownloaderDelegate given to the
 * constructor. Callers share the array through getDatas and setDatas.
 */
package com.daldemex.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.MD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.file.FileUtils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class IndexOldAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty default with the caller's array, kept by reference. That
     * array must not be null, because getCount calls length on it.
     */
    private JSONArray datas = new JSONArray();
    //用于下载图片
    private DownloaderDelegate downloaderDelegate;

    public IndexOldAdapter(Context context, DownloaderDelegate downloaderDelegate, JSONArray jsonArray) {
        this.datas = jsonArray;
        this.context = context;
        this.downloaderDelegate = downloaderDelegate;
    }

    @Override
    public int getCount() {
        return datas.length();
    }

    @Override
    public JSONObject getItem(int i) {
        // optJSONObject returns null for an index whose entry is not a JSON object, so getView
        // expects every entry to be an object.
        return datas.optJSONObject(i);
    }

    public JSONArray getDatas() {
        return datas;
    }

    public void setDatas(JSONArray datas) {
        // Swaps the array by reference. Rows redraw only after notifyDataSetChanged is called.
        this.datas = datas;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the array changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in. Its ViewHolder goes in the
        // tag so later binds skip the findViewById lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.store_index_old_item, null);
            viewHolder.imgView = (ImageView) view.findViewById(R.id.store_index_old_img);
            viewHolder.nameView = (TextView) view.findViewById(R.id.store_index_old_name);
            viewHolder.priceView = (TextView) view.findViewById(R.id.store_index_old_price);
            view.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) view.getTag();

        JSONObject jsonObject = getItem(position);
        // optString gives an empty string for a missing key, so a row without an image URL just
        // gets its image cleared in cacheImg.
        String imgUrl = jsonObject.optString("ImageURL");
        String name = jsonObject.optString("Title");
        String price = jsonObject.optString("price");

        viewHolder.nameView.setText(name);
        viewHolder.priceView.setText(price);
        cacheImg(imgUrl, viewHolder.imgView);
        return view;
    }

    class ViewHolder {
        private ImageView imgView;
        private TextView nameView;
        private TextView priceView;
    }

    /**
     * The cache key is the MD5 of the URL, also kept as the view's tag. A hit is shown at once, and
     * a miss queues a download for this row, which lands on the ImageView only while it still
     * carries that tag. The view is cleared first, so a blank URL leaves it empty.
     */
    private void cacheImg(String url, ImageView imageView) {
        // A recycled ImageView still holds the previous row's picture and tag, so both are cleared
        // before anything else.
        imageView.setImageBitmap(null);
        imageView.setTag(null);
        if (StringUtils.isBlank(url)) {
            return;
        }
        //获取本地图片路径
        String fileName = MD5.md5(url);
        imageView.setTag(fileName);
        Bitmap bp = FileUtils.loadCacheBitMap(fileName);
        if (bp != null) {
            imageView.setImageBitmap(bp);
        } else {
            RequestData data = new RequestData();
            data.setImgId(imageView.getId());
            data.setDataType(3);
            data.setDataURL(url);
            // The download request carries the image's id and its parent view rather than the
            // ImageView itself.
            data.setView((View) imageView.getParent());
            DownLoadService.doWork(data, downloaderDelegate);
        }
    }
}
