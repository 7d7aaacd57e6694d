/*
 * Flattens the fields of a Live element into the inherited rootJson, which startDocument recreates
 * for each parse. startElement marks the Live section and records the current element name with a
 * cleared buffer. characters writes the accumulated text of known child elements straight into
 * rootJson under renamed keys, such as Time to timestamp and ShareURL to DetailURL. endElement
 * clears the element name so text between tags is ignored.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * 直播信息的解析
 * */
public class LiveParser extends XmlHandler {

	private static final String TAG = "LiveParser";
	private String tempString;
	private String parentTag;
	private StringBuffer buffer = new StringBuffer();

	public LiveParser() {
	}

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();
		LogUtil.v(TAG, "初始化videoJson");// debug
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (localName.equals("Live")) {
			parentTag = localName;
		}

		tempString = localName;
		buffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// parentTag is left as is, so once a Live element has opened, every later known child
		// element is still written into rootJson.
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX can deliver one text node in several chunks. The buffer joins them and each put
		// overwrites the key with the full text so far, so the last call leaves the complete
		// value.
		buffer.append(ch, start, length);
		String str = buffer.toString();
		// Nothing resets parentTag, so it stays Live once set.
		if ("Live".equals(parentTag)) {

			if ("Id".equals(tempString)) {
				try {
					rootJson.put("id", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Title".equals(tempString)) {
				try {
					rootJson.put("title", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Brief".equals(tempString)) {
				try {
					rootJson.put("brief", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Time".equals(tempString)) {
				try {
					rootJson.put("timestamp", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ShareURL".equals(tempString)) {
				try {
					rootJson.put("DetailURL", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("ImageURL".equals(tempString)) {
				try {
					rootJson.put("image_url", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("SteamURL".equals(tempString)) {
				try {
					rootJson.put("SteamURL", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
