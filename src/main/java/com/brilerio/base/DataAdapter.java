/*
 * Binds a JSONArray of objects to list rows for a BaseActivity. Each row is inflated once from the
 * layout resource and tagged with a ViewHolder, then filled by calling setViewContent on every
 * field of the AdapterDictionary in order. After the fields run, rows shown in
 * ClassicalDetailActivity2 or PlayHistoryActivity are highlighted when their position equals that
 * activity's static selected index. An optional IsetListener receives each finished row so callers
 * can attach handlers.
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
public class DataAdapter extends BaseAdapter {
	private static final String TAG = "DataAdapter";
	private DownloaderDelegate downloaderDelegate;
	private IsetListener listener;
	private BaseActivity activity;
	private int layout;
	private AdapterDictionary dic;
	/**
	 * The constructor replaces this empty array with the caller's array. addNewsItem therefore
	 * appends into the caller's own JSONArray.
	 */
	private JSONArray datas = new JSONArray();
	private CustomImgLoadListener customImgLoadListener;//自定义列表中图片加载方法,供外界扩展
	private int defalutImg;//默认图片，供外界扩展
	private View m_view;

	public DataAdapter(BaseActivity activity,AdapterDictionary dic, int layout,JSONArray datas, DownloaderDelegate downloaderDelegate) {
		this.activity = activity;
		this.dic = dic;
		this.layout = layout;
		this.datas = datas;
		this.downloaderDelegate = downloaderDelegate;
		this.defalutImg = R.drawable.default_img;
	}
	/**
	 * Runs the five-argument constructor first, then also keeps the given view in m_view.
	 */
	public DataAdapter(BaseActivity activity,AdapterDictionary dic, int layout,JSONArray datas, DownloaderDelegate downloaderDelegate,View view) {
		this(activity,dic,layout,datas,downloaderDelegate);
		this.downloaderDelegate = downloaderDelegate;
		this.m_view = view;
		this.defalutImg = R.drawable.default_img;
	}
	/**
	 * Stored only. getView passes this adapter to each field's setViewContent, and a field can
	 * read this listener and the default image through the getters.
	 */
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
		// Appends each element of newsjson in order, with no deduplication. An element whose read
		// throws JSONException is skipped silently. The list shows the new rows only after
		// notifyDataSetChanged is called.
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
			// Android's JSONArray.get throws JSONException for an out-of-range index. That
			// exception is printed here and turned into a null return.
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
		// The position doubles as the id, so an id names a row only as long as the array order
		// stays the same.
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

			// A null parent means the root layout parameters of the layout are not applied. Only
			// freshly inflated rows get a new holder; recycled rows keep theirs through the tag.
			convertView = inflater.inflate(layout, null);

			ViewHolder holder = new ViewHolder();
			convertView.setTag(holder);
		}
		
		// 数据绑定
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// json is null when the element at position is not a JSONObject. It is still stored and
		// handed to every field as is.
		holder.curritem = json;
		holder.pos = position;
		// 数据配置
		int len = dic.fields.size();
		// Fields run in dictionary order, so when two fields write the same view, the later one
		// wins.
		for (int i = 0; i < len; i++) {
			dic.fields.get(i).setViewContent(convertView,parent, json, activity,this);
		}
		
		// This block runs after the fields, so its colors override any the fields set. For
		// example, with number 3, row 3 shows the left marker and coral text, and every other row
		// hides the marker and resets to white. The else branch matters for recycled rows, which
		// would otherwise keep a previous highlight.
		if(activity instanceof com.brilerio.activity.ClassicalDetailActivity2){
			if(com.brilerio.activity.ClassicalDetailActivity2.number==position){
				// The layout must contain views with the ids left, class_list_title and
				// class_list_time. Otherwise findViewById returns null and the next call fails.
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
		
		// Applies the same highlight rule for PlayHistoryActivity, keyed by its static index
		// instead.
		if(activity instanceof com.brilerio.activity.PlayHistoryActivity){
			if(com.brilerio.activity.PlayHistoryActivity.index==position){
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

		// Runs on every bind, recycled rows included, so the listener can be asked to bind the
		// same view many times.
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
	 * A hook that receives each row view after binding. The adapter holds at most one listener,
	 * and setListener replaces it.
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

	/**
	 * Swaps only the reference. getCount and getView see the new rows after the list is notified.
	 */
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
	 * Stored as each row's tag. curritem and pos are rewritten on every bind, and this class never
	 * assigns pic. title, time and left are looked up only inside the two highlighting activities.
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
