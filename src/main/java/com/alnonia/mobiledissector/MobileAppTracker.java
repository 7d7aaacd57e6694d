/*
 * Static entry point for the tracker. Most tracking calls return at once: they start a new thread
 * whose Runnable records data and applies the upload policy. The exception is beginEvent, which
 * gets its sequence number from EventManager on the caller's thread. If building or starting that
 * work fails, the failure is reported through an ExceptionThread. Configuration setters write
 * straight into ConfigManager, PolicyManager or WrapCache and only log their failures. initialize
 * installs the crash handler on the caller's thread, and endEvent expects the sequence number that
 * beginEvent returned.
 */
package com.alnonia.mobiledissector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.ErrorHandler;
import com.alnonia.mobiledissector.collector.ErrorThread;
import com.alnonia.mobiledissector.collector.ExceptionThread;
import com.alnonia.mobiledissector.collector.FlushThread;
import com.alnonia.mobiledissector.collector.LocationThread;
import com.alnonia.mobiledissector.collector.PauseThread;
import com.alnonia.mobiledissector.collector.ResumeThread;
import com.alnonia.mobiledissector.collector.UserThread;
import com.alnonia.mobiledissector.collector.event.EventManager;
import com.alnonia.mobiledissector.collector.event.EventThread;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.LaunchingPolicy;
import com.alnonia.mobiledissector.sender.policy.Policy;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.policy.RealTimePolicy;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.ArrayList;

public class MobileAppTracker {
	/**
	 * setPolicy maps POLICY_CACHE to LaunchingPolicy and POLICY_INTIME to RealTimePolicy. Any
	 * other value leaves the current policy unchanged.
	 */
	public static final int POLICY_CACHE = 1;
	public static final int POLICY_INTIME = 2;

