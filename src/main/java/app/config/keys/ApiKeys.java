package app.config.keys;

import app.config.AppConfig;

/**
 * Storage keys. KEY_A is the name of the shared property file under the cache directory, KEY_E
 * the address whose Date header the reporters read.
 */
public class ApiKeys {
    public static final String KEY_A = "/KEY_A";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_E = AppConfig.getApiHost();

    public static class ApiSubKeys {
        public static final String SUB_KEY_A = "SUB_KEY_A";
        public static final String SUB_KEY_B = "SUB_KEY_B";
        public static final String SUB_KEY_C = "SUB_KEY_C";
        public static final String SUB_KEY_D = "SUB_KEY_D";
        public static final String SUB_KEY_E = "SUB_KEY_E";
    }
}
