/*
 * Shared SAX base holding rootJson; subclasses rebuild it in startDocument, and getDatas returns
 * it after parsing.
 */
package com.brilerio.util.parser;

import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class XmlHandler extends DefaultHandler {
	
	protected JSONObject rootJson = null;

	public JSONObject getDatas() {
		return rootJson;
	}

	public void setDatas(JSONObject datas) {
		this.rootJson = datas;
	}
}
