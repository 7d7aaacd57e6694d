/*
 * Reads the text of four leaf elements (centerId, header, url, pic) from a SAX stream and stores
 * it as strings directly on rootJson. startElement resets the buffer and records the element name,
 * characters appends and stores text only for those four names, and endElement clears the name so
 * text between elements is skipped.
 */
package com.brilerio.util.parser;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VdParser extends XmlHandler {

	private static final String TAG = "VdParser";
	private StringBuilder buffer = new StringBuilder();//标签内容
	private String tempString;
	private JSONObject videoJson = null;

	@Override
	public void startDocument() throws SAXException {
		rootJson = new JSONObject();
		try {
			rootJson.put("video", videoJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		buffer.setLength(0);
		tempString = localName;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		tempString = null;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if ("centerId".equals(this.tempString)) {
			// Text of other elements is never appended, so the buffer holds only the current
			// recognised element's text; each chunk rewrites the key with the full text so far.
			String centerId = buffer.append(ch, start, length).toString();
			try {
				rootJson.put("centerId", centerId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("header".equals(this.tempString)) {
			String header = buffer.append(ch, start, length).toString();
			try {
				rootJson.put("header", header);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("url".equals(this.tempString)) {
			String url = buffer.append(ch, start, length).toString();
			try {
				// The pattern ".xml" needs four characters and "url" has three, so replaceAll
				// returns "url" unchanged and the value is stored under "url".
				String temp = "url".replaceAll(".xml", ".shtml");
				rootJson.put(temp, url);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if ("pic".equals(this.tempString)) {
			String pic = buffer.append(ch, start, length).toString();
			try {
				rootJson.put("pic", pic);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
