/*
 * Turns a RequestData into a ResultData by fetching over HTTP. downLoad calls startDownLoad, which
 * picks a path by the request's data type: text parsed as JSON (1 and 11), XML parsed by the
 * request's handler into JSON (2), bitmaps (3), or form posts whose reply is kept as text (6 and
 * 7). JSON text, when the request asks for caching, and parsed XML are written to files under
 * BRILERIO/.file named by the MD5 of the URL, and read back when a fetch fails while the network
 * check reports no connection. Images come from a memory cache, then BRILERIO/img, then the
 * server. The client field is built lazily by getHttpClient and shut down and cleared by cancel,
 * so a later getHttpClient builds a fresh one.
 */
package com.brilerio.util.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.brilerio.base.BaseActivity;
import com.brilerio.util.CntvUtils;
import com.brilerio.util.MD5;
import com.brilerio.util.cache.ApplicationCache;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.inter.DownLoaderable;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.XmlHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 文件下载映射接口
 */
public class FileDownLoader implements DownLoaderable {

	/**
	 * Request being served; startDownLoad reads its type, URL, parameters and parser from here.
	 */
	private RequestData qData;
	/**
	 * Result of the latest startDownLoad; a new instance replaces it on each call.
	 */
	private ResultData rData;
	private static final String TAG = "FileDownLoader";
	/**
	 * Shared client: built lazily by getHttpClient, replaced by downloadResource, and shut down
	 * and set to null by cancel.
	 */
	private HttpClient client;
	private boolean isSaveCache;
	/**
	 * Body stream of the current downloadResource response, held in a field so cancel can close
	 * it.
	 */
	private InputStream inputstream;
	private boolean isStop;
	private static final int REQUEST_TIMEOUT = 10 * 1000;// 设置请求超时10秒钟
	private static final int SO_TIMEOUT = 10 * 1000; // 设置等待数据超时时间10秒钟

	public HttpClient getHttpClient() {
		// Reuses the client field when set; otherwise builds one with 10 second connect and read
		// timeouts and system proxy routing.
		if (client == null) {
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					REQUEST_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);
			client = proxied(new DefaultHttpClient(httpParameters));
		}

