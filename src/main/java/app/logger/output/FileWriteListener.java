package app.logger.output;

import java.io.File;

/**
 * Receives each log file right after a line is appended to it and the file is closed.
 */
public interface FileWriteListener
{
	public void onFileWritten(File file);
}
