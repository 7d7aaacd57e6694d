/*
 * Static helpers for network checks, dialogs, time strings, storage, display metrics, nested JSON
 * lookup, redirect resolution and XML element counting. The network checks report to a caller's
 * Handler with an empty message whose what is OK or ERROR, either at once or after the user taps a
 * dialog button. getNowDate prefers the server date in Const.G_SERVER_TIME over the device clock.
 * The static url field is written by parserXmlSum and shared by every caller.
 */
package com.brilerio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.NodeList;

/**
 * 通用Java的工具类
 * 1. 网络检测 
 * 2. 时间格式 
 * 3. 适配工具
 */
public class CntvUtils {
	private static final String TAG = "CntvUtils";

	/*检查网络连接状况返回状态值*/
	public static final int ERROR = -1;
	/**
	 * Used as the what of empty Handler messages: OK lets the caller carry on, and ERROR is sent
	 * when the user picks the negative dialog button.
	 */
	public static final int OK = 1;

	/**
	 * Overwritten by each parserXmlSum call and shared across threads.
	 */
	private static URL url;
	/**
	 * 检查网络连接状态
	 */
	public static void CheckNetworkState(Context mContext, final Handler handler) {
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService( Context.CONNECTIVITY_SERVICE);
		// 移动网络
		NetworkInfo net = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// WI-FI
		NetworkInfo.State wsta = manager.getNetworkInfo( ConnectivityManager.TYPE_WIFI ).getState();
		// Mobile data is checked first, so an active or starting mobile connection shows the cost
		// warning even when Wi-Fi is also up; the user's choice arrives as OK or ERROR.
		if (net != null && (net.getState() == NetworkInfo.State.CONNECTED || net.getState() == NetworkInfo.State.CONNECTING)) {
			showNetWarnDialog(mContext, handler, R.drawable.icon_min,
					R.string.net_netstate, R.string.net_2G3GWarning,
					R.string.common_jixu, R.string.common_tuichu, true, true);
			return;
		}
		// With neither mobile nor Wi-Fi up, a network-check dialog is shown instead.
		if (wsta != NetworkInfo.State.CONNECTED && wsta != NetworkInfo.State.CONNECTING) {
			showNetWarnDialog(mContext, handler, R.drawable.icon_min,
					R.string.common_tishi, R.string.net_netcheck,
					R.string.outnet, R.string.common_tuichu, true, true);
			return;
		}
		// Only a Wi-Fi connection without mobile data reports OK without asking the user.
		handler.sendEmptyMessage(OK);
	}
	/**
	 * 方法描述：判断网络是否有效
	 * @return boolean
	 */
	public static boolean isCheckNetAvailable(Context context) {
		try {
			ConnectivityManager conMag = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Looks only at the active network; none, unavailable or any exception gives false.
			NetworkInfo net = conMag.getActiveNetworkInfo();
			if (net != null && net.isAvailable()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 显示用户交互界面
	 */
	public static void showNetWarnDialog(final Context context,
			final Handler handler, int iconID, int titleID, int messID,
			int positiveMessID, int negativeMessID, boolean positiveTag,
			boolean negativeTag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(iconID);
		builder.setTitle(titleID);
		builder.setMessage(messID);
		// A button is added only when its tag is true; with both tags false the dialog has no
		// button and sends the handler nothing.
		if(positiveTag){
			builder.setPositiveButton(positiveMessID,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							handler.sendEmptyMessage(OK);
						}
					});
		}
		if (negativeTag) {
			builder.setNegativeButton(negativeMessID,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							handler.sendEmptyMessage(ERROR);
						}
					});
		}
		
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Consuming Back means that key cannot close the dialog, so the user answers
				// through a button.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * 获取当前时间的参数
	 */
	public static long getcurrentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	/**
	 * 获取系统时间
	 */
	@SuppressWarnings("deprecation")
	public static String getSystemTime() {
		try {
			final Date date = new Date(System.currentTimeMillis());
			 
			// getYear counts from 1900 and getMonth starts at 0, so both are shifted to the calendar
			// year and month; the fields go into the string unpadded.
			final int YY = date.getYear() + 1900;
			 
			final int MM = date.getMonth() + 1;
			 
			final int DD = date.getDate();
			 
			final int HH = date.getHours();
			 
			final int MI = date.getMinutes();
			 
			LogUtil.e("The current system time" + YY + "-" + MM + "-" + DD + " "+ HH + ":" + MI);
			return (YY + "-" + MM + "-" + DD + " " +HH + ":" + MI);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null only when building the string throws.
		return null;
	}
	/**
	 * 检验sdCard是否已挂载
	 */
	public static boolean checkSDCard() {
		boolean ret = false;
		String status = "";
		try {
			status = Environment.getExternalStorageState();
			// Only MEDIA_MOUNTED counts; read-only or absent storage gives false, as does an
			// exception.
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				ret = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 验证Uri
	 * @param context
	 * @param uri
	 * @return 
	 */
	public static boolean checkUri(Context context, Uri uri) {
		boolean ret = false;
		try {
			if (uri != null) {
				// A scheme containing "http" passes both http and https. A null uri gives false,
				// and a null scheme throws inside the try and also ends as false.
				if (uri.getScheme().contains("http")||uri.getScheme().equals("http")) {
					ret = true;
				}
				LogUtil.i(TAG, "---checkUri()--getScheme()==" + uri.getScheme());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 获取sdcard可用空间(MB)
	 * @return
	 */
	public static double getAvailableExternalMemory() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// The division is integer, so the size is whole megabytes rounded down before becoming
			// a double, e.g. 1000 blocks of 4096 bytes = 4,096,000 bytes returns 3.0.
			double s = (availableBlocks * blockSize) / (1024 * 1024);
			return s;
		} else {
			// Unmounted storage reports 0.
			return 0;
		}
	}
	
	/**
	 * 显示Toast
	 */
	public static void showToast(Context mContext, String string, int toast_time) {
		Toast.makeText(mContext, string, toast_time).show();
	}
	
	public static int getWidthPixels(Context context) {
		// The context must be an Activity, since it is cast to reach the window manager; the
		// metrics are those of the default display.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	public static int getHeightPixels(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	
	/*
	 * 单位英寸的像素密度
	 */
	public static float getWidthDpi(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = context.getApplicationContext().getResources().getDisplayMetrics();
		// Returns the density bucket, while getHeightDpi returns the measured vertical dpi, so the
		// two can differ for one screen.
		return metrics.densityDpi;
	}

	public static float getHeightDpi(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = context.getApplicationContext().getResources().getDisplayMetrics();
		return metrics.ydpi;
	}
	/**
	 * get JSONObject
	 * @param temp
	 * @param jsonPath
	 * @return JSONObject
	 * @throws  JSONException
	 */
	public static JSONObject getJSONObject(JSONObject temp, String jsonPath) throws JSONException{
		// Walks nested objects along a path split on ">" with each part trimmed, e.g. "data >
		// list" reads data and then list inside it; a missing or non-object step throws
		// JSONException.
		String[] paths = jsonPath.split(">");
		JSONObject result = temp;
		for(String path : paths){
			result = result.getJSONObject( path.trim() );
		}
		return result;
	}
	
	/**
	 * 解析地址, 得到重定向地址
	 * @param liveUrl
	 * @return 重定向地址
	 */
	public static String parseLiveUrl(String liveUrl) {
		String redirectUrl = null;
		int SDK_INT = 0; 
        try {
             // Build.VERSION.SDK is a string; a non-number counts as 0 and skips the policy below.
             SDK_INT = Integer.valueOf(android.os.Build.VERSION.SDK); 
        } catch (NumberFormatException e) {  
            SDK_INT = 0; 
        }
        //API 15及以上版本
        if(SDK_INT >= 15){
        	// Sets a policy on the calling thread that only logs disk and network access, so the
        	// request below still runs; the policy stays on the thread after return.
        	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
			.detectDiskReads()
			.detectDiskWrites()
			.detectNetwork()   // or .detectAll() for all detectable problems
			.penaltyLog()
			.build());
        }
		HttpClient client = new HttpClient();
		PostMethod method = null;
		method = new PostMethod(liveUrl);
		try {
			int statuscode = client.executeMethod(method);
			// Both branches read the location header, so any response carrying one returns its
			// value whatever the status; no header, or an exception, leaves null.
			if((statuscode == 301) || (statuscode == 302)) {
				Header locationHeader = method.getResponseHeader("location");
				if (locationHeader != null){
					redirectUrl = locationHeader.getValue();
					LogUtil.i(TAG, liveUrl + " was redirected to:" + redirectUrl);
				}
			} else {
				Header locationHeader = method.getResponseHeader("location");
				if (locationHeader != null){
					redirectUrl = locationHeader.getValue();
					LogUtil.i(TAG, liveUrl + " was redirected to:" + redirectUrl);
				}
			}
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The connection is released in every outcome.
			method.releaseConnection();
		}
		return redirectUrl;
	}
	
	 /**
	  * 获取当前时间 
	  * @return
	  */
	 public static String getNowDate(){
		 Calendar calendar=Calendar.getInstance();
		 //获取系统时间
		 //如果服务器返回的时间不为空,使用服务器时间
		 if(Const.G_SERVER_TIME!=null && Const.G_SERVER_TIME.length()==8){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				//当前时间
				Date d;
				try {
					d = sdf.parse(Const.G_SERVER_TIME);
					//获取当前时间戳
					long time = d.getTime();
					//设置当前时间戳
					calendar.setTimeInMillis(time);
					Log.i("CntvUtils", "使用服务器时间");
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		 int year=calendar.get(calendar.YEAR);
		 
		 int month=calendar.get(calendar.MONTH);
		 int day=calendar.get(calendar.DAY_OF_MONTH);
		 // Calendar months start at 0, so one is added.
		 ++month;
		 // Month and day below 10 get a leading zero, e.g. month 3 and day 5 become "03" and "05",
		 // giving year/03/05.
		 String sMonth=(month >0 && month<10)?"0"+month:month+"";
		 String sDay=(day >0 && day<10)?"0"+day:day+"";
		 String currentDate=year+"/"+sMonth+"/"+sDay;
		 Log.i("CntvUtils", "使用时间"+currentDate);
		 return currentDate;
	 }
	 
		/**
		 * 判断是什么连接方式,wifi或移动网络
		 */
		public static String isNetType() {
			// Depends on the context held in BaseActivity.mBaseActivity; null there, or no active
			// network, returns null.
			Context mContext = BaseActivity.mBaseActivity;
			if (mContext == null) {
				return null;
			}
	        ConnectivityManager cm = (ConnectivityManager) mContext 
	                .getSystemService(Context.CONNECTIVITY_SERVICE); 
	        NetworkInfo info = cm.getActiveNetworkInfo(); 
	        if (info != null) {
	            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
	                // Wi-Fi returns the type name; any other type returns the network's extra info
	                // string, which may be null.
	                return info.getTypeName();// WIFI
	            }
	            return info.getExtraInfo();//4G 3G 
	        }
			return null;
	 
	   }
	
	//分栏目解析 专辑总个数
	public static  int parserXmlSum(String xml){
		int sum = 0;
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		try {
			// The fetched address is also stored in the static url field.
			conn = (HttpURLConnection) (url = new URL(xml)).openConnection();
			// Only a 200 response is parsed; any other status returns 0.
			if(conn.getResponseCode() == 200){
				 inputStream = conn.getInputStream();
				 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				 // 不展开实体引用
				 factory.setExpandEntityReferences(false);
				 NodeList nodeList = factory
						.newDocumentBuilder().parse(inputStream)
						.getDocumentElement()
						.getElementsByTagName("Albumn");
				 // getElementsByTagName matches every descendant "Albumn" element, so nested ones
				 // count too.
				 sum = nodeList.getLength();
			}
		} catch (Exception e) {
			// Any failure, malformed XML included, leaves the count at 0.
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return sum;
	}
	
}
