/*
 * A Field that stores a view id and a JSON key, but both setViewContent overloads have empty
 * bodies. Binding a row with it therefore leaves the view, the JSON object and the activity
 * untouched.
 */
package com.brilerio.custom;

import android.view.View;
import android.view.ViewGroup;

import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;

import org.json.JSONObject;

/**
 * 自定义字段
 */
public class MyGridViewField implements Field {
	private int id;
	private String jsonkey;
	AdapterDictionary.ColumnSubDic dic = new AdapterDictionary.ColumnSubDic();

	/**
	 * Both values are stored exactly as given, with no check on either.
	 */
	public MyGridViewField(int id, String jsonkey) {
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

	/**
	 * Called for rows bound by a DataAdapter; because the body is empty, nothing in the row
	 * changes.
	 */
	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
			BaseActivity act, DataAdapter dataAdapter) {

	}

	/**
	 * Same as the DataAdapter overload: the DataAdapter2 rows are left untouched.
	 */
	@Override
	public void setViewContent(View v, ViewGroup vg, JSONObject obj,
			BaseActivity act, DataAdapter2 dataAdapter) {

	}

}
