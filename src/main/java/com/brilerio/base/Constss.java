/*
 * Holds shared constants: user-facing error messages, the standard 600 by 800 size, status codes
 * for success and error, data-type codes, and two service endpoints. The four share-state values
 * at the end are mutable static ints that start at 0, and any code can change them.
 */
package com.brilerio.base;

public class Constss {

	
	public static final String G_TAB_MORE_FEEDBACK = "G_TAB_MORE_FEEDBACK";
	public static final String G_ERROR_MAS_0 = "无网络连接！";
	public static final String G_ERROR_MAS_1 = "下载失败，请重试！";
	public static final String G_ERROR_MAS_2 = "系统异常！";
	public static final String G_ERROR_MAS_3 = "未知错误！";
	public static final int G_STANDARD_WIDTH = 600;
	public static final int G_STANDARD_HEIGHT = 800;
	public static final int deviceType = 2;//1 ipad，2 phone
	public static final int G_OK = 0;//正常
	public static final int G_ERROR = -1;//错误
	
	/**
	 * These are data-type codes. ImagePagerAdapter passes G_IMAGE_TYPE to RequestData.setDataType
	 * to mark a download as an image request.
	 */
	public static final int G_JSON_TYPE = 1;
	public static final int G_XML_TYPE = 2;
	public static final int G_IMAGE_TYPE  = 3;
	public static final int G_HTTPCONTENT_TYPE  = 4;
	public static final int G_FILE_TYPE = 5;
	
	public static final String G_VIDEOINFO_URL = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
	public static final String G_LIKE_URL = "http://api.ixtato.cn/List/getNcpaVideo?serviceId=chncpa&video_id=";
	
	// 微信好友状态
	public static int WEIXINSTATE = 0;
	// 微信朋友圈状态
	public static int PYQSTATE = 0;
	// 新浪朋友圈状态
	public static int SINASTATE = 0;
	// 腾讯微博朋友圈状态
	public static int WEIBOSTATE = 0;
	
}
