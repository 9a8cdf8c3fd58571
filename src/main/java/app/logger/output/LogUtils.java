package app.logger.output;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils
{
	private LogUtils()
	{
	}

	public static <T> T requireNonNull(T value)
	{
		if (value == null)
		{
			throw new NullPointerException();
		}
		return value;
	}

	public static String toStringOf(@Nullable Object object)
	{
		return String.valueOf(object);
	}

	public static String getStackTrace(Throwable throwable)
	{
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	public static boolean isEmpty(@Nullable String text)
	{
		return text == null || text.isEmpty();
	}
}
