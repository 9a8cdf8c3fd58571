package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static entry point that delegates every call to one shared DefaultLogger. Targets registered
 * through addTarget receive all later messages. Both logError and logException log at ERROR level;
 * logError passes no throwable.
 */
public final class LogFacade
{
	/**
	 * This is created when the class loads and is shared by all callers.
	 */
	@NonNull private static Logger2 logger = new DefaultLogger();

	private LogFacade()
	{

	}

	public static void addTarget(@NonNull LogTarget target)
	{
		logger.addTarget(LogUtils.requireNonNull(target));
	}


	public static void logObject(@NonNull String tag, @Nullable Object object)
	{
		logger.logObject(tag, object);
	}

	public static void logDebug(@NonNull String tag, @NonNull String message, @Nullable Object... args)
	{
		logger.logDebug(tag, message, args);
	}

	public static void logInfo(@NonNull String tag, @NonNull String message, @Nullable Object... args)
	{
		logger.logInfo(tag, message, args);
	}

	public static void logError(@NonNull String tag, @NonNull String message, @Nullable Object... args)
	{
		logger.logError(tag, null, message, args);
	}

	public static void logException(@NonNull String tag, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args)
	{
		logger.logError(tag, throwable, message, args);
	}

	public static void logWarn(@NonNull String tag, @NonNull String message, @Nullable Object... args)
	{
		logger.logWarn(tag, message, args);
	}
}
