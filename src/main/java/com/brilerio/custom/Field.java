/*
 * Contract for binding one JSON record into a row view. The two overloads differ only in which
 * adapter type supplies the row's settings.
 */
package com.brilerio.custom;

import android.view.View;
import android.view.ViewGroup;

import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.base.DataAdapter2;

import org.json.JSONObject;

/**模板接口
 */
public interface Field {
	void setViewContent(View newView, ViewGroup viewGroup, JSONObject data, BaseActivity activity, DataAdapter adapter);
	void setViewContent(View newView, ViewGroup viewGroup, JSONObject data, BaseActivity activity, DataAdapter2 adapter);
}
