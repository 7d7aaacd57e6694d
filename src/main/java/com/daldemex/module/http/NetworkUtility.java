/*
 * Sends HTTP requests and reports the results to one shared static listener. The public async
 * methods each start a background thread that runs a blocking Apache HttpClient request. Each
 * outcome is packed into a Message (what 1 for success, 2 for failure) along with the caller's
 * callBackType. The Message goes to a static Handler, which calls the listener that is current
 * when the message is dispatched. A separate synchronous method uses HttpURLConnection instead,
 * and returns the response text directly.
 */
package com.daldemex.module.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.daldemex.utils.CommonUtils;
import com.daldemex.utils.Logger;
import com.daldemex.view.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 网络工具
 */
public class NetworkUtility {
	/**
	 * Static and shared by every request, so setting it redirects the results of requests already
	 * in flight as well.
	 */
	private static HttpListener callBackListener;
	private static final String LOG_TAG="网络实用工具类";
	
	public static void setListener(HttpListener listener){
		callBackListener= listener;
	}
	
	/**
	 * Restores the app-wide listener held by BaseActivity after a screen has installed its own
	 * with setListener.
	 */
	public static void resetListener(){
		callBackListener=BaseActivity.appHttpListener;
	}
	
	/**
	 * Runs on a new thread and sends a multipart body. Parameters whose name starts with "file"
	 * are sent as file parts, and the others as text parts.
	 */
	public static void upload(final String url, final HttpParams params,final int callBackType){
		new Thread(new Runnable() {  
	          public void run() { 
	        	  final boolean POST=true;
	        	  post(POST, url, params,null,callBackType);
	          }  
	      }).start();
	}

	/**
	 * Same as the other upload, except that contentType is applied to the file parts only, never
	 * to the text parts.
	 */
	public static void upload(final String url, final HttpParams params,final String contentType,final int callBackType){
		new Thread(new Runnable() {  
			public void run() {
				final boolean POST=true;
				post(POST, url, params,contentType,callBackType);
			}
		}).start();
	}


