/*
 * Fills a TextView in a row from the JSON string under the configured key. Title and time views
 * are cached in the DataAdapter.ViewHolder stored as the row's tag: the first bind looks them up,
 * and later binds reuse them. Views for any other id are looked up on every bind and are never
 * cached.
 */
package com.brilerio.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;

import org.json.JSONObject;

/**
 * 自定义字段
 */
public class TextField implements Field {
	private int id;
	private String jsonkey;

	public TextField(int id, String jsonkey) {
		this.id = id;
		this.jsonkey = jsonkey;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getJsonkey() {
		return jsonkey;
	}

	public void setJsonkey(String jsonkey) {
		this.jsonkey = jsonkey;
	}

	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
							   BaseActivity act, DataAdapter dataAdapter) {
		// For title and time ids, the tag must already be a DataAdapter.ViewHolder; a null tag
		// fails on the first holder field access, and any other tag type fails this cast.
		DataAdapter.ViewHolder holder = (DataAdapter.ViewHolder) v.getTag();
		// 音视频条目名字
		if (id == R.id.mian_list_title) {
			// 如果标题没有在视图中找到，就返回
			if (holder.title == null) {
				// After the first lookup, the holder keeps the view, so rebinding a reused row
				// skips findViewById.
				holder.title = (TextView) v.findViewById(id);
				if (holder.title == null) {
					return;
				}
			}
			// optString gives an empty string for a missing key, so a missing title shows as a
			// single space, since a space is always appended.
			holder.title.setText(obj.optString(jsonkey).trim() + " ");
		// 音视频条目时间
		} else if (id == R.id.mian_list_time) {
			// 如果时间没有在视图中找到，就返回
			if (holder.time == null) {
				holder.time = (TextView) v.findViewById(id);
				if (holder.time == null) {
					return;
				}
			}

			// 如果是播放时间字段
			if (jsonkey.equals("PLAYTIME")) {
				// A missing key yields an empty string, which falls into the cleared case below.
				String date = obj.optString(jsonkey).trim();
				// Values of 13 characters or fewer clear the text. Longer ones keep
				// only their first 10 characters, for example a 19-character date-time keeps its
				// date part.
				if (date.length() > 13) {
					// 日期
					date = date.substring(0, 10);
					holder.time.setText(date);
				} else {
					holder.time.setText("");
				}

				
			// 其它时间字段
			} else {
				// 显示时间
				holder.time.setText(obj.optString(jsonkey).trim());
			}

			// 其它字段
		} else {
			// Ids other than title and time are not cached, so each bind does a lookup, and a view
			// that is not found is ignored.
			TextView tv = (TextView) v.findViewById(id);
			if (tv != null) {
				tv.setText(obj.optString(jsonkey).trim() + " ");
			}
		}

	}

	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
							   BaseActivity act, DataAdapter2 dataAdapter) {
		// The tag is cast to DataAdapter.ViewHolder even though this overload takes DataAdapter2,
		// so rows bound through DataAdapter2 must carry that holder type as their tag.
		DataAdapter.ViewHolder holder = (com.brilerio.base.DataAdapter.ViewHolder) v.getTag();
		// 音视频条目名字
		if (id == R.id.mian_list_title) {
			// 如果标题没有在视图中找到，就返回
			if (holder.title == null) {
				holder.title = (TextView) v.findViewById(id);
				if (holder.title == null) {
					return;
				}
			}
			holder.title.setText(obj.optString(jsonkey).trim() + " ");
		// 音视频条目时间
		} else if (id == R.id.mian_list_time) {
			// 如果时间没有在视图中找到，就返回
			if (holder.time == null) {
				holder.time = (TextView) v.findViewById(id);
				if (holder.time == null) {
					return;
				}
			}

			// 如果是播放时间字段
			if (jsonkey.equals("PLAYTIME")) {
				String date = obj.optString(jsonkey).trim();
				// Same rule as above: values of 13 characters or fewer clear the text,
				// longer ones are cut to 10 characters.
				if (date.length() > 13) {
					// 日期
					date = date.substring(0, 10);
					holder.time.setText(date);
				} else {
					holder.time.setText("");
				}

				
			// 其它时间字段
			} else {
				// 显示时间
				holder.time.setText(obj.optString(jsonkey).trim());
			}

			// 其它字段
		} else {
			// As in the other overload, views for other ids are looked up on every bind and
			// skipped when not found.
			TextView tv = (TextView) v.findViewById(id);
			if (tv != null) {
				tv.setText(obj.optString(jsonkey).trim() + " ");
			}
		}
	}

}