	/**
	 * 这个方法需在Activity的onResume和fragment的setUserVisible中调用
	 * 
	 * @param context
	 */
	public static void onResume(Context context) {
		// The catch only covers exceptions thrown while building the Runnable or starting the
		// thread. Exceptions inside run occur on the worker thread and never reach this caller.
		try {
			new Thread(new ResumeThread(context)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 这个方法需在Activity的onPause和fragment的setUserVisible中调用
	 * 
	 * @param context
	 */
	public static void onPause(Context context) {
		try {
			// With no view name, PauseThread forwards null as the title to
			// PVProvider.getComplatePV.
			new Thread(new PauseThread(context, null)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 这个方法需在Activity的onPause和fragment的setUserVisible中调用
	 * 可以将一个有意义的String作为此次PV的名称传入。
	 * 
	 * @param context
	 * @param viewName
	 */
	public static void onPause(Context context, String viewName) {
		try {
			new Thread(new PauseThread(context, viewName)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 以下为手动catch过的错误进行上传的方法
	 * 
	 * @param exception
	 * @param context
	 */
	public static void trackError(Exception exception, Context context) {
		// A null exception is dropped here. Otherwise getLocalizedMessage would throw a
		// NullPointerException, which the catch block would then report.
		if (exception == null)
			return;
		try {
			// The exception's localized message is the message. The trailing 1 is passed through
			// ErrorThread to ErrorHandler, which stores it with setIsCaught.
			new Thread(new ErrorThread(context, exception.getLocalizedMessage(), exception, 1)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * Unlike the other overload, this one does not check for null, and the class name takes the
	 * place of the message.
	 */
	public static void trackError(String classname, Exception exception, Context context) {
		try {
			new Thread(new ErrorThread(context, classname, exception, 1)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 以下为记录事件上传的方法
	 * 
	 * @param name
	 * @param context
	 */
	public static void trackEvent(String name, Context context) {
		try {
			// "-" fills the unused type and param fields, and the count defaults to 1.
			new Thread(new EventThread(context, name, "-", "-", 1)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	public static void trackEvent(String name, String type, Context context) {
		try {
			new Thread(new EventThread(context, name, type, "-", 1)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	public static void trackEvent(String name, String type, String param, int count, Context context) {
		try {
			new Thread(new EventThread(context, name, type, param, count)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	public static void trackEvent(String name, int count, Context context) {
		try {
			new Thread(new EventThread(context, name, "-", "-", count)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 以下为记录事件在Begin 和End 之间上传的方法
	 * 
	 * @param name
	 * @param context
	 * @return 事件序号，失败时为-1
	 */
	public static int beginEvent(String name, Context context) {
		// Stays -1 if startEvent throws. The sequence is obtained synchronously, so the caller
		// holds it before any worker thread runs and can later pass it to endEvent.
		int sequence = -1;
		try {
			sequence = EventManager.startEvent(name, "-", "-", 1);
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
		return sequence;
	}

	public static int beginEvent(String name, String type, int count, Context context) {
		int sequence = -1;
		try {
			sequence = EventManager.startEvent(name, type, "-", count);
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
		return sequence;
	}

	public static int beginEvent(String name, int count, Context context) {
		int sequence = -1;
		try {
			sequence = EventManager.startEvent(name, "-", "-", count);
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
		return sequence;
	}
	
	public static int beginEvent(String name, String type, String param, int count, Context context) {
		int sequence = -1;
		try {
			sequence = EventManager.startEvent(name, type, param, count);
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
		return sequence;
	}

	public static void endEvent(int sequence, Context context) {
		try {
			// Uses EventThread's sequence-only constructor, so the event is identified only by the
			// number that beginEvent returned.
			new Thread(new EventThread(context, sequence)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 这个方法需在每次成功登陆和注销的时候进行调用
	 * 
	 * @param context
	 * @param userID
	 */
	public static void setUserId(String userID, Context context) {
		try {
			String newUserID = userID;
			// IDs longer than 32 characters are cut to their first 32, so a 40-character ID keeps
			// characters 0 to 31. A null userID throws here and is reported through
			// ExceptionThread.
			if (newUserID.length() > 32) {
				newUserID = newUserID.substring(0, 32);
			}
			new Thread(new UserThread(context, newUserID)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 设置地理位置
	 * 
	 * @param lat
	 * @param lng
	 * @param context
	 */
	public static void setLocation(float lat, float lng, Context context) {
		try {
			new Thread(new LocationThread(context, lat, lng)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	/**
	 * 设定上传策略
	 * 
	 * @param policy
	 *            POLICY_CACHE/POLICY_INTIME
	 */
	public static void setPolicy(int policy) {
		try {
			// Any value other than the two constants returns from the default branch before
			// PolicyManager is touched.
			Policy currentPolicy = null;
			switch (policy) {
			case POLICY_CACHE:
				currentPolicy = new LaunchingPolicy();
				break;
			case POLICY_INTIME:
				currentPolicy = new RealTimePolicy();
				break;
			default:
				return;
			}
			PolicyManager.setCurrentPolicy(currentPolicy);
		} catch (Exception ex) {
			// Failures in these setters are only logged through TrackerLog and are not sent
			// through ExceptionThread.
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}

	/**
	 * 调试模式开关 使用示例： MobileAppTracker.setDebug(true)： 设置程序以调试模式运行 MobileAppTracker.
	 * setDebug(false): 程序以发布模式运行
	 * 
	 * @param DebugStatus
	 *            true/false
	 */
	public static void setDebug(boolean DebugStatus) {
		try {
			ConfigManager.setDebug(DebugStatus);
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}

	/**
	 * 设置判定session长度的time threshold
	 * 
	 * @param threshold
	 */
	public static void setSessionDurationThreshold(int threshold) {
		try {
			ConfigManager.setSessionDurationThreshold(threshold);
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}

	/**
	 * 设置判定session长度的PV threshold
	 * 
	 * @param threshold
	 */
	public static void setPVNumberThreshold(int threshold) {
		try {
			ConfigManager.setPvNumberThreshold(threshold);
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}

	}

	/**
	 * 设置session的有效性(certainlyInvalidOrNot=false -> invalid session)
	 * 
	 * @param certainlyInvalidOrNot
	 * @param context
	 */
	public static void setSessionValuable(final boolean certainlyInvalidOrNot,
			final Context context) {
		try {
			// The flag is persisted through WrapCache on the caller's thread, without taking
			// CacheLock.
			WrapCache cache = new WrapCache(context);
			cache.writeIsValuable(certainlyInvalidOrNot);
			// Set only after the write succeeds, so a failed write leaves isDefaultSetting
			// unchanged.
			ConfigManager.isDefaultSetting = false;
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}
	
	/**
	 * 设置自定义服务器(IP，域名)
	 * 
	 * @param customizedServerAddress
	 */
	public static void setServerAddress(String customizedServerAddress) {
		try {
			ConfigManager.setCustomServer(customizedServerAddress);
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}
	
	public static void setCustomProperty(ArrayList<String> list){
		try {
			ConfigManager.setPropertyList(list);
		} catch (Exception ex) {
			TrackerLog.e("GSTracker", ex.getMessage());
		}
	}

	/**
	 * 上传应用的当前状态
	 * 
	 * @param context
	 */
	public static void flush(Context context) {
		try {
			// FlushThread asks the current policy to flush while holding CacheLock.
			new Thread(new FlushThread(context)).start();
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}

	public static void initialize(Context context) {
		try {
			// onError gets the CrashHandler singleton and calls init with this context,
			// synchronously on the caller's thread.
			ErrorHandler handler = new ErrorHandler();
			handler.onError(context);
		} catch (Exception ex) {
			new Thread(new ExceptionThread(context, ex.getLocalizedMessage(), ex)).start();
		}
	}
}
