/*
 * Holds global mode switches and two canned JSON responses. sampleConfigJson has the envelope
 * requestConfig checks: a top-level code of 200, plus a data object holding a token, a time value,
 * a gray value and app_info with per-SDK keys and a nested addition block.
 */
package app.net;

public class DebugFlags {
    public static boolean debugMode;
    public static boolean testMode;
    /**
     * Set to false explicitly. The two flags above take the boolean default, which is also false.
     */
    public static boolean forceDisabled = false;
    /**
     * Evaluated once during class initialization, when both flags still hold false, so it starts
     * false. Assigning debugMode or testMode later does not recompute it.
     */
    public static boolean debugAndTest = testMode && debugMode;
    /**
     * Inside addition, the log block carries an upload switch, an upload level, a trigger type, a
     * minute interval and a file size interval. The gp_pay block has a key string and maps two
     * item names to the kind "inapp".
     */
    public static String sampleConfigJson = "{\n" +
            "    \"code\": 200,\n" +
            "    \"message\": \"success\",\n" +
            "    \"data\": {\n" +
            "        \"token\": \"YOUR_TOKEN\",\n" +
            "        \"time\": 1617265875300,\n" +
            "        \"gray_value\": 6,\n" +
            "        \"app_info\": {\n" +
            "            \"cache_tm\": 1440,\n" +
            "            \"facebook_key\": \"YOUR_FACEBOOK_APP_ID\",\n" +
            "            \"mopub_key\": null,\n" +
            "            \"appsflyer_key\": \"YOUR_APPSFLYER_DEV_KEY\",\n" +
            "            \"applovin_key\": \"YOUR_APPLOVIN_SDK_KEY\",\n" +
            "            \"addition\": {\n" +
            "                \"mintegral\": {\n" +
            "                    \"appKey\": \"YOUR_MINTEGRAL_APP_KEY\",\n" +
            "                    \"appId\": \"YOUR_MINTEGRAL_APP_ID\"\n" +
            "                },\n" +
            "                \"adcolony\": {\n" +
            "                    \"appId\": \"YOUR_ADCOLONY_APP_ID\",\n" +
            "                    \"allZoneIds\": [\n" +
            "                        \"YOUR_ADCOLONY_ZONE_ID_1\",\n" +
            "                        \"YOUR_ADCOLONY_ZONE_ID_2\",\n" +
            "                        \"YOUR_ADCOLONY_ZONE_ID_3\"\n" +
            "                    ]\n" +
            "                },\n" +
            "                \"tapjoy\": {\n" +
            "                    \"sdkKey\": \"YOUR_TAPJOY_SDK_KEY\"\n" +
            "                },\n" +
            "                \"ta\": {\n" +
            "                    \"app_id\": \"YOUR_TA_APP_ID\"\n" +
            "                },\n" +
            "                \"log\": {\n" +
            "                    \"upload_switch\": 1,\n" +
            "                    \"upload_log_level\": 3,\n" +
            "                    \"trigger_type\": 2,\n" +
            "                    \"minute_intervals\": 1,\n" +
            "                    \"file_size_intervals\": 10\n" +
            "                },\n" +
            "                \"gp_pay\": {\n" +
            "                    \"public_key\": \"YOUR_GOOGLE_PLAY_PUBLIC_KEY\",\n" +
            "                    \"shop_list\": {\n" +
            "                        \"gas\": \"inapp\",\n" +
            "                        \"premium_car\": \"inapp\"\n" +
            "                    }\n" +
            "                }\n" +
            "            }\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * Uses the same code and message envelope. Its data holds a biz_id and a native2 object, whose
     * unit_list maps the "native" slot to a unit id and whose native object sets ad_show_type to
     * 1.
     */
    public static String sampleAdConfigJson = "{\n" +
            "    \"code\": 200,\n" +
            "    \"message\": \"success\",\n" +
            "    \"data\": {\n" +
            "        \"biz_id\": 7,\n" +
            "        \"native2\": {\n" +
            "            \"unit_list\": {\n" +
            "                \"native\" : \"YOUR_NATIVE_AD_UNIT_ID\"\n" +
            "            },\n" +
            "            \"native\": {\n" +
            "                \"ad_show_type\": 1\n" +
            "            }\n" +
            "        } \n" +
            "    }\n" +
            "}";
}
