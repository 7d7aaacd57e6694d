/*
 * Parses an XML feed into one JSON object whose four entries are created in startDocument, keyed
 * by the public constants: the launch image object and arrays of focuses, channels and music store
 * packs. startElement tracks the section through parentTag, which changes only when an Image,
 * Focuses, Channels or musicstore element opens. It also starts a new entry object for each Focus,
 * Channel, Item or musicpack inside its section. characters writes the accumulated element text
 * into that entry, endElement appends finished entries to their array, and each channel carries
 * its own "items" array filled from nested Item elements.
 */
package com.brilerio.util.parser;

import com.brilerio.util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the launch image, focuses, channels (with their items) and the
 * music store into one JSON object.
 */
public class MainParser extends XmlHandler {

	private static final String TAG = "MainParser";

	private JSONArray focusesDatas;
	private JSONArray channelDatas;
	private JSONArray musicStoreData;

	private String tempString;
	private String parentTag;
	private String secondTag;
	private JSONObject item = null;
	private JSONArray itemArray = null;
	private JSONObject seconditem = null;
	private JSONObject imageJson = null;
	private StringBuffer buffer = new StringBuffer();

	/**
	 * These are the keys of rootJson under which callers find each part of the parsed result.
	 */
	public final static String Focuses = "focuses";
	public final static String Channels = "channels";
	public final static String LaunchImage = "launchimage";
	public final static String MusicStore = "musicstore";

	public MainParser() {
	}

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();
		focusesDatas = new JSONArray();
		channelDatas = new JSONArray();
		musicStoreData = new JSONArray();
		imageJson = new JSONObject();
		try {
			rootJson.put(Focuses, focusesDatas);
			rootJson.put(Channels, channelDatas);
			rootJson.put(LaunchImage, imageJson);
			rootJson.put(MusicStore, musicStoreData);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		LogUtil.v(TAG, "初始化JSONArray");// debug
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Entry starts are tested before the section tags. Section tags are matched anywhere, so
		// an Image, Focuses, Channels or musicstore element switches parentTag even when it is
		// nested inside another section.
		if ("Focuses".equals(parentTag) && localName.equals("Focus")) { // new
																		// focus
			item = new JSONObject();
		} else if ("Channels".equals(parentTag) && localName.equals("Channel")) { // new
																					// channel
			secondTag = "";// reset the second tag
			item = new JSONObject();
		} else if ("Channels".equals(parentTag) && localName.equals("Item")) {
			// An Item only becomes an entry while parentTag is Channels. Its fields go into
			// seconditem, not into the enclosing channel.
			seconditem = new JSONObject();
		} else if ("musicstore".equals(parentTag)
				&& localName.equals("musicpack")) {
			item = new JSONObject();
		}

		/******************** 解析Image内容开始 *********************/

		else if (localName.equals("Image")) {// launch image
			parentTag = localName;
		}

		/******************** 解析Focuses内容开始 *********************/
		else if (localName.equals("Focuses")) {
			parentTag = localName;
		}
		/******************** 解析Channels内容开始 *********************/
		else if (localName.equals("Channels")) {// Channel Tag start
			parentTag = localName;
		}
		/********** MusicStore Tag *************/
		else if (localName.equals("musicstore")) {
			parentTag = localName;
		}
		/******************* Item 标记开始添加 ********************/
		else if ("Channels".equals(parentTag) && localName.equals("Items")) {// Item
																				// Tag
																				// start
			secondTag = localName;
			// secondTag stays Items until the next Channel start. A channel's Id, Title and Type
			// are only captured when they come before its Items element, and afterwards Title text
			// goes to the current Item.
			itemArray = new JSONArray();
			try {
				// The array is attached to the channel now, so Items must sit inside an open
				// Channel for item to be set. Item entries appended later show up in the channel
				// through this shared array.
				item.put("items", itemArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		tempString = localName;
		buffer.setLength(0);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		// 下面是处理List数据
		if ("Focuses".equals(parentTag) && "Focus".equals(localName)) {
			// 焦点图
			if (item != null) {
				// item is not cleared after being appended, so this null check only matters for
				// end tags that come before any entry was started.
				focusesDatas.put(item);
			}
		} else if ("Channels".equals(parentTag)
				&& "Channel".equals(localName)) {
			if (item != null) {
				channelDatas.put(item);
			}
		} else if ("Channels".equals(parentTag) && "Item".equals(localName)) {
			if (seconditem != null) {
				itemArray.put(seconditem);
			}
		} else
		// 是音乐商店
		if ("musicstore".equals(parentTag) && "musicpack".equals(localName)) {
			if (item != null) {
				musicStoreData.put(item);
			}
		}
		// With tempString null, the text between elements matches no field in characters.
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Text may arrive in chunks. The buffer joins them since the last start tag, and every put
		// overwrites the key with the full text so far: "ab" then "c" leaves "abc".
		buffer.append(ch, start, length);
		String str = buffer.toString();
		// 如果是闪屏 截取
		if ("Image".equals(parentTag)) {
			if ("IphoneImgURL".equals(tempString)) {
				try {
					// The launch image keeps only IphoneImgURL, stored as image_url.
					imageJson.put("image_url", str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if ("Focuses".equals(parentTag)) {// 如果是焦点图
			if (item != null) {

				if ("Title".equals(tempString)) {

					try {
						item.put("title", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("ImageURL".equals(tempString)) {
					try {
						item.put("image_url", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("IsLive".equals(tempString)) {
					try {
						item.put("IsLive", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Type".equals(tempString)) {
					try {
						item.put("type", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("DetailURL".equals(tempString)) {
					try {
						item.put("DetailURL", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("VideoType".equals(tempString)) {
					try {
						item.put("VideoType", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("FeeLiveId".equals(tempString)) {
					try {
						item.put("FeeLiveId", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/************************** Item 处理开始 ******************************/
		else if ("Channels".equals(parentTag)
				&& "Items".equals(secondTag)) {
			// The null check is on the channel item, yet the values go into seconditem, the most
			// recent Item object.
			if (item != null) {
				if ("Title".equals(tempString)) {

					try {
						seconditem.put("title", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("ImageURL".equals(tempString)) {
					try {
						seconditem.put("image_url", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("DetailURL".equals(tempString)) {
					try {
						seconditem.put("DetailURL", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Icon".equals(tempString)) {
					try {
						seconditem.put("Icon", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		/************************** Channels 处理开始 ******************************/

		else if ("Channels".equals(parentTag)) {// 如果是频道数据
			if (item != null) {

				if ("Id".equals(tempString)) {

					try {
						item.put("id", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Title".equals(tempString)) {
					try {
						item.put("title", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Type".equals(tempString)) {
					try {
						item.put("type", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		/************************** MusicStore 处理开始 ******************************/
		else if ("musicstore".equals(parentTag)) {// 音乐商店
			if (item != null) {
				// Music store keys keep the XML element names unchanged, unlike the renamed keys
				// in the other sections.
				if ("Title".equals(tempString)) {
					try {
						item.put("Title", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("ImageURL".equals(tempString)) {
					try {
						item.put("ImageURL", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("price".equals(tempString)) {
					try {
						item.put("price", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("Type".equals(tempString)) {
					try {
						item.put("Type", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if ("musicpackId".equals(tempString)) {
					try {
						item.put("musicpackId", str);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
}
