/*
 * A singleton wires the logging pipeline together. init sets the two directory paths and reads the
 * local settings from SharedPrefs. It then registers two targets with LogFacade: one gated by the
 * local settings, and one gated by the upload settings that feeds the LogCore file logger. The
 * file logger's write events pass through fileListener to whichever Uploader is current. Both
 * targets read the volatile config on every message, so applyConfig takes effect without
 * re-registering anything. The static directories are set only by init, so archiveLogs and
 * deleteLogs depend on it having run.
 */
package app.logger;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logger.output.FileWriteListener;
import app.logger.output.ForwardingTarget;
import app.logger.output.DelegatingTarget;
import app.logger.output.LogCore;
import app.logger.output.LogFacade;
import app.logger.output.SinkSettings;
import app.logger.upload.Uploader;
import app.net.ApiEndpoints;
import app.overlay.FileUtils;
import app.overlay.SharedPrefs;

public class LogManager
{
	private static class SingletonHolder
	{
		/**
		 * The holder class is initialised on the first getInstance call, and JVM class
		 * initialisation makes that creation happen once.
		 */
		public static LogManager INSTANCE = new LogManager();
	}

	/**
	 * This stays null until init runs, which is why setFileLoggingPaused checks it.
	 */
	private LogCore fileLogger;
	/**
	 * These are static so the uploaders can read LogManager.logDir directly.
	 */
	public static String logDir;
	public static String uploadDir;

	@NonNull
	private volatile LogConfig config;
	@Nullable
	private Uploader uploader;

	public static LogManager getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	private LogManager()
	{
		// Until init or applyConfig runs, the defaults apply: local logging on, upload off.
		config = new LogConfig.Builder().build();
	}

	private FileWriteListener fileListener = new FileWriteListener()
	{
		@Override
		public void onFileWritten(File file)
		{
			// The field is read on each call, so events go to the uploader most recently set by
			// applyConfig.
			if (uploader != null)
			{
				uploader.onFileWritten(file);
			}
		}
	};

	/**
	 * The new config replaces the current one. When upload is enabled, any old uploader is stopped
	 * and a new one is created from a copy. When upload is disabled, the old uploader is stopped
	 * but its reference is kept.
	 */
	public void applyConfig(@NonNull LogConfig config)
	{
		this.config = config;
		if (config.isUploadEnabled())
		{
			if (uploader != null)
			{
				uploader.stop();
			}
			// clone().build() hands the uploader a separate LogConfig with the same values. An
			// upload type other than 1 or 2 yields null, and then nothing is started.
			uploader = Uploader.create(config.clone().build());
			if (uploader != null)
			{
				uploader.start();
			}
		}
		else
		{
			if (uploader != null)
			{
				uploader.stop();
			}
		}
		LogFacade.logInfo(LogDefaults.TAG, " localLogConfig: " + config.isLocalEnabled() + " " + config.getLocalLevel() + " uploadLogConfig: " + config.getUploadType() + " " + config.isUploadEnabled() + " " + config.getUploadLevel());
	}

	public boolean deleteLogs()
	{
		// This deletes only the archive directory filled by archiveLogs; the live files in logDir
		// stay.
		boolean isContentDeleted = FileUtils.deleteRecursively(uploadDir);
		LogFacade.logObject(LogDefaults.TAG, "delete logs: "+isContentDeleted);
		return isContentDeleted;
	}

	@NonNull
	public LogConfig.Builder newConfigBuilder()
	{
		return config.clone();
	}

	/**
	 * Copies each entry of logDir into uploadDir, inserting the current hour and minute before
	 * ".csv". For example, logs_0_X.csv copied at 14:05 is stored as logs_0_X_14_05.csv. Names
	 * without ".csv" are copied unchanged.
	 */
	public void archiveLogs()
	{
		String file = "";
		String fileName = "";

		File rootDir = new File(logDir);

		// listFiles returns null when logDir is not a readable directory; in that case nothing is
		// copied.
		File[] files = rootDir.listFiles();

		if(files != null)
		for (int i = 0; i < files.length; i++)
		{
			File logFile = files[i];
			if (logFile != null)
			{
				file = logFile.getAbsolutePath();
				fileName = logFile.getName();
			}
			if (!file.isEmpty())
			{
				// Locale.US keeps the hour and minute digits ASCII whatever the device locale is.
				SimpleDateFormat df = new SimpleDateFormat("_HH_mm", Locale.US);
				String dateString = df.format(new Date());

				fileName = fileName.replace(".csv", dateString + ".csv");
				FileUtils.copyFile(file, uploadDir, fileName);
			}
		}
	}

	public boolean init(Context context)
	{
		logDir = "data/data/" + context.getPackageName() + "/logger";
		uploadDir = "sdcard/Android/data/" + context.getPackageName() + "/files/logs";

		// Only the local settings come from preferences. The upload fields keep their builder
		// defaults, so with upload disabled by default, init starts no uploader.
		boolean localEnabled = SharedPrefs.getBooleanOr(context, ApiEndpoints.logPrefsName, ApiEndpoints.logEnabledKey, LogDefaults.defaultLocalEnabled);
		int localLevel = SharedPrefs.getIntOr(context, ApiEndpoints.logPrefsName, ApiEndpoints.logLevelKey, LogDefaults.defaultLocalLevel());

		LogConfig config = new LogConfig.Builder().
				setLocalEnabled(localEnabled).
				setLocalLevel(localLevel).
				build();

		SinkSettings.SinkSettingsBuilder builder = SinkSettings.builder();
		builder.setLogcatEnabled(false);
		builder.setStackDepth(0);
		builder.setMinLevel(Log.DEBUG);
		// The per-message gate is this isLoggable; the sink's own minimum is set to DEBUG above.
		LogFacade.addTarget(new DelegatingTarget(builder.build())
		{
			@Override
			public boolean isLoggable(int priority, @Nullable String tag)
			{
				// For example, with local level INFO (4), a DEBUG (3) message is rejected and a
				// WARN (5) message passes. The tag argument here is the thread tag that
				// DefaultLogger.dispatch supplies.
				return LogManager.this.config.isLocalEnabled() && priority >= LogManager.this.config.getLocalLevel();
			}
		});

		LogCore.LogCoreBuilder loggerBuilder = LogCore.builder();
		loggerBuilder.setFileWriteListener(fileListener);
		fileLogger = loggerBuilder.build();

		// The file logger only receives messages while upload is enabled and the priority reaches
		// the upload level.
		LogFacade.addTarget(new ForwardingTarget(fileLogger)
		{
			@Override
			public boolean isLoggable(int priority, @Nullable String tag)
			{
				return LogManager.this.config.isUploadEnabled() && priority >= LogManager.this.config.getUploadLevel();
			}
		});

		// This runs last so that both targets already exist when applyConfig emits its info line.
		applyConfig(config);

		return true;
	}


	/**
	 * Before init, this does nothing.
	 */
	public void setFileLoggingPaused(boolean value)
	{
		if(fileLogger!=null)
		fileLogger.setPaused(value);
	}

}
