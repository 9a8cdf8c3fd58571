package app.logger.output;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes each message to logcat through Log.println at the given priority, using "NO_TAG" when the
 * tag is null.
 */
public class LogcatPrinter implements LevelPrinter
{

	@Override public void print(int level, @Nullable String tag, @NonNull String msg)
	{
		LogUtils.requireNonNull(msg);
		Log.println(level, tag == null ? "NO_TAG" : tag, msg);
	}
}
