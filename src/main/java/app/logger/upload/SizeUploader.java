package app.logger.upload;

import java.io.File;

import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.net.LogUploader;
import app.overlay.FileUtils;

/**
 * Triggers uploads from file writes. onFileWritten measures the file just written and, once it
 * reaches the threshold, uploads every .csv file in LogManager.logDir through LogUploader. start
 * and stop only log.
 */
public class SizeUploader extends Uploader
{
	private long sizeThreshold;

	public SizeUploader(long sizeThreshold)
	{
		this.sizeThreshold = sizeThreshold;
	}

	@Override
	public void start()
	{
		LogFacade.logObject(LogDefaults.TAG, "run " + sizeThreshold);
	}

	@Override
	public void stop()
	{
		LogFacade.logObject(LogDefaults.TAG, "stop");
	}

	@Override
	public void onFileWritten(File file)
	{
		long size = FileUtils.sizeOf(file);
		// For example, with a threshold of 512000, a file of 511999 bytes triggers nothing and one
		// of 512000 triggers an upload.
		if (size >= sizeThreshold)
		{
			uploadLogFiles();
		}
	}

	public void uploadLogFiles()
	{
		LogFacade.logInfo(LogDefaults.TAG, "upload log file");

		String file = "";

		File rootDir = new File(LogManager.logDir);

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

			// All CSV files in the directory are sent, not only the one that crossed the
			// threshold.
			if (!file.isEmpty() && file.endsWith(".csv"))
			{
				LogFacade.logObject(LogDefaults.TAG, "upload file " + file);
				LogUploader.uploadLogFile(file, new LogUploader.UploadCallback()
				{
					@Override
					public void onFinished(boolean success)
					{
						// The callback only logs the result.
						LogFacade.logObject(LogDefaults.TAG, "upload file onUploadComplete " + success);
					}
				});
			}
		}
	}
}
