/*
 * Reads one classic-program detail from SAX events into rootJson, whose video object startDocument
 * creates anew for each document. Once an Audio element has started, the text of each recognised
 * element is copied into video under an AdapterDictionary key picked by the element name; there is
 * no list of items. startElement names the current element and clears the buffer, characters
 * appends text and rewrites the matching key, and endElement clears the name so text between tags
 * matches no key.
 */
package com.garlenia.chncpa.utils;

import com.brilerio.util.parser.XmlHandler;
import android.util.Log;

import com.km.kmbaselib.utils.MyLogger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 经典详情
 */
public class ClassiclDetailParser extends XmlHandler {
    private final static String TAG = "ClassiclDetailParser";
    private JSONObject videoJson;
    private String tempString;
    private String startString = "Music";
    /**
     * Set when Audio starts and never reset, so recognised elements after the Audio element closes
     * are still stored into video.
     */
    private String parentTag;
    private int type = 0;
    private int i = 0;
    /**
     * Holds the current element's text across split characters calls; cleared at each start tag.
     */
    private StringBuffer buffer = new StringBuffer();

    @Override
    public void startDocument() throws SAXException {
        rootJson = new JSONObject();
        videoJson = new JSONObject();
        try {
            rootJson.put("video", videoJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyLogger.INSTANCE.v(TAG, "初始化JSONArray");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (localName.equals("Audio")) {
            parentTag = localName;
        }
        tempString = localName;
        buffer.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Only the element name is cleared; parentTag stays Audio and the buffer keeps its text
        // until the next start tag.
        tempString = null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text may arrive in pieces, so the value is rebuilt from the whole buffer and put again
        // on each call, leaving the key with the element's full text.
        buffer.append(ch, start, length);
        if ("Audio".equals(parentTag)) {
            String value = buffer.toString();
            // Every accumulated value seen under Audio is logged, whether or not its element name
            // matches a key below.
            Log.e(TAG, value);
            /**
             * id
             */
            if ("Id".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.PID, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * title
             */
            else if ("Title".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.TITLE, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 简介
             */
            else if ("Brief".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.BRIEF, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 图片url
             */
            else if ("AlbumnImageURL".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.IMAGE_URL, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 主播名
             */
            else if ("Name".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.NAME, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 场排
             */
            else if (AdapterDictionary.CHANGPAI.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.CHANGPAI, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 录制时间
             */
            else if (AdapterDictionary.PUBLICATIONTIME.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.PUBLICATIONTIME, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 视频列表地址
             */
            else if ("VIDEO_ALBUM_URL".equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.VIDEO_ALBUM_URL, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 作曲
             */
            else if (AdapterDictionary.COMPOSER.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.COMPOSER, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 指挥
             */
            else if (AdapterDictionary.CONDUCTOR.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.CONDUCTOR, value);
                    Log.v("SINGERCH", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 歌唱家
             */
            else if (AdapterDictionary.SINGERCH.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.SINGERCH, value);
                    Log.v("SINGERCH", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 演唱团体
             */
            else if (AdapterDictionary.SINGINGGROUPSCH.equals(tempString)) {
                try {
                    videoJson.put(AdapterDictionary.SINGINGGROUPSCH, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
