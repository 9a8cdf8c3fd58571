package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The local target's sink: prints through LogcatPrinter every message at or above minLevel, after
 * stackDepth frames of its caller. logcatEnabled adds a header line naming the thread.
 */
public class SinkSettings implements LogSink
{
	private final boolean logcatEnabled;
	private final int stackDepth;
	private final int minLevel;
	private final LevelPrinter printer = new LogcatPrinter();

	private SinkSettings(boolean logcatEnabled, int stackDepth, int minLevel)
	{
		this.logcatEnabled = logcatEnabled;
		this.stackDepth = stackDepth;
		this.minLevel = minLevel;
	}

	public static SinkSettingsBuilder builder()
	{
		return new SinkSettingsBuilder();
	}

	@Override
	public void write(@Nullable String tag, int level, @Nullable String threadTag, @NonNull String message)
	{
		if (level < minLevel)
		{
			return;
		}
		if (logcatEnabled)
		{
			printer.print(level, tag, "Thread: " + Thread.currentThread().getName() + (threadTag != null ? " " + threadTag : ""));
		}
		StackTraceElement[] trace = new Throwable().getStackTrace();
		int first = callerIndex(trace);
		for (int i = first; i < Math.min(trace.length, first + stackDepth); i++)
		{
			printer.print(level, tag, "  at " + trace[i]);
		}
		printer.print(level, tag, message);
	}

	/**
	 * The first frame outside the logger's own classes.
	 */
	private static int callerIndex(StackTraceElement[] trace)
	{
		String pkg = SinkSettings.class.getPackage().getName() + ".";
		for (int i = 0; i < trace.length; i++)
		{
			if (!trace[i].getClassName().startsWith(pkg))
			{
				return i;
			}
		}
		return trace.length;
	}

	public static class SinkSettingsBuilder
	{
		private boolean logcatEnabled = true;
		private int stackDepth;
		private int minLevel;

		public void setLogcatEnabled(boolean logcatEnabled)
		{
			this.logcatEnabled = logcatEnabled;
		}

		public void setStackDepth(int stackDepth)
		{
			this.stackDepth = stackDepth;
		}

		public void setMinLevel(int minLevel)
		{
			this.minLevel = minLevel;
		}

		public SinkSettings build()
		{
			return new SinkSettings(logcatEnabled, stackDepth, minLevel);
		}
	}
}
