/*
 * Builds a JSON object from detail XML, with a "list" array of Music entries and a "video" object
 * of Audio fields, both created in startDocument. startElement switches parentTag when an Audio or
 * Music element opens and records the current element name. characters copies the accumulated text
 * of known child elements into videoJson or the current item under renamed keys, and endElement
 * appends each finished Music item to the list. parentTag is never cleared, so text is credited to
 * the most recently opened Audio or Music element.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * Audio 详情及其 Music 列表的解析
 * */
public class ChatDetailParser extends XmlHandler {

	private static final String TAG = "ChatDetailParser";
	private JSONArray datas;

	private String tempString;
	private String parentTag;
	private JSONObject item = null;
	private String startString = "Music";
	private JSONObject videoJson = null;
	private StringBuffer buffer = new StringBuffer();

	public ChatDetailParser() {
	}

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();
		datas = new JSONArray();
		videoJson = new JSONObject();
		try {
			rootJson.put("list", datas);
			rootJson.put("video", videoJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtil.v(TAG, "初始化JSONArray");// debug
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals(startString)) {
			parentTag = localName;
			item = new JSONObject();

		} else if (localName.equals("Audio")) {
			parentTag = localName;
		}

		tempString = localName;
		buffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (startString.equals(localName)) {
			// end of one item
			if (item != null) {
				datas.put(item);
				LogUtil.v(TAG, item.toString());
				// With item cleared, Music text is dropped until the next Music start creates a
				// new item.
				item = null;
			}
		}
		// The buffer is only cleared at start tags, so with tempString null the text between
		// elements matches no field and is never stored.
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may split one text node over several calls, so the buffer accumulates and each call
		// overwrites the field with the full text so far: "ab" then "c" stores "ab", then "abc".
		buffer.append(ch, start, length);
		if ("Audio".equals(parentTag)) {
			String str = buffer.toString();
			if ("Id".equals(tempString)) {
				try {
					videoJson.put("id", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Brief".equals(tempString)) {
				try {
					videoJson.put("brief", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("AlbumnImageURL".equals(tempString)) {
				try {
					videoJson.put("image_url", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ShareURL".equals(tempString)) {
				try {
					videoJson.put("ShareURL", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Name".equals(tempString)) {
				try {
					videoJson.put("name", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Guests".equals(tempString)) {
				try {
					videoJson.put("guests", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if ("Music".equals(parentTag)) {

			if (item != null) {
				String str = buffer.toString();
				if ("Title".equals(tempString)) {
					try {
						item.put("title", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Pid".equals(tempString)) {
					try {
						item.put("pid", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("ShareURL".equals(tempString)) {
					try {
						// A Music ShareURL is stored as DetailURL, while the Audio ShareURL keeps
						// its own key.
						item.put("DetailURL", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				LogUtil.v(TAG, (datas.length()) + "");
			}

		}

	}

}
