/*
 * Holds process-wide static maps shared by every caller; clear empties only collectMap and leaves
 * the cached editor entries in place.
 */
package com.daldemex;

import com.daldemex.module.entity.EditorEntity;

import java.util.HashMap;
import java.util.Map;

/*
 * 存储小编列表静态变量
 * <editorId,EditorEntity>
 * 存储用户收藏的单曲歌单等id
 */
public class Config {
	public static Map<String,EditorEntity> editorEMap=new HashMap<String,EditorEntity>();
	public static Map<String,String> collectMap=new HashMap<String,String>();
	public static void clear(){
		collectMap.clear();
	}
}