		return client;
	}

	/** Routes a client through the system's proxy setting, as the platform's client does. */
	private static DefaultHttpClient proxied(DefaultHttpClient c) {
		// With a null selector the route planner falls back to the default ProxySelector.
		c.setRoutePlanner(new SystemDefaultRoutePlanner(null));
		return c;
	}

	public FileDownLoader(RequestData qData) {
		this.qData = qData;
	}

	/**
	 * 映射接口启动
	 */
	public void startDownLoad() {
		// A fresh result per call, so fields from a previous request never carry over.
		rData = new ResultData();
		// Data types other than 1, 2, 3, 6, 7 and 11 match no case and return the new, untouched
		// ResultData.
		switch (qData.getDataType()) {
		case 1:
		case 11:
			try {
				// Types 1 and 11 share one path; the result type records which one was asked for.
				int type = 1;
				if (qData.getDataType() == 11)
					type = 11;
				rData.setResultType(type);
				String result;
				if (qData.getDataURL() != null
						&& qData.getDataURL().indexOf("https://") != -1) {
					HttpsMethod https = new HttpsMethod();
					result = https.GetData(qData.getDataURL());
				} else{
					result = loadJsonData(qData.getDataURL());
				}
				if (result != null) {
					// Strips a JSONP wrapper: for callback({"a":1}) the slice from after the first
					// parenthesis to before the last character leaves {"a":1}.
					if (result.contains("callback(")) {
						result = result.substring(result.indexOf("(") + 1, result
								.length() - 1);

					}
					// For text such as ?({"a":1}); the slice starts after ?( and drops the last
					// two characters, leaving {"a":1}.
					if (result.contains("?(")) {
						result = result.substring(result.indexOf("?(") + 2, result
								.length() - 2);
					}
					// A parse failure here lands in the JSONException handler, so malformed text
					// gives state -1 rather than a partial result.
					JSONObject jsonObj = new JSONObject(result);
					rData.setResultText(result);
					rData.setResultJson(jsonObj);
					rData.setOrder(qData.getOrder());
					// State 0 marks success; -1 marks failure with a message for the user.
					rData.setResultState(0);
					// The id is the MD5 of the URL, the same key used to name the cache files.
					rData.setId(MD5.md5(qData.getDataURL()));
					rData.setUrl(qData.getDataURL());
				} else {
					rData.setResultState(-1);
					rData.setResultMassage("搜索暂无数据！");
				}
			} catch (JSONException e) {
				LogUtil.e(TAG, "FileDownLoader downLoadFile ERROR:"
						+ e.toString());
				rData.setResultState(-1);
				rData.setResultMassage("搜索暂无数据！");
			}
			break;

		case 2:
			JSONObject jsonObject;
			rData.setResultType(2);
			// For the one fixed launch XML address the state is left to getStream and parseXML,
			// which set 0, 8 or -1 from the HTTP reply; other addresses get 0 or -1 from whether
			// parsing produced an object.
			if ("http://app-content.example/iphone/interface/NewlaunchAndroid.xml"
					.equals(qData.getDataURL())) {
				jsonObject = loadXMLData(qData.getDataURL());
				rData.setResultJson(jsonObject);
			} else {
				jsonObject = loadXMLData(qData.getDataURL());
				if (jsonObject == null) {
					rData.setResultState(-1);
					rData.setResultMassage("下载失败，请重试！");
				}
				rData.setResultJson(jsonObject);
				if (jsonObject != null) {
					rData.setResultState(0);
				}
			}
			rData.setId(MD5.md5(qData.getDataURL()));
			rData.setUrl(qData.getDataURL());
			break;
		case 3:
			try {
				rData.setResultType(3);
				// loadBitmap logs network errors and returns null, so the null branch covers them;
				// the catch covers anything else raised here.
				Bitmap data = loadBitmap(qData.getDataURL(),
						qData.isMaxPic());
				if (data != null) {
					rData.setId(MD5.md5(qData.getDataURL()));
					rData.setUrl(qData.getDataURL());
					rData.setImgId(qData.getImgId());
					rData.setResultImg(data);
					rData.setResultState(0);

					if (qData.getView() != null) {
						rData.setView(qData.getView());
					}
				} else {
					rData.setResultState(-1);
					rData.setResultMassage("下载失败，请重试！");
				}
			} catch (Exception e) {
				rData.setResultState(-1);
				rData.setResultMassage("搜索暂无数据！");
			}
			break;
		case 6:// 统计方法
			// Types 6 and 7 post the request parameters and keep the reply as text; the result
			// state is set only on the failure branch.
			InputStream is1 = DownloadFile(qData.getDataURL(),
					qData.getParamList());
			rData.setResultType(6);
			if (is1 == null) {
				rData.setResultState(-1);
				rData.setResultMassage("下载失败，请重试！");
			} else {
				// inputStreamToString joins lines without separators, so a multi-line reply comes
				// back as one line.
				String result_state = inputStreamToString(is1);
				rData.setResultText(result_state);
				rData.setId(MD5.md5(qData.getDataURL()));
				LogUtil.i(TAG, "G_STATISTICS_TYPE " + result_state);
			}
			break;
		case 7:// 提交反馈
			InputStream is = DownloadFile(qData.getDataURL(), qData
					.getParamList());
			rData.setResultType(7);
			if (is == null) {
				rData.setResultState(-1);
				rData.setResultMassage("下载失败，请重试！");
			} else {
				String result_state = inputStreamToString(is);
				rData.setResultText(result_state);
				rData.setId(MD5.md5(qData.getDataURL()));
				LogUtil.i(TAG, "G_FEEDBACK_TYPE " + result_state);
			}
			break;
		}
	}

	/**
	 * 加载JSon检索数据，无网络时读取本地缓存
	 */
	String loadJsonData(String queryUrl) {
		// The cache key is the MD5 of queryUrl while the fetch uses the request's own URL and
		// parameters; startDownLoad passes that same URL.
		String md5String = MD5.md5(queryUrl);
		InputStream inputStream = DownloadFile(qData.getDataURL(), qData
				.getParamList());

		String str = null;
		// A failed fetch reads the cache only when an activity is registered and the network check
		// reports offline; otherwise null is returned.
		if (inputStream == null) {
			if (BaseActivity.mBaseActivity != null
					&& !CntvUtils.isCheckNetAvailable(BaseActivity.mBaseActivity)) {
				str = FileUtils.ReadStringFromFile(FileUtils.GetSDCardPath() + "BRILERIO/.file/"
						+ md5String);
				LogUtil.i(TAG, "read Cache File:" + md5String);
			}
		} else {
			str = inputStreamToString(inputStream);
			// Only non-empty text is written, and only if the request asked for caching; getBytes
			// uses the platform default charset.
			if(qData.isCache()&&!TextUtils.isEmpty(str)){
				FileUtils.writeToSDFromInput("BRILERIO/.file",
						md5String, str.getBytes());
			}
		}
		return str;
	}

	/**
	 * 加载XML数据，无网络时读取本地缓存
	 */
	JSONObject loadXMLData(String queryUrl) {
		String md5String = MD5.md5(queryUrl);
		JSONObject jsonObject = null;
		// parseXML may also set rData's state while it fetches.
		jsonObject = parseXML(rData, queryUrl, qData.getXmlParser());
		try {
			if (jsonObject != null) {
				// Each successful parse overwrites the cache file with the JSON form of the
				// result.
				FileUtils.writeToSDFromInput(
						"BRILERIO/.file", md5String,
						jsonObject.toString().getBytes());
			} else if (BaseActivity.mBaseActivity != null
					&& !CntvUtils
							.isCheckNetAvailable(BaseActivity.mBaseActivity)) {
				// The cache holds JSON, not XML, so it is rebuilt with JSONObject; text that does
				// not parse ends in the inner catch and returns null.
				String cache = FileUtils.ReadStringFromFile(FileUtils.GetSDCardPath()
						+ "BRILERIO/.file/" + md5String);
				jsonObject = null;
				LogUtil.i(TAG, "read Cache File:" + md5String);
				try {
					jsonObject = new JSONObject(cache);
					return jsonObject;
				} catch (Exception e) {
					return null;
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            下载地址，直接写入URL
	 */
	public InputStream DownloadFile(String url,
			Hashtable<String, String> paramList) {
		// Posts to url, with any parameters sent as a UTF-8 form body; returns the body stream
		// only for status 200 with a body, and null for other statuses or any exception.
		InputStream is = null;
		HttpEntity entity = null;
		HttpClient httpClient = this.getHttpClient();
		HttpPost httpPost = new HttpPost(url);

		try {
			HttpResponse resp = null;
			if (paramList != null && paramList.size() > 0) {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				Iterator<String> iter = paramList.keySet().iterator();
				while (iter.hasNext()) {
					String key = iter.next();
					String value = paramList.get(key);
					LogUtil.i(TAG, "DownloadFile" + key + "  " + value);
					params.add(new BasicNameValuePair(key, value));
				}
				httpPost.setEntity(new UrlEncodedFormEntity(params,
						"UTF-8"));
				// Posts with parameters use a separate client that is shut down in finally; the
				// entity is buffered first so the body stays readable after shutdown.
				HttpClient httpclient = proxied(new DefaultHttpClient());
				try {
					resp = httpclient.execute(httpPost);
					if (resp.getEntity() != null)
						resp.setEntity(new BufferedHttpEntity(resp.getEntity()));
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
			} else {
				// Posts without parameters use the shared client and return its live, unbuffered
				// stream.
				resp = httpClient.execute(httpPost);
			}

			if (resp.getStatusLine().getStatusCode() == 200) {
				entity = resp.getEntity();
				if (entity != null) {
					is = entity.getContent();
					return is;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String inputStreamToString(InputStream in) {

		try {
			// Decodes with the platform default charset; returns null on a read error.
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);

			// Lines are appended without separators, so two lines a and b become ab.
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;

	}

	public byte[] downloadResource(String uriStr)
			throws ClientProtocolException, IOException {
		// Builds its own client in the shared field so that cancel, run when the read ends, shuts
		// this one down.
		isStop = false;
		HttpGet get = new HttpGet(uriStr);
		client = proxied(new DefaultHttpClient());
		// 判断移动代理
		if ("cmwap".equals(CntvUtils.isNetType())) {
			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
		// 设置请求超时和响应超时
		HttpConnectionParams.setConnectionTimeout(client.getParams(), 5000);
		// Connect timeout is 5 seconds and read timeout 60 seconds, unlike the 10 seconds used by
		// getHttpClient.
		HttpConnectionParams.setSoTimeout(client.getParams(), 60000);
		// 获得HTTP响应
		HttpResponse response = client.execute(get);
		// The finally runs cancel on every exit, so the client is shut down and cleared whether
		// the status is 200 or not; on success cancel also runs once just before the return.
		try {
			// 判断响应状态码是否为200
			if (response.getStatusLine().getStatusCode() == 200) {
				// 获得响应数据
				byte[] buffer = new byte[1024];
				inputstream = response.getEntity().getContent();
				ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
				int len = -1;
				// Copies the body at most 1024 bytes per read until read returns -1 at end of
				// stream.
				while ((len = inputstream.read(buffer)) != -1) {
					bytestream.write(buffer, 0, len);
				}
				byte[] data = bytestream.toByteArray();
				bytestream.close();
				this.inputstream.close();
				cancel();
				return data;
			}
			return null;
		} finally {
			cancel();
		}

	}

	/**
	 * Tries the memory cache, then the file under BRILERIO/img, then the network, each keyed by
	 * the MD5 of the URL; the first non-null bitmap is returned and network errors give null.
	 */
	public Bitmap loadBitmap(String imgUrl,boolean isMax) {
		// 加载一级缓存
		Bitmap bitmap = loadCacheBitMap(MD5.md5(imgUrl));
		// 本地缓存
		if (bitmap == null) {
			bitmap = loadSDCardBitMap(MD5.md5(imgUrl),isMax);
		}
		// 加载服务端
		if (bitmap == null) {
			try {
				bitmap = loadHTTPBitMap(imgUrl,isMax);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 从一级缓存读取BITMAP
	 * 
	 * @param md5
	 * @return
	 */
	public Bitmap loadCacheBitMap(String md5) {
		// Memory cache lookup keyed by the MD5 string.
		return ApplicationCache.getinstance().getImageCache(md5);
	}

	/**
	 * 从二级缓存读取BITMAP
	 * 
	 * @param path
	 * @return
	 */
	public Bitmap loadSDCardBitMap(String path,boolean isMax) {
		// path is the MD5 key rather than a full path; the file lives under BRILERIO/img on the SD
		// card path.
		Bitmap bitmap = null;
		String filePath = FileUtils.GetSDCardPath() + "BRILERIO/img/"
				+ path;

		if (FileUtils.isFileExist(filePath)) {

				try {
					// With isMax the decode options come from FileUtils.getOptions using the
					// file's length; otherwise the file is decoded with default options.
					if (!isMax)
						bitmap = BitmapFactory.decodeFile(filePath);
					else
						bitmap = BitmapFactory.decodeFile(filePath,
								FileUtils.getOptions(new File(filePath)
										.length()));
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}

				if (bitmap != null) {
					// A decoded file is copied into the memory cache under the same key, so the
					// next loadBitmap finds it in the first step.
					ApplicationCache.getinstance().setImageCache(path, bitmap);
					LogUtil.v("IMG", "loadSDCardBitMap:" + path);
					return bitmap;
				} else {
					return null;
				}
		}
		return bitmap;
	}

	/**
	 * 从服务器加载BITMAP
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public Bitmap loadHTTPBitMap(String path,boolean isMax) throws Exception {
		Bitmap bitmap = null;
		String md5Path = MD5.md5(path);
		byte[] data= downloadResource(path);
		try {
			// The raw bytes are written to disk before decoding, so a later loadSDCardBitMap finds
			// them under the same MD5 name.
			FileUtils.writeToSDFromInput("BRILERIO/img",
					md5Path, data);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		LogUtil.v("IMG", "loadHTTPBitMap:" + md5Path + ":" + path);
		try {

			if (!isMax) {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				LogUtil.e(TAG, "sssssssssssssss:"+data.length);
			} else
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
						FileUtils.getOptions(data.length));
			// Caches under the MD5 of the URL, the key loadBitmap looks up first.
			ApplicationCache.getinstance().setImageCache(md5Path, bitmap);

		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// 超时处理
	public synchronized void cancel() throws IOException {
		// Shuts down and clears the shared client so the next getHttpClient builds a new one, then
		// closes the stored response stream; a second call finds client null and only closes the
		// stream again.
		if (this.client != null) {
			isStop = true;
			this.client.getConnectionManager().shutdown();
			this.client = null;
		}
		if (inputstream != null) {
			inputstream.close();
		}
	}

	@Override
	public ResultData downLoad() {
		// Runs the request on the calling thread and returns the result it built.
		startDownLoad();
		return rData;
	}

	public RequestData getqData() {
		return qData;
	}

	public void setqData(RequestData qData) {
		this.qData = qData;
	}

	public ResultData getrData() {
		return rData;
	}

	public void setrData(ResultData rData) {
		this.rData = rData;
	}

	public boolean isSaveCache() {
		return isSaveCache;
	}

	public void setSaveCache(boolean isSaveCache) {
		this.isSaveCache = isSaveCache;
	}

	/**
	 * Parses the document at xmlStr with the given handler and returns the handler's JSON; any
	 * exception is logged and gives null.
	 */
	public static JSONObject parseXML(ResultData data, String xmlStr,
			XmlHandler xmlHandler) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// 禁止解析外部实体
			try {
				// A parser that rejects these features only logs it and parses anyway.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			xr.setContentHandler(xmlHandler);

			// Only the fixed launch address goes through getStream, which records the HTTP status
			// on data; other addresses are opened directly with URL.openStream.
			if ("http://app-content.example/iphone/interface/NewlaunchAndroid.xml"
					.equals(xmlStr)) {
				InputStream in = getStream(data, xmlStr);
				try {
					xr.parse(new InputSource(in));
				} catch (Exception e) {
					// On a parse error with an open stream the state becomes -1; the error is
					// rethrown to the outer handler, which returns null.
					if (in != null)
						data.setResultState(-1);
					throw e;
				}
			} else {
				xr.parse(new InputSource(new URL(xmlStr).openStream()));
			}
			JSONObject jsonObject = xmlHandler.getDatas();
			return jsonObject;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static InputStream getStream(ResultData data, String xmlStr) {
		try {
			// Maps the HTTP status into data's state: 200 gives 0 and returns the body; 301, 400,
			// 403, 404, 500 and 503 give 8; an exception gives -1; other statuses return null and
			// leave the state unchanged.
			HttpURLConnection uc = (HttpURLConnection) new URL(xmlStr)
					.openConnection();
			uc.setDoInput(true);
			// Only the connect timeout is set; reads use the connection's default.
			uc.setConnectTimeout(30 * 1000);
			uc.setRequestMethod("GET");
			int code = uc.getResponseCode();
			if (code == 200) {
				data.setResultState(0);
				return uc.getInputStream();
			} else if (code == 301) {
				data.setResultState(8);
				return null;
			} else if (code == 404) {
				data.setResultState(8);
				return null;
			} else if (code == 403) {
				data.setResultState(8);
				return null;
			} else if (code == 500) {
				data.setResultState(8);
				return null;
			} else if (code == 400) {
				data.setResultState(8);
				return null;
			} else if (code == 503) {
				data.setResultState(8);
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			data.setResultState(-1);
			return null;
		}
		return null;
	}
}
