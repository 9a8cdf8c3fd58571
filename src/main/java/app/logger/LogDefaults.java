/*
 * Supplies the starting values for LogConfig and a set of log tags read from AppConfig by key.
 * Static fields are initialised in order when the class first loads, and the static block's lookup
 * runs at that point too. The two level defaults are methods, so they are computed on every call
 * from the current debuggable state.
 */
package app.logger;

import android.util.Log;

import app.config.AppConfig;
import app.callbacks.LifecycleManager;

public class LogDefaults
{
	public static String defaultName = AppConfig.getSettingValue("10309");
	public static boolean defaultLocalEnabled = true;
	public static boolean defaultUploadEnabled = false;
	/**
	 * Uploader.create maps 1 to TimerUploader and 2 to SizeUploader.
	 */
	public static int defaultUploadType = 1;

	public static int defaultUploadIntervalMinutes = 10;
	public static int defaultUploadSizeKb = 500;
	/**
	 * Both factors are multiplied by the interval and size defaults in LogConfig.Builder.
	 */
	public static int millisPerMinute = 60000;
	public static int bytesPerKb = 1024;

	public static final String TAG = AppConfig.getSettingValue("10310");
	public static final String logTag = AppConfig.getSettingValue("10311");
	public static final String ALT_TAG = AppConfig.getSettingValue("10312");
	public static final String EVENT_TAG = AppConfig.getSettingValue("10313");

	static
	{
		// looked up without keeping the result
		AppConfig.getSettingValue("10314");
	}

	public static final String PAY_TAG = AppConfig.getSettingValue("10315");
	public static final String PARAMS_TAG = AppConfig.getSettingValue("10316");

	public static int defaultLocalLevel()
	{
		// Debuggable builds get Log.DEBUG (3); other builds get Log.INFO (4). Callers compare
		// priorities with >=, so INFO drops DEBUG and VERBOSE messages.
		return LifecycleManager.instance.isDebuggable() ? Log.DEBUG : Log.INFO;
	}

	public static int defaultUploadLevel()
	{
		// Non-debuggable builds only pass WARN (5) and ERROR (6) to the upload path.
		return LifecycleManager.instance.isDebuggable() ? Log.DEBUG : Log.WARN;
	}
}
