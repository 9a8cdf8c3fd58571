package app.overlay;

import android.content.Context;
import android.graphics.Point;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;
import java.util.UUID;

import app.callbacks.AppExecutors;

public class DeviceInfo {
    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "uuid";

    /**
     * The id kept in preferences: the advertising id once fetchAdvertisingId has read it, else a
     * random UUID made once.
     */
    public static synchronized String getDeviceUuid(Context context) {
        String uuid = SharedPrefs.getString(context, PREFS, KEY_UUID);
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SharedPrefs.putString(context, PREFS, KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * Reads the advertising id off the main thread and keeps it as the device id.
     */
    public static void fetchAdvertisingId(final Context context) {
        final Context app = context.getApplicationContext();
        AppExecutors.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
                    if (!TextUtils.isEmpty(id)) {
                        synchronized (DeviceInfo.class) {
                            SharedPrefs.putString(app, PREFS, KEY_UUID, id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getNetworkCountryIso() : null;
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
