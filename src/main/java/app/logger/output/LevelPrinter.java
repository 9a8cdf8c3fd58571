package app.logger.output;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Prints one message at an Android log level; LogcatPrinter and HandlerPrinter implement it.
 */
public interface LevelPrinter
{

	void print(int level, @Nullable String tag, @NonNull String msg);
	
}
