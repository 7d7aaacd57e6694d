package com.brilerio.util;

import org.json.JSONArray;

/**
 * Turns the JSON text that the old screens keep (play lists) back into an array.
 */
public class JsonUtils {

	public static JSONArray toJSON(String text) {
		try {
			return new JSONArray(text);
		} catch (Exception e) {
			return new JSONArray();
		}
	}
}
