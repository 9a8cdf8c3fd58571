package app.logger.upload;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.net.LogUploader;
import app.overlay.FileUtils;

/**
 * Uploads every .csv file in LogManager.logDir on a java.util.Timer at a fixed rate, on the
 * timer's own thread. The first run comes one interval after start, then one every interval.
 * File-write events are ignored.
 */
public class TimerUploader extends Uploader
{
	private Timer timer;
	private long interval;

	public TimerUploader(long interval)
	{
		this.interval = interval;
		// A java.util.Timer cannot schedule again once cancelled, so after stop this instance
		// cannot be restarted; applyConfig creates a new uploader instead.
		timer = new Timer();
	}

	@Override
	public void start()
	{
		LogFacade.logObject(LogDefaults.TAG, "run " + interval);
		if(timer != null && timerTask != null)
		timer.scheduleAtFixedRate(timerTask, interval, interval);
	}

	@Override
	public void stop()
	{
		LogFacade.logObject(LogDefaults.TAG, "stop");
		if (timer != null)
		timer.cancel();
	}

	@Override
	public void onFileWritten(File file)
	{

	}

	/**
	 * This field initialiser runs before the constructor body, so the task exists by the time
	 * start is called.
	 */
	private TimerTask timerTask = new TimerTask()
	{
		@Override
		public void run()
		{
			String file = "";

			File rootDir = new File(LogManager.logDir);

			LogFacade.logInfo(LogDefaults.TAG, "upload log file ");

			File[] files = rootDir.listFiles();

			if(files != null)
			for (int i = 0; i < files.length; i++)
			{


				File logFile = files[i];
				if (logFile != null)
				{
					file = logFile.getAbsolutePath();

				}
				else
				{
					LogFacade.logWarn(LogDefaults.TAG, "log file null");
					continue;
				}
				if (!file.isEmpty() && file.endsWith(".csv"))
				{
					long size = FileUtils.sizeOf(logFile);
					LogFacade.logObject(LogDefaults.TAG, "upload file " + size + " k, " + file);
					LogUploader.uploadLogFile(file, new LogUploader.UploadCallback()
					{
						@Override
						public void onFinished(boolean success)
						{
							LogFacade.logObject(LogDefaults.TAG, "upload file onUploadComplete " + success);
						}
					});
				}
			}
		}
	};
}
