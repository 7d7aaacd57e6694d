/*
 * Parses detail XML into a JSON object holding a "list" array of Music entries and a "video"
 * object of Audio fields, both set up in startDocument. startElement picks the Audio or Music
 * section and records the current element name. characters writes the accumulated text under
 * renamed keys, and endElement appends each finished Music item to the list. Music titles also get
 * a running track number prefixed to them.
 */
package com.brilerio.util.parser;

import android.util.Log;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ClassiclDetailParser extends XmlHandler {

	private static final String TAG = "ClassiclDetailParser";
	private JSONArray datas;

	private String tempString;
	private String parentTag;
	private int type = 0;
	private int i = 0;
	private JSONObject item = null;
	private String startString = "Music";
	private JSONObject videoJson = null;
	private StringBuffer buffer = new StringBuffer();

	public ClassiclDetailParser() {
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
			Log.e(startString, startString);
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
				// An item joins the list only at its end tag, so datas.length() counts completed
				// Music entries, which the title numbering relies on.
				datas.put(item);
				LogUtil.v(TAG, item.toString());
				item = null;
			}
		}
		// Clearing the element name means the text between tags matches no field.
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text can arrive in several chunks. The buffer collects them, and each put replaces the
		// value with the full text so far.
		buffer.append(ch, start, length);
		if ("Audio".equals(parentTag)) {
			String str = buffer.toString();
			Log.e(TAG, str);
			if ("Id".equals(tempString)) {
				try {
					// The Audio Id is stored as pid here, not id.
					videoJson.put("pid", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Title".equals(tempString)) {
				try {
					videoJson.put("title", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Brief".equals(tempString)) {
				try {
					videoJson.put("brief", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if ("AlbumnImageURL".equals(tempString)) {
				try {
					videoJson.put("image_url", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if ("Name".equals(tempString)) {
				try {
					videoJson.put("name", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else if ("ChangPai".equals(tempString)) {
				try {
					videoJson.put("ChangPai", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else if ("PublicationTime".equals(tempString)) {
				try {
					videoJson.put("PublicationTime", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if ("VIDEO_ALBUM_URL".equals(tempString)) {
				try {
					videoJson.put("videoalbumurl", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Composer".equals(tempString)) {
				try {
					videoJson.put("Composer", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("Conductor".equals(tempString)) {
				try {
					videoJson.put("Conductor", str);
					Log.v("SINGERCH", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if ("SingerCh".equals(tempString)) {
				try {
					videoJson.put("SingerCh", str);
					Log.v("SINGERCH", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			else if ("SingingGroupsCh".equals(tempString)) {
				try {
					videoJson.put("SingingGroupsCh", str);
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

						// Only the first text chunk of a Title advances the counter. Later chunks
						// of the same title find the key already set and reuse the number, so
						// split text still gives one number per item.
						if (!item.has("title")) {
							// restart numbering when the list is empty again
							if (datas.length() == 0 && i != 0) {

								i = 0;
							}
							i++;
						}
						// Example: the first Music title "Gloria" becomes "1,Gloria" and the next
						// title gets "2,". A later parse on the same instance starts again at
						// "1,".
						item.put("title", i + "," + str);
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
