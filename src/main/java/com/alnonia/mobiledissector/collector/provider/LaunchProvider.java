/*
 * Assembles the launch command from the app, hardware and OS providers plus ConfigManager's custom
 * properties, and builds the closing record from cached commands. generalLaunchCommand copies each
 * provider's result into the command field by field. generalLastRecord pairs a header marked as
 * the end with whatever WrapCache holds.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.entity.HardwareInfo;
import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;

public class LaunchProvider {

	/**
	 * Fields are copied in order, so an exception stops the copying and the remaining fields keep
	 * LaunchCommand's defaults; the exception is reported and the partial command is returned.
	 */
	public static LaunchCommand generalLaunchCommand(Context context) {
		LaunchCommand launchCommand = new LaunchCommand();
		try {
			AppInfo app = AppProvider.GetAppInfo(context);
			launchCommand.setAppVersion(app.getAppVersion());
			launchCommand.setChannel(app.getChannel());

			HardwareInfo hardware = HardwareProvider.getHardwareInfo(context);
			launchCommand.setDeviceId(hardware.getDeviceId());
			launchCommand.setDeviceName(hardware.getDeviceName());
			launchCommand.setManufacturer(hardware.getManufacturer());
			launchCommand.setResolution(hardware.getResolution());
			launchCommand.setAccelerometer(hardware.getHasAccelerometer());
			launchCommand.setGPS(hardware.getHasGPS());
			launchCommand.setCompass(hardware.getHasCompass());
			launchCommand.setGyroscope(hardware.getHasGyroscope());
			launchCommand.setCamera(hardware.getCameraType());

			OSInfo os = OSProvider.getOSInfo(context);
			launchCommand.setOSName(os.getOSName());
			launchCommand.setModName(os.getModName());
			launchCommand.setAccess(os.getAccessType());
			launchCommand.setTimezone(os.getTimezone());
			launchCommand.setLanguage(os.getLanguage());
			launchCommand.setCarrier(os.getCarrier());
			launchCommand.setIsRoot(os.getIsRoot());
			// The occur date is taken when this command is built.
			launchCommand.setOccurDate(new Date());
			launchCommand.setCustomParameter(ConfigManager.getPropertyList());
		} catch (Exception ex) {
			ExceptionSender es = new ExceptionSender(context);
			es.handleError("Exception in generalLaunchCommand"
					+ ex.getLocalizedMessage(), "ERROR", ex, context);
		}
		return launchCommand;
	}

	// build the last record from the cached commands, marked as end
	public static Record generalLastRecord(Context context) {
		WrapCache wc = new WrapCache(context);
		CommandInfo cInfo = wc.readCommandInfo();
		Record record = null;
		// Returns null when nothing is cached, and no header is built in that case, so callers
		// must check for null.
		if (cInfo == null) {
			return null;
		}
		record = new Record();
		Header header;
		try {
			header = HeaderProvider.getHeader(context);
			// Replaces the 0 that HeaderProvider sets, marking this record as the last one.
			header.setIsEnd(1);
			record.setHeader(header);
			record.setCommands(cInfo);
		} catch (JSONException e) {
			// If setting the header or the commands throws, the record is still returned, possibly
			// without them.
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
		return record;
	}

}
