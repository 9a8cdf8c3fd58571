package app.overlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A properties file on disk: load, read one value, write one value.
 */
public class PropertyFiles {

    public static synchronized Properties loadProperties(String path) {
        Properties properties = new Properties();
        File file = new File(path);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties;
    }

    public static String readValue(String path, String key) {
        return loadProperties(path).getProperty(key, "");
    }

    public static synchronized void writeValue(String path, String key, String value) {
        Properties properties = loadProperties(path);
        properties.setProperty(key, value);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
