/*
 * Stores values in one static map shared by all MyBundle instances. Each key is the class's full
 * name, a colon and the given key, so equal keys under different classes stay apart.
 */
package com.brilerio.base;

import java.util.HashMap;

public class MyBundle {
	
	private static HashMap<String,Object> bundle = new HashMap<String,Object>();
	
	public void setAttribute(Class clazz,String key,Object value){
		bundle.put(clazz.getName()+":"+key, value);
	}
	
	public Object getAttribute(Class clazz,String key){
		return bundle.get(clazz.getName()+":"+key);
	}
	
	/**
	 * With isDel true, the value is removed as it is read, so a second read returns null.
	 */
	public Object getAttribute(Class clazz,String key,boolean isDel){
		return isDel?bundle.remove(clazz.getName()+":"+key):bundle.get(clazz.getName()+":"+key);
	}
	
	public void removeAttribute(Class clazz,String key){
		bundle.remove(clazz.getName()+":"+key);
	}
}
