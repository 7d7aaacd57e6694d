/*
 * Gathers device hardware facts into a HardwareInfo: a persistent hashed device id, model and
 * manufacturer, screen size, sensor and GPS presence, and a camera code. getHardwareInfo fills the
 * fields in order and stops at the first exception, reporting it and returning what was set so
 * far. The device id is computed once and saved through WrapCache, so later calls reuse the stored
 * value.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.alnonia.mobiledissector.entity.HardwareInfo;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.List;
import java.util.UUID;

public class HardwareProvider {

	/**
	 * Because the setters run in order, every field after a step that throws keeps HardwareInfo's
	 * default.
	 */
	public static HardwareInfo getHardwareInfo(Context context) {
		HardwareInfo info = new HardwareInfo();
		try {
			info.setDeviceId(getDeviceId(context));
			info.setDeviceName(android.os.Build.MODEL);
			info.setManufacturer(android.os.Build.MANUFACTURER);
			info.setResolution(getResolution(context));
			info.setHasAccelerometer(isSupportAccelerometer(context));
			info.setHasGyroscope(isSupportGyroscope(context));
			info.setHasCompass(isSupportCompass(context));
			info.setHasGPS(isSupportGPS(context));
			info.setCameraType(getCameraType(context));
		} catch (Exception ex) {
			ExceptionSender es = new ExceptionSender(context);
			// do nothing except report the exception
			es.handleError("Failed to get HardwareInfo: "
					+ ex.getLocalizedMessage(), "ERROR", ex, context);
		}
		return info;
	}

	/**
	 * Tries identifiers in this order: telephony device id, Wi-Fi MAC, Bluetooth address, then a
	 * random UUID, and takes the first one that is not empty. The chosen value is hashed with
	 * BasicHelper.generalMD5 and written back, so later calls return the stored hash without
	 * querying the system services.
	 */
	private static String getDeviceId(Context context) {
		WrapCache wc = new WrapCache(context);
		String deviceId = wc.readId();
		// An empty stored id means no id has been saved yet.
		if (deviceId.equals("")) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
			if (deviceId == null || deviceId.equals(""))// if not a phone
			{
				deviceId = getLocalMacAddress(context);
			}
			if (deviceId == null || deviceId.equals(""))// if no mac address
			{
				deviceId = getBlueToothId();
			}
			if (deviceId == null || deviceId.equals(""))// if fail to get
														// bluetooth id
			{
				// The UUID fallback makes sure an id exists; a new one is made only while nothing
				// is stored.
				deviceId = UUID.randomUUID().toString();
			}
			// The hash, not the raw identifier, is what gets stored and returned.
			deviceId = BasicHelper.generalMD5(deviceId);
			wc.writeId(deviceId);
		}
		return deviceId;
	}

	private static String getLocalMacAddress(Context context) {
		String mac = "";
		// Returns an empty MAC when isEmulator reports true, which sends getDeviceId on to the
		// Bluetooth step.
		if (isEmulator(context)) {
			return mac;
		}
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		mac = info.getMacAddress();
		return mac;
	}

	private static String getBlueToothId() {
		String deviceID = null;
		try {
			// Any failure, such as getDefaultAdapter returning null on a device without Bluetooth,
			// is logged and yields null, so the caller moves on to the next fallback.
			deviceID = BluetoothAdapter.getDefaultAdapter().getAddress();
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
		return deviceID;
	}

	/**
	 * Treats a missing or empty telephony id, or an id of all zeros, as an emulator.
	 */
	private static boolean isEmulator(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		String imeiSDK = "000000000000000";// device id reported by emulators
		if ((imeiSDK.equalsIgnoreCase(deviceId))
				|| (deviceId == null) || deviceId.equals("")) {
			return true;
		}
		return false;
	}

	// get screen width and height
	private static String getResolution(Context context) {
		// The result stays 0*0 when the context is not an Activity, because the cast throws and
		// the exception is only logged.
		int width = 0;
		int height = 0;
		try {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			height = dm.heightPixels;
			width = dm.widthPixels;
		} catch (Exception e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
		// Formatted as width*height, e.g. 1080*1920.
		return width + "*" + height;
	}

	// check accelerometer
	public static int isSupportAccelerometer(Context context) {
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> msensor = sensorManager
				.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// Returns 1 if at least one sensor of the type is listed and 0 otherwise; the gyroscope
		// and compass checks have the same form.
		if (msensor.size() <= 0) {
			return 0;
		} else {
			return 1;
		}
	}

	// check gyroscope
	public static int isSupportGyroscope(Context context) {
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> msensor = sensorManager
				.getSensorList(Sensor.TYPE_GYROSCOPE);
		if (msensor.size() <= 0) {
			return 0;
		} else {
			return 1;
		}
	}

	// check compass
	public static int isSupportCompass(Context context) {
		SensorManager sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// The compass check looks for a magnetic field sensor.
		List<Sensor> msensor = sensorManager
				.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
		if (msensor.size() <= 0) {
			return 0;
		} else {
			return 1;
		}
	}

	// check GPS
	public static int isSupportGPS(Context context) {
		try {
			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			String locationprovider = LocationManager.GPS_PROVIDER;
			// A null provider means no GPS support, any other normal return counts as support.
			// Only an exception falls back to the system feature check.
			if (locationManager.getProvider(locationprovider) == null) {
				return 0;// no such provider
			}
			return 1;// support
		} catch (Exception ex) {
			if (context.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_LOCATION_GPS)) {
				return 1;// support
			} else {
				// no such feature
				return 0;
			}
		}
	}

	/**
	 * Encodes the cameras as 1 for none, 2 for back only, 3 for front only and 4 for both;
	 * FEATURE_CAMERA is the camera facing away from the screen.
	 */
	private static int getCameraType(Context context) {
		PackageManager pm = context.getPackageManager();
		int cameraType;
		if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
				cameraType = 4;
			} else {
				cameraType = 2;
			}
		} else {
			if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
				cameraType = 3;
			} else {
				cameraType = 1;
			}
		}

		return cameraType;
	}

}
