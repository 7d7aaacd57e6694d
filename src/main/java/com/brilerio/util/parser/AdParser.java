/*
 * Collects the text of an image element into the inherited rootJson. startElement records the
 * current element name and clears the buffer, characters appends text only while that name is
 * image and rootJson exists, and endElement stores the buffer under the "image" key. Each image
 * start tag creates a fresh rootJson, so only the last image element is kept.
 */
package com.brilerio.util.parser;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AdParser extends XmlHandler {

	// extend XmlHandler into a XML parser

	private static final String TAG = "AdParser";
	private StringBuilder buffer = new StringBuilder();
	private String tempString;

	public AdParser() {
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		buffer.setLength(0);
		tempString = localName;
		if ("image".equals(localName)) {
			rootJson = new JSONObject();

		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if ("image".equals(localName)) {

			try {
				rootJson.put("image", buffer.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (tempString.equals("image")) {
			// Get the Content of the String
			String str = new String(ch, start, length);
			// Collect only the image text
			if (rootJson != null) {
				buffer.append(str);
			}

		}
	}
}
