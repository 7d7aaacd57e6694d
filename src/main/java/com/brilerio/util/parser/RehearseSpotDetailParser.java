/*
 * Builds a JSON object with a "list" array, one object per Feature element, and a "video" object
 * from the Video section; both are created in startDocument and linked into rootJson. startElement
 * records the current element and, for Feature or Video, the section; characters writes recognised
 * text into that section's container; endElement moves each finished Feature object into the list.
 * The section is never cleared, so elements after a section keep writing into it until another
 * Feature or Video opens.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RehearseSpotDetailParser extends XmlHandler {

	private static final String TAG = "VideoListParser";
	private JSONObject item = null;
	private JSONArray datas;
	private String startString = "Feature";
	private String tempString;
	private JSONObject videoJson = null;
	private StringBuffer buffer = new StringBuffer();// 标签内容
	/**
	 * Section that routes text in characters; it stays set after its element closes.
	 */
	private String parentTag;

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();

		datas = new JSONArray();
		videoJson = new JSONObject();
		try {
			rootJson.put("list", datas);
			rootJson.put("video", videoJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		LogUtil.v(TAG, "初始化JSONArray");
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals(startString)) {
			this.parentTag = localName;
			item = new JSONObject();
		} else if (localName.equals("Video")) {
			this.parentTag = localName;
		}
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
		// Each chunk rewrites the key with the accumulated text, so text split across calls ends
		// up whole.
		buffer.append(ch, start, length);
		String content = buffer.toString();
		if ("Video".equals(this.parentTag)) {
			if ("Title".equals(tempString)) {
				try {
					videoJson.put("title", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Brief".equals(tempString)) {
				try {
					videoJson.put("brief", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("AlbumnImageURL".equals(tempString)) {
				try {
					videoJson.put("image_url", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if ("Feature".equals(this.parentTag)) {
			// Text that follows a closed Feature (item null, section still Feature) is dropped
			// until the next Feature opens.
			if (item == null) {
				return;
			}
			// 判断当前标签，放置相应的属性
			if ("Title".equals(tempString)) {
				try {
					item.put("title", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ImageURL".equals(tempString)) {
				try {
					item.put("image_url", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Time".equals(tempString)) {
				try {
					// Time text is kept as the raw string under "timestamp", with no parsing.
					item.put("timestamp", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Pid".equals(tempString)) {
				try {
					item.put("pid", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ShareURL".equals(tempString)) {
				try {
					item.put("DetailURL", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
