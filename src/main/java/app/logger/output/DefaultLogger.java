/*
 * Implements Logger2 by routing every level method into the synchronized logInternal. logInternal
 * formats the arguments only when some are given, and takes a one-shot tag stored for the current
 * thread. dispatch then fills in the message from a throwable or a fallback text. It writes the
 * result to each registered target whose isLoggable accepts it, in registration order and on the
 * caller's thread.
 */
package app.logger.output;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

class DefaultLogger implements Logger2
{
	/**
	 * A value stored here applies only to the next message on that thread, because popThreadTag
	 * removes it when read.
	 */
	private final ThreadLocal<String> threadTag = new ThreadLocal<>();

	@Nullable private String popThreadTag()
	{
		String tag = this.threadTag.get();
		if (tag != null)
		{
			this.threadTag.remove();
			return tag;
		}
		else
		{
			return null;
		}
	}

	////////////////////////// BEGIN Log Section

	@Override
	public void logObject(@Nullable String tag, @Nullable Object object)
	{
		// This passes no args, so formatMessage returns the text as-is and any % characters in the
		// object's string are not treated as format specifiers.
		String message = LogUtils.toStringOf(object);
		logInternal(tag, Log.DEBUG, null, message);
	}

	@Override public void logDebug(@Nullable String tag, @NonNull String message, @Nullable Object... args)
	{
		logInternal(tag, Log.DEBUG, null, message, args);
	}

	@Override public void logInfo(@Nullable String tag, @NonNull String message, @Nullable Object... args)
	{
		logInternal(tag, Log.INFO, null, message, args);
	}

	@Override public void logWarn(@Nullable String tag, @NonNull String message, @Nullable Object... args)
	{
		logInternal(tag, Log.WARN, null, message, args);
	}

	@Override public void logError(@Nullable String tag, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args)
	{
		logInternal(tag, Log.ERROR, throwable, message, args);
	}

	private synchronized void logInternal(@NonNull String tag, int priority, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args)
	{
		LogUtils.requireNonNull(message);
		dispatch(tag, priority, popThreadTag(), formatMessage(message, args), throwable);
	}

	@NonNull private String formatMessage(@NonNull String message, @Nullable Object... args)
	{
		boolean empty = (args == null) || (args.length == 0);
		// For example, "count %d" with args {3} gives "count 3". Arguments that don't match the
		// pattern make String.format throw an IllegalFormatException.
		return empty ? message : String.format(message, args);
	}

	@Override public void addTarget(@NonNull LogTarget target)
	{
		// Duplicates are not checked, so a target added twice receives each message twice.
		this.targets.add(LogUtils.requireNonNull(target));
	}

	public synchronized void dispatch(@NonNull String tag, int priority, @Nullable String threadTag, @Nullable String message, @Nullable Throwable throwable)
	{
		// All messages eventually go through this method
		// If we have an exception AND a message, format the message the way we want
		// If we have an exception and no message, the message is the exceptions stacktrace
		// If we have no exceptions and no message, the message is a default message.
		if (throwable != null && message != null)
		{
			// For example, the message "failed" plus an exception becomes "failed : " followed by
			// the stack trace.
			message += " : " + LogUtils.getStackTrace(throwable);
		}
		if (throwable != null && message == null)
		{
			message = LogUtils.getStackTrace(throwable);
		}
		// This check runs after the throwable substitution, so the fallback text is used only when
		// there is neither a message nor a throwable.
		if (LogUtils.isEmpty(message))
		{
			message = "Empty/NULL log message";
		}

		for (LogTarget target : this.targets)
		{
			// The thread tag, not the log tag, is the value given to isLoggable.
			if (target.isLoggable(priority, threadTag))
			target.write(tag, priority, threadTag, message);
		}
	}

	private final List<LogTarget> targets = new ArrayList<>();

}
