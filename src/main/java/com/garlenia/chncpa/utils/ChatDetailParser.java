/*
 * Turns a SAX stream of chat-detail XML into rootJson, which startDocument sets up with a list
 * array and a video object. Each Music element opens a new item that is appended to list when that
 * element closes, while fields read under the Audio element are written into video. startElement
 * records the current element name and clears the text buffer, characters accumulates text and
 * writes it under a key chosen by that name and by parentTag, and endElement clears the name so
 * text between elements is not stored.
 */
package com.garlenia.chncpa.utils;

import com.brilerio.util.parser.XmlHandler;
import com.km.kmbaselib.utils.MyLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 聊天内容详情xml解析
 */
public class ChatDetailParser extends XmlHandler {
    private final static String TAG = "ChatDetailParser";
    private JSONArray datas;
    private JSONObject videoJson;
    /**
     * Non-null only between a Music start tag and its end tag; Music fields are written only while
     * it is set.
     */
    private JSONObject item = null;
    private String tempString;
    private String startString = "Music";
    /**
     * Holds the last Music or Audio tag that started; it is never reset on end tags, so it keeps
     * that value until the other one opens.
     */
    private String parentTag;
    /**
     * Collects the current element's text across several characters calls; emptied at every start
     * tag.
     */
    private StringBuffer buffer = new StringBuffer();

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
        MyLogger.INSTANCE.v(TAG, "初始化JSONArray");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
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
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (startString.equals(localName)) {
            if (item != null) {
                datas.put(item);
                MyLogger.INSTANCE.v(TAG, item.toString());
                item = null;
            }
        }
        tempString = null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may split one text node over several calls, so the whole buffer is put again on each
        // call and the last put holds the full text; for chunks Hel and lo the key first gets Hel,
        // then Hello.
        buffer.append(ch, start, length);
        if ("Audio".equals(parentTag)) {
            String value = buffer.toString();
            /**
             * id
             */
            if ("Id".equals(tempString)) {
                try {
                    videoJson.put("id", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }  /**
             * 直播text
             */
            else if ("Brief".equals(tempString)) {
                try {
                    videoJson.put("brief", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } /**
             * 主播图片url
             */
            else if ("AlbumnImageURL".equals(tempString)) {
                try {
                    videoJson.put("image_url", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } /**
             * 直播消息地址
             */
            else if ("ShareURL".equals(tempString)) {
                try {
                    videoJson.put("ShareURL", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } /**
             * 主播name
             */
            else if ("Name".equals(tempString)) {
                try {
                    videoJson.put("name", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } /**
             * 嘉宾
             */
            else if ("Guests".equals(tempString)) {
                try {
                    videoJson.put("guests", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Checked on its own after the Audio branch; parentTag holds one value at a time, so only
        // one of the two branches applies to a given call.
        if ("Music".equals(parentTag) && item != null) {
            String value = buffer.toString();
            if ("Title".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.TITLE, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("Pid".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.PID, value);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("ShareURL".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.DETAIL_URL, value);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MyLogger.INSTANCE.v(TAG, datas.length() + "");
        }
    }

}
