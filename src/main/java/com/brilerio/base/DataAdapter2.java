/*
 * Turns a JSONArray of objects into list rows for a BaseActivity. getView inflates a row once,
 * keeps a ViewHolder in its tag, and lets every AdapterDictionary field fill the row from the
 * current JSON object. When the host is ClassicalDetailActivity2, the row at its static number is
 * highlighted and all others are reset. A single optional IsetListener gets each finished row.
 */
package com.brilerio.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.custom.CustomImgLoadListener;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据绑定适配器
 *
 */
public class DataAdapter2 extends BaseAdapter {
	private static final String TAG = "DataAdapter2";
	private DownloaderDelegate downloaderDelegate;
	private IsetListener listener;
	private BaseActivity activity;
	private int layout;
	private AdapterDictionary dic;
	/**
	 * Replaced by the caller's array in the constructor, so later appends change that same object.
	 */
	private JSONArray datas = new JSONArray();
	private CustomImgLoadListener customImgLoadListener;//自定义列表中图片加载方法,供外界扩展
	private int defalutImg;//默认图片，供外界扩展
	private View m_view;

	/**
	 * The default image starts as R.drawable.default_img. setDefalutImg can change it for fields
	 * that read it through the adapter.
	 */
	public DataAdapter2(BaseActivity activity,AdapterDictionary dic, int layout,JSONArray datas, DownloaderDelegate downloaderDelegate) {
		this.activity = activity;
		this.dic = dic;
		this.layout = layout;
		this.datas = datas;
		this.downloaderDelegate = downloaderDelegate;
		this.defalutImg = R.drawable.default_img;
	}
	public DataAdapter2(BaseActivity activity,AdapterDictionary dic, int layout,JSONArray datas, DownloaderDelegate downloaderDelegate,View view) {
		this(activity,dic,layout,datas,downloaderDelegate);
		this.downloaderDelegate = downloaderDelegate;
		this.m_view = view;
		this.defalutImg = R.drawable.default_img;
	}
	public void setCustomImgLoadListener(CustomImgLoadListener customImgLoadListener) {
		this.customImgLoadListener = customImgLoadListener;
	}
	public CustomImgLoadListener getCustomImgLoadListener() {
		return customImgLoadListener;
	}
	public int getDefalutImg() {
		return defalutImg;
	}
	public void setDefalutImg(int defalutImg) {
		this.defalutImg = defalutImg;
	}
	/**
	 * 增加新条目
	 * @param newsjson
	 */
	public void addNewsItem(JSONArray newsjson) {
		// Appends elements in their given order and silently drops any whose read throws
		// JSONException. The caller must notify the list to show them.
		for (int i = 0; i < newsjson.length(); i++) {
			try {
				datas.put(newsjson.get(i));
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * 获取数据条数
	 */
	@Override
	public int getCount() {
		return datas.length();
	}

	/**
	 * 获取数据对象
	 */
	@Override
	public Object getItem(int position) {
		try {
			// An index outside the array makes get throw JSONException. That exception is printed
			// here and null is returned instead.
			return datas.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取相应项
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 组装列表项视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.i(TAG, "getView () position=" + position);

		LogUtil.i(TAG, "ViewGroup parent =" + parent.getClass().getName());

		// 获取数据对象
		JSONObject json = datas.optJSONObject(position);
		// 判断数据
		if (convertView == null) {
			// 组装视图
			LayoutInflater inflater = activity.getLayoutInflater();

			// Only fresh rows get a holder. A recycled convertView already carries one in its tag,
			// which the next line reads.
			convertView = inflater.inflate(layout, null);

			ViewHolder holder = new ViewHolder();
			convertView.setTag(holder);
		}
		
		// 数据绑定
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Can be null when the element is not a JSONObject; fields receive it unchanged.
		holder.curritem = json;
		holder.pos = position;
		// 数据配置
		int len = dic.fields.size();
		// Each field gets the row, parent, item, activity and this adapter. Later fields can
		// overwrite what earlier ones set.
		for (int i = 0; i < len; i++) {
			dic.fields.get(i).setViewContent(convertView,parent, json, activity,this);
		}
		
		// Runs after the fields so its colors win. If number is 2, row 2 gets a visible left
		// marker and coral title and time, and every other row gets the marker hidden and white
		// text. Resetting is needed because recycled rows keep their last state. The layout must
		// contain left, class_list_title and class_list_time.
		if(activity instanceof com.brilerio.activity.ClassicalDetailActivity2){
			if(com.brilerio.activity.ClassicalDetailActivity2.number==position){
				holder.left = (TextView) convertView.findViewById(R.id.left);
				holder.left.setVisibility(View.VISIBLE);
				holder.title = (TextView) convertView.findViewById(R.id.class_list_title);
				holder.time = (TextView) convertView.findViewById(R.id.class_list_time);
				holder.title.setTextColor(convertView.getResources().getColor(R.color.coral));
				holder.time.setTextColor(convertView.getResources().getColor(R.color.coral));
			}else{
				holder.left = (TextView) convertView.findViewById(R.id.left);
				holder.left.setVisibility(View.GONE);
				holder.title = (TextView) convertView.findViewById(R.id.class_list_title);
				holder.time = (TextView) convertView.findViewById(R.id.class_list_time);
				holder.title.setTextColor(convertView.getResources().getColor(R.color.white));
				holder.time.setTextColor(convertView.getResources().getColor(R.color.white));
			}
		}

		// Called on each bind, including rebinding a recycled row.
		addListener(convertView);
		
		return convertView;
	}

	public void setListener(IsetListener listener) {
		this.listener = listener;
	}

	private void addListener(View view) {
		if (listener != null) {
			listener.bindListener(view);
		}

	}

	/**
	 * Implemented by callers to attach handlers to each row; only the most recently set listener
	 * is used.
	 */
	public interface IsetListener {
		public void bindListener(View view);
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public BaseActivity getActivity() {
		return activity;
	}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public JSONArray getDatas() {
		return datas;
	}

	public void setDatas(JSONArray datas) {
		this.datas = datas;
	}

	public AdapterDictionary getDic() {
		return dic;
	}

	public void setDic(AdapterDictionary dic) {
		this.dic = dic;
	}

	public DownloaderDelegate getDownloaderDelegate() {
		return downloaderDelegate;
	}

	public void setDownloaderDelegate(DownloaderDelegate downloaderDelegate) {
		this.downloaderDelegate = downloaderDelegate;
	}

	/**
	 * The row holder. pos and curritem change on every bind, while pic is never assigned in this
	 * class.
	 */
	public static class ViewHolder {
		public JSONObject curritem;
		public int pos;
		public ImageView pic;
		public TextView title;
		public TextView time;
		public TextView left;
	}
}
