package app.logger.output;

import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logger.LogDefaults;
import app.logger.LogManager;

/**
 * The upload target's sink: one CSV line per message (time, level, tag, thread tag, message),
 * written on its own thread into LogManager.logDir.
 */
public class LogCore implements LogSink
{
	private final HandlerPrinter.FileWriteHandler handler;
	private final HandlerPrinter printer;

	private LogCore(@Nullable FileWriteListener listener)
	{
		HandlerThread thread = new HandlerThread("log-file");
		thread.start();
		handler = new HandlerPrinter.FileWriteHandler(thread.getLooper(), LogManager.logDir,
				LogDefaults.defaultUploadSizeKb * LogDefaults.bytesPerKb, listener);
		printer = new HandlerPrinter(handler);
	}

	public static LogCoreBuilder builder()
	{
		return new LogCoreBuilder();
	}

	@Override
	public void write(@Nullable String tag, int level, @Nullable String threadTag, @NonNull String message)
	{
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
		String line = time + "," + level + "," + csv(tag) + "," + csv(threadTag) + "," + csv(message) + "\n";
		printer.print(level, tag, line);
	}

	private static String csv(@Nullable String field)
	{
		return field == null ? "" : "\"" + field.replace("\"", "\"\"") + "\"";
	}

	/**
	 * True pauses the file writes, false resumes them.
	 */
	public void setPaused(boolean value)
	{
		handler.setPaused(value);
	}

	public static class LogCoreBuilder
	{
		@Nullable private FileWriteListener listener;

		public void setFileWriteListener(@Nullable FileWriteListener listener)
		{
			this.listener = listener;
		}

		public LogCore build()
		{
			return new LogCore(listener);
		}
	}
}
