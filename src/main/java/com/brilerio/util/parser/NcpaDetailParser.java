/*
 * Turns a SAX stream into one JSON object with three parts: a "list" array holding one object per
 * Feature element, a "video" object and a "main" object. startDocument must run first, because it
 * creates all three containers and links them into rootJson. startElement records the current
 * element and section, characters copies text into the container that section selects, and
 * endElement appends each finished Feature object to the list. The section is set only when a
 * Feature, Video or Mains element opens and is never cleared, so later elements keep filling the
 * last section opened.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NcpaDetailParser extends XmlHandler {

	private static final String TAG = "NcpaDetailParser";
	private JSONObject item = null;
	/**
	 * Holds the "main" fields; it is linked into rootJson in startDocument, so puts made here show
	 * up in the result without any copy.
	 */
	private JSONObject main_item = null;
	private JSONArray datas;
	private JSONArray m_datas;
	private String startString = "Feature";
	/**
	 * Local name of the element whose text is being read; it is cleared on every end tag so text
	 * between elements is not stored under the last name.
	 */
	private String tempString;
	private JSONObject videoJson = null;
	private StringBuffer buffer = new StringBuffer();// 标签内容
	/**
	 * Last section opened (Feature, Video or Mains); characters uses it to choose the target
	 * container.
	 */
	private String parentTag;

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();

		datas = new JSONArray();
		videoJson = new JSONObject();
		main_item = new JSONObject();
		try {
			rootJson.put("list", datas);
			rootJson.put("video", videoJson);
			rootJson.put("main", main_item);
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
		} else if (localName.equals("Mains")) {
			this.parentTag = localName;
		}
		tempString = localName;
		// Reset on every start tag so the buffer holds only the text of the element just opened.
		buffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Only a Feature end tag moves item into the list; item is then set to null so a repeated
		// end tag cannot add it twice.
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
		// SAX may deliver one text node in several chunks, so text accumulates and each chunk
		// rewrites the key with the whole text so far; chunks "Ab" then "cd" store "Ab" and then
		// "Abcd".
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
			} else if ("Pid".equals(tempString)) {
				try {
					videoJson.put("pid", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("mainTitle".equals(tempString)) {
				try {
					// mainTitle writes the same "title" key as Title, so whichever of the two
					// comes later in the document wins.
					videoJson.put("title", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if ("Mains".equals(this.parentTag)) {
			if ("Title".equals(tempString)) {
				try {
					main_item.put("title", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Brief".equals(tempString)) {
				try {
					main_item.put("brief", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("AlbumnImageURL".equals(tempString)) {
				try {
					main_item.put("image_url", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Pid".equals(tempString)) {
				try {
					main_item.put("pid", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("mainTitle".equals(tempString)) {
				try {
					main_item.put("title", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("mainUrl".equals(tempString)) {
				try {
					main_item.put("DetailURL", content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if ("Feature".equals(this.parentTag)) {
			// After a Feature closes, item is null while the section is still Feature, so text of
			// later elements is dropped here until the next Feature opens.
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
