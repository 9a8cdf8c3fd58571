/*
 * HandlerPrinter posts each line to a Handler as a Message, with the level as what and the text as
 * obj. On its looper thread, FileWriteHandler appends the line to a dated, numbered CSV in logDir,
 * moving to the next number once the latest file reaches maxFileSize, and then notifies the
 * listener. Because one looper handles messages one at a time, writes are serialised. While
 * paused, lines are dropped rather than queued.
 */
package app.logger.output;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;
import app.logger.LogDefaults;

public class HandlerPrinter implements LevelPrinter
{
	@NonNull private final Handler handler;

	public HandlerPrinter(@NonNull Handler handler)
	{
		this.handler = LogUtils.requireNonNull(handler);
	}

	@Override public void print(int level, @Nullable String tag, @NonNull String msg)
	{
		LogUtils.requireNonNull(msg);
		// The tag is not carried in the message, so it does not reach the file.
		this.handler.sendMessage(this.handler.obtainMessage(level, msg));
	}


	static class FileWriteHandler extends Handler
	{
		@NonNull private final String logDir;
		private final int maxFileSize;  // in byte
		@Nullable private FileWriteListener listener;

		/**
		 * AtomicBoolean lets setPaused be called from any thread while handleMessage reads the
		 * flag on the looper thread.
		 */
		@NonNull private volatile AtomicBoolean paused = new AtomicBoolean(false);

		FileWriteHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize, @Nullable FileWriteListener listener)
		{
			super(LogUtils.requireNonNull(looper));
			this.logDir = LogUtils.requireNonNull(logDir);
			this.maxFileSize = maxFileSize;

			this.listener = listener;
		}


		/**
		 * Probes name_i_date.csv from i = 0 upward until it finds an unused index. It reuses the
		 * highest existing file while that file is under maxFileSize, and otherwise returns the
		 * next free name. For example, with a limit of 512000, logs_0 and logs_1 existing, and
		 * logs_1 at 300000 bytes, it returns logs_1. At 512000 bytes it returns logs_2. A new date
		 * restarts at index 0.
		 */
		private File createLogFile(@NonNull String dir, @NonNull String name)
		{
			LogUtils.requireNonNull(dir);
			LogUtils.requireNonNull(name);

			File file = null;
			File lastFile = null;

			File dirFile = new File(dir);

			if (!dirFile.exists())
			{
				try
				{
					// mkdirs reports failure by returning false rather than throwing; a failure
					// then shows up as an IOException from FileWriter.
					dirFile.mkdirs();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd", Locale.US);
			String dateString= df.format(new Date());

			int i = 0;
			file = new File(dirFile, String.format("%s_%s_%s.csv", name, i, dateString));

			while (file.exists())
			{
				lastFile = file;

				i++;
				file = new File(dirFile, String.format("%s_%s_%s.csv", name, i, dateString));
			}

			if (lastFile != null)
			{
				// The size is checked before writing, so a file can end up exceeding the limit by
				// the last line appended.
				if (lastFile.length() >= maxFileSize)
				{
					return file;
				}
				else
				{
					return lastFile;
				}
			}
			else
			{
				return file;
			}
		}

		private void writeLine(@NonNull FileWriter fw, @NonNull String line) throws IOException
		{
			LogUtils.requireNonNull(fw);
			LogUtils.requireNonNull(line);

			fw.append(line);
		}

		@Override
		public void handleMessage(@NonNull Message msg)
		{
			// Messages that arrive while paused are discarded, not deferred.
			if (paused.get())
			{
				return;
			}
			
			// The line is appended as given; no newline is added here.
			String line = (String)msg.obj;
			File file = null;
			FileWriter fw = null;
			
			file = createLogFile(logDir, "logs");
			try
			{
				
				// The true argument opens the file in append mode, so earlier lines are kept.
				fw = new FileWriter(file, true);

				writeLine(fw, line);

				fw.flush();
				fw.close();

				// report the written file, e.g. so its size can be checked
				if (listener != null)
				{
					// This runs after close, so a size check by the listener includes this line.
					listener.onFileWritten(file);
				}

			}
			catch (IOException e)
			{
				// On failure, the listener is not called and the line is lost.
				if (fw != null)
				{
					try
					{
						// close() flushes what it still holds itself, so no second flush that
						// fails can keep it from running.
						fw.close();
					}
					catch (IOException ioe)
					{
					}
				}
			}

		}

		public void setPaused(boolean value)
		{
			// The change is logged through LogFacade after the flag is updated.
			paused.set(value);
			if(!paused.get())
				LogFacade.logInfo(LogDefaults.TAG, AppConfig.getSettingValue("10164"));
			else
				LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("10165"));

		}
	}

}
