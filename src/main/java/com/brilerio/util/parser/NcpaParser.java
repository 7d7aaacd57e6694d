/*
 * Collects every Albumn element of a SAX stream into the "list" array of rootJson, one JSON object
 * per Albumn. startDocument creates the array, startElement opens a new object on each Albumn and
 * records the current element, characters fills the recognised child fields, and endElement
 * appends the object when the Albumn closes.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NcpaParser extends XmlHandler {

	private static final String TAG = "NcpaParser";
	private JSONObject item = null;
	private JSONArray datas;
	private String startString = "Albumn";
	private String tempString;
	private StringBuffer buffer = new StringBuffer();// 标签内容

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();

		datas = new JSONArray();
		try {
			rootJson.put("list", datas);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LogUtil.v(TAG, "初始化JSONArray");
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("Albumn"))
			item = new JSONObject();
		tempString = localName;
		buffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (startString.equals(localName)) {
			if (item != null) {
				datas.put(item);
				LogUtil.v(TAG, item.toString());
				item = null;
			}
		}
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		buffer.append(ch, start, length);
		// Text outside an Albumn is still buffered but not stored; the next start tag resets the
		// buffer anyway.
		if (item == null) {
			return;
		}
		String content = buffer.toString();
		// 判断当前标签，放置相应的属性
		if ("Title".equals(tempString)) {
			try {
				item.put("title", content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("Id".equals(tempString)) {
			try {
				item.put("pid", content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("SmallImage".equals(tempString)) {
			try {
				item.put("image_url", content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("DetailURL".equals(tempString)) {
			try {
				item.put("DetailURL", content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("Time".equals(tempString)) {
			try {
				// Stored with a fixed label in front; since each chunk rebuilds label plus the
				// whole text so far, the label appears once, e.g. "3:20" becomes the label
				// followed by "3:20".
				item.put("time", "时长:" + content);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
