package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logging contract implemented by DefaultLogger. The level methods take a printf-style message
 * with optional args, and logError also accepts a throwable. addTarget registers an output that
 * receives later messages.
 */
public interface Logger2
{
	void logInfo(@Nullable String tag, @NonNull String message, @Nullable Object... args);

	void logWarn(@Nullable String tag, @NonNull String message, @Nullable Object... args);

	void logError(@Nullable String tag, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

	void logObject(@Nullable String tag, @Nullable Object object);

	void logDebug(@Nullable String tag, @NonNull String message, @Nullable Object... args);

	void addTarget(@NonNull LogTarget target);

}
