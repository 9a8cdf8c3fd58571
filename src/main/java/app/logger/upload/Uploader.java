package app.logger.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.logger.LogConfig;

/**
 * Base class for upload strategies. create picks one from the config's uploadType: 1 gives
 * TimerUploader with the interval, and 2 gives SizeUploader with the size limit.
 */
public abstract class Uploader
{
	@Nullable
	public static Uploader create(@NonNull LogConfig config)
	{
		switch (config.getUploadType())
		{
			case 1 :
				return new TimerUploader(config.getUploadInterval());

			case 2 :
				return new SizeUploader(config.getUploadSizeLimit());

		}
		// Any other type gives null, and LogManager then starts no uploader.
		return null;
	}

	public abstract void start();

	public abstract void stop();

	public abstract void onFileWritten(File file);
}
