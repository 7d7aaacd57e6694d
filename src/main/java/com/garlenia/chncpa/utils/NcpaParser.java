/*
 * Builds a list of album entries from SAX events: startDocument puts an empty list array into
 * rootJson, each Albumn start tag opens a new JSON item, and its end tag appends that item to
 * list. In between, characters copies the text of Title, Id, SmallImage, DetailURL and Time
 * children into the item under AdapterDictionary keys, and endElement clears the current element
 * name so text between tags is not stored.
 */
package com.garlenia.chncpa.utils;

import com.brilerio.util.parser.XmlHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * XML数据解析
 */
public class NcpaParser extends XmlHandler {
    private final static String TAG = "NcpaParser";
    private JSONArray datas;
    /**
     * Null outside an Albumn element, so text at other levels is ignored.
     */
    private JSONObject item = null;
    private String tempString;
    private String startString = "Albumn";
    private StringBuffer buffer = new StringBuffer();

    @Override
    public void startDocument() throws SAXException {
        rootJson = new JSONObject();
        datas = new JSONArray();
        try {
            rootJson.put("list", datas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (localName.equals(startString)) {
            item = new JSONObject();
        }
        tempString = localName;
        buffer.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (startString.equals(localName)) {
            if (item != null) {
                datas.put(item);
                item = null;
            }
        }
        tempString = null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text may come in several chunks, so the whole buffer is stored again on each call and
        // the last put holds the full value.
        buffer.append(ch, start, length);
        if (item != null) {
            String value = buffer.toString();
            if ("Title".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.TITLE, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("Id".equals(tempString)) {
                try {
                    // The Id element is stored under the pid key.
                    item.put(AdapterDictionary.PID, value);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("SmallImage".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.IMAGE_URL, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("DetailURL".equals(tempString)) {
                try {
                    item.put(AdapterDictionary.DETAIL_URL, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("Time".equals(tempString)) {
                try {
                    // The duration gets a fixed 时长: prefix, so Time text 03:20 is stored as
                    // 时长:03:20.
                    item.put(AdapterDictionary.TIME, "时长:" + value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
