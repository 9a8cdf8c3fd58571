package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a LogSink as a LogTarget and forwards every write unchanged. Subclasses decide through
 * isLoggable, which dispatch checks first, whether the sink sees a message.
 */
public abstract class ForwardingTarget implements LogTarget
{
	@NonNull private final LogSink sink;

	public ForwardingTarget(@NonNull LogSink sink)
	{
		LogUtils.requireNonNull(sink);
		this.sink = sink;
	}

	@Override public void write(@Nullable String tag, int level, @Nullable String threadTag, @NonNull String message)
	{
		this.sink.write(tag, level, threadTag, message);
	}
}
