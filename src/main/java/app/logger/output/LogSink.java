package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Final output step of a target; it writes one already-formatted message.
 */
public interface LogSink
{
	void write(@Nullable String tag, int level, @Nullable String threadTag, @NonNull String message);
}
