package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A filter and an output pair. dispatch calls write only after isLoggable returned true for the
 * same message.
 */
public interface LogTarget
{
	/**
	 * Returns if it can log
	 *
	 * @param priority Verosity for this log message
	 * @param tag      the tag associated with this message
	 */
	public boolean isLoggable(int priority, @Nullable String tag);

	/**
	 * Hand in the data for further processing
	 *
	 * @param priority     Verosity for this log message
	 * @param tag          the tag associated with this message
	 * @param threadTag    the additional message tag for this message
	 * @param message      the message logged
	 */
	void write(@Nullable String tag, int priority, @Nullable String threadTag, @NonNull String message);
}