	/**
	 * Despite the name, this runs on a new thread and sends the parameters as a URL-encoded form
	 * rather than multipart.
	 */
	public static void post(final String url, final HttpParams params,final int callBackType){
		new Thread(new Runnable() {  
	          public void run() { 
	        	  final boolean NOTPOST=false;
	        	  post(NOTPOST, url, params,null,callBackType);
	          }  
	      }).start();
	}
	
	
	/**
	 * The POST flag selects multipart (true) or URL-encoded (false). With null params no entity is
	 * set, so an empty POST is sent. The return value is the body on status 200, otherwise null.
	 */
	private static String post(boolean POST,String url,HttpParams params,String contentType,final int callBackType) {
		
        HttpEntity urlConnection = null;
        HttpPost httpPost=null;  
        List<NameValuePair> vpts=null;
        
        if(params!=null){
        	vpts=params.getParams();
        }
        
        HttpClient httpClient=null;
        try { 
            //初始化客户端
            httpClient=HttpManageMent.getHttpClient();
            httpPost= new HttpPost(url); //建立HttpPost对象
            if(vpts!=null){
            	if(POST){
            		MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,null,Charset.forName("UTF-8"));  
            		for(int i=0;i<vpts.size();i++){
            			String key=vpts.get(i).getName();
            			String value=vpts.get(i).getValue();
            			// Pairs with a blank name or value are skipped entirely, so an empty field
            			// is never sent.
            			if(!StringUtils.isBlank(value)&&!StringUtils.isBlank(key)){
            				// Matching is case-insensitive: "File1" and "fileAvatar" are both
            				// treated as paths to local files.
            				if(key.toLowerCase().startsWith("file")){
            					if(StringUtils.isBlank(contentType)){
        							// File parts are named by their list index, not by their key.
        							// A file at position 2 is therefore sent as part "2".
        							reqEntity.addPart(""+i,  
        		                            new FileBody(new File(value)));
            					}else{
        							reqEntity.addPart(""+i,  
            		                    new FileBody(new File(value), contentType));  
            					}
            				}else{
            					// Text parts keep their original key and are encoded as UTF-8.
            					reqEntity.addPart(key,  new StringBody(value,Charset.forName("UTF-8")) );
            				}
            				
            			}
            		}
            		
            		httpPost.setEntity(reqEntity);
            	}else{
            		httpPost.setEntity(new UrlEncodedFormEntity(vpts, HTTP.UTF_8));
            	}
            }
            HttpResponse response = httpClient.execute(httpPost); 
            int status=response.getStatusLine().getStatusCode(); 
            // Any status other than 200 counts as failure, including other 2xx codes, and the body
            // is not read.
            if(status!=HttpStatus.SC_OK){
            	Message msg=new Message();
               	Bundle bd=new Bundle();
               	bd.putString("data", "状态码错误");
               	bd.putInt("status", status);
               	bd.putInt("callBackType", callBackType);
               	msg.setData(bd);
               	msg.what=2;
               	handler.sendMessage(msg);
            }else{
            	String result="";
                urlConnection=response.getEntity();
                result=EntityUtils.toString(urlConnection,"UTF-8");
                Message msg=new Message();
               	Bundle bd=new Bundle();
               	bd.putString("data", result);
               	bd.putInt("callBackType", callBackType);
               	msg.setData(bd);
               	msg.what=1;
               	handler.sendMessage(msg);
               	return result;
            }   
            
        } catch (Exception e) {
        	// An exception yields a what=2 message with no "status" entry, so the handler reports
        	// status 0. The message text is carried in "data".
        	Log.e(LOG_TAG, "HttpPost异常:url="+url,e);
        	Message msg=new Message();
           	Bundle bd=new Bundle();
           	bd.putString("data", e.toString());
           	bd.putInt("callBackType", callBackType);
           	msg.setData(bd);
           	msg.what=2;
           	handler.sendMessage(msg);
        	
        } finally {
            // Closes the response stream whether or not the body was read, and aborts the request
            // so that the connection is released.
            consume(urlConnection);
            if(httpPost!=null){
            	httpPost.abort();
            }
        }
        return null;
	}
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that initializes this
	 * class. Listener callbacks therefore run on that thread, not on the worker thread.
	 */
	private static Handler handler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			int what=msg.what;
			Bundle bd=msg.getData();
			// Defaults to 0 when the sender omitted it, as on the exception paths.
			int status=bd.getInt("status", 0);
			String result=bd.getString("data");
			// The echoed callBackType lets a single listener tell apart which request a result
			// belongs to.
			int callBackType=bd.getInt("callBackType",0);
			switch (what) {
			case 1:
				if(callBackListener!=null){
					callBackListener.success(result,callBackType);
				}
				
				break;
			case 2:
				if(callBackListener!=null){
					callBackListener.failure(status, result,callBackType);
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Runs get_ on a new thread, and the result reaches the listener through the handler.
	 */
	public static void get(final String url,final int callBackType){
		new Thread(new Runnable() {  
	          public void run() {  
	        	  get_(url,callBackType);
	          }  
	      }).start();
	}
	
	/**
	 * Uses the same status and exception handling as the form/multipart post, with no request
	 * body.
	 */
	private static String get_(final String url,final int callBackType) {
        HttpEntity urlConnection = null;
        HttpGet httpGet = null;
        HttpClient httpClient=null;
        try {
        	//初始化客户端
        	httpClient=HttpManageMent.getHttpClient();
        	httpGet = new HttpGet(url);
            HttpResponse response = httpClient.execute(httpGet); 
            int status =  response.getStatusLine().getStatusCode(); 
            if(status!=HttpStatus.SC_OK){
            	Message msg=new Message();
               	Bundle bd=new Bundle();
               	bd.putString("data", "状态码错误");
               	bd.putInt("status", status);
               	bd.putInt("callBackType", callBackType);
               	msg.setData(bd);
               	msg.what=2;
               	handler.sendMessage(msg);
            }else{
            	String result="";
                urlConnection=response.getEntity();
                result=EntityUtils.toString(urlConnection,"UTF-8");
                Message msg=new Message();
               	Bundle bd=new Bundle();
               	bd.putString("data", result);
               	bd.putInt("callBackType", callBackType);
               	msg.setData(bd);
               	msg.what=1;
               	handler.sendMessage(msg);
               	return result;
            }   
            
        } catch (Exception e) {
        	Log.e(LOG_TAG, "HttpGet异常:url="+url,e);
        	Message msg=new Message();
           	Bundle bd=new Bundle();
           	bd.putString("data", e.toString());
           	bd.putInt("callBackType", callBackType);
           	msg.setData(bd);
           	msg.what=2;
           	handler.sendMessage(msg);
        } finally {
            consume(urlConnection);
            if(httpGet!=null){
            	httpGet.abort();
            }
        }
        return null;
	}
	
	  /**
	   * Closing the content stream of a streaming entity releases its connection. Non-streaming
	   * entities hold no open stream, so nothing is done for them.
	   */
	  private static void consume(final HttpEntity entity) {  
		    if (entity == null) {
		      return;  
		    }  
		    try {  
		      // Any error while closing is swallowed, because this only runs inside finally
		      // blocks.
		      if (entity.isStreaming()) {  
		    	  
		        final InputStream instream = entity.getContent();  
		        if (instream != null) {  
		          instream.close();  
		        }  
		      }  
		    } catch (final Exception ex) {  
		    }  
		  } 
	
	
	/**
	 * 同步方式源生 HTTP 请求
	 */
	public static String post(String address,String body) {
		// A non-blank body that begins with "http" makes the method return null without making any
		// request.
		if(!StringUtils.isBlank(body)){
			if(body.startsWith("http")){
				return null;
			}
		}
		StringBuilder sbBuilder = new StringBuilder();
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(address);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			// Connect and read timeouts are 50000 ms each.
			urlConnection.setConnectTimeout(50000);
			urlConnection.setReadTimeout(50000);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);
			// The body is written only when it is non-blank. Its bytes come from
			// CommonUtils.getBytes.
			if(!StringUtils.isBlank(body)){
				urlConnection.setRequestProperty("Content-Type",
						"binary/octet-stream");
				OutputStream out = urlConnection.getOutputStream();
				out.write(CommonUtils.getBytes(body));
				out.flush();
				out.close();
			}
			int rc = urlConnection.getResponseCode();
			if (rc == HttpURLConnection.HTTP_OK) {
				InputStream in = urlConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "UTF-8"));
				// Lines are concatenated without separators, so a response of "a\nb" is returned
				// as "ab".
				String temp = reader.readLine();
				while (temp != null) {
					sbBuilder.append(temp);
					temp = reader.readLine();
				}
			} else {
				// On a non-200 status the body is not read and an empty string is returned.
				Logger.e("网络实用工具类", "error：服务端状态错误：" + rc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		// Returns an empty string, not null, after a non-200 status or an exception, or whatever
		// text had been read before the exception.
		return sbBuilder.toString();
	}
	
}
