package app.overlay;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /**
     * The app's external cache directory, or its internal one where there is none.
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static boolean copyFile(String source, String targetDir, String targetName) {
        File dir = new File(targetDir);
        dir.mkdirs();
        try {
            Files.copy(new File(source).toPath(), new File(dir, targetName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file or a whole folder. False when it did not exist or something stayed.
     */
    public static boolean deleteRecursively(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static long sizeOf(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }
}
