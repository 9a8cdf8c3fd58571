/*
 * Static bridge methods, each taking one string, that forward requests to the AttributionManager
 * singleton, the device, network and package helpers, the clipboard, vibration and intent
 * launching. Methods that touch the UI post a Runnable to an activity's UI thread and return a
 * fixed value at once, so the return value never reports the outcome. Methods that take JSON read
 * fixed keys, and any parse or missing-key exception is caught and printed. Both link openers
 * route through startActivityFromContext or startActivityFromActivity, which pass the intent to
 * BrandSafetyUtils.detectAdClick before starting it. AppActivity.myApp and the manager's activity
 * are dereferenced directly, so they must exist before these methods are called.
 */
package org.cocos2dx.javascript.wcbp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.attribution.AttributionManager;
import app.sdk.core.attribution.bridge.PropertyUtils;
import app.callbacks.BooleanCallback;
import app.overlay.DeviceInfo;
import app.overlay.NetworkUtils;
import app.overlay.PackageInfos;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class WcbpMaster {
    /**
     * Simple class name, used as the log tag in logToast.
     */
    private static final String TAG = WcbpMaster.class.getSimpleName();

    /**
     * 是否有广告缓存
     */
    public static boolean checkCache(String cmd) {
        // Returns the manager's checkEvent answer for cmd unchanged.
        return AttributionManager.getInstance().checkEvent(cmd);
    }

    public static void wcbp_call(String args) {
        PropertyUtils.call(args);
    }


    /**
     * The argument is ignored; the result is the manager's device id.
     */
    public static String getGPGoodsInfo(String args) {
        return AttributionManager.getInstance().getDeviceId();
    }

    /**
     * The version argument is ignored; the method logs, then returns the manager's version string.
     */
    public static String getSdkBasicData(String version) {
        Log.d("getSdkBasicData", "调用getSdkBasicData");
        return AttributionManager.getInstance().getVersion();
    }

    /**
     * 加载广告
     */
    public static boolean fetchAndLoadAd(String data) {
        // The callback body is empty, so setupTracking's result is dropped and true is returned
        // regardless.
        AttributionManager.getInstance().setupTracking(data, new BooleanCallback() {
            @Override
            public void onChanged(boolean b) {

            }
        });
        return true;
    }

    public static boolean showManual(final String callback) {
        Log.d("showManual", String.valueOf(callback));
        AttributionManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                } else {
                    try {
                        // Expects JSON such as {"AlignTop":1,"width":320,"height":50,"name":"a"};
                        // getInt throws if any of the three int keys is absent, which skips
                        // tracking, while a missing name becomes "" through optString.
                        JSONObject jsonObject = new JSONObject(callback);
                        int alignTop = jsonObject.getInt("AlignTop");
                        int width = jsonObject.getInt("width");
                        int height = jsonObject.getInt("height");
                        String name = jsonObject.optString("name");
                        // A zero in either dimension sends a null size instead of a pair; width
                        // 320 with height 0 tracks with null, while 320 and 50 send Pair(320, 50).
                        if(width==0||height==0){
                            AttributionManager.getInstance().trackEventWithPair(name, -1, alignTop, null);
                        }else AttributionManager.getInstance().trackEventWithPair(name, -1, alignTop, new Pair<>(width, height));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Always false, because the work only runs later on the UI thread.
        return false;
    }
    /**
     * 显示banner
     */
    public static boolean showBanner(final String callback) {
        AttributionManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(callback);
                        // The AlignTop key must still be present, or getInt throws and nothing is
                        // tracked.
                        int alignTop = jsonObject.getInt("AlignTop");
                        String name = jsonObject.optString("name");
                        // Passes -1 for both numeric arguments and no size pair.
                        AttributionManager.getInstance().trackEventWithPair(name, -1, -1, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return false;
    }
    /**
     * 隐藏banner
     */
    public static boolean hideBanner(final String callback) {
        AttributionManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                } else {
                    // The raw string goes to checkFeature without JSON parsing.
                    AttributionManager.getInstance().checkFeature(callback);
                }
            }
        });
        return false;
    }

    public static boolean hideManual(final String callback) {
        AttributionManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (callback == null) {
                } else {
                    // Same path as hideBanner, plus a log of the argument.
                    Log.d("hideManual",callback);
                    AttributionManager.getInstance().checkFeature(callback);
                }
            }
        });
        return false;
    }

    public static boolean hasRewardedVideo(String cmd) {
        // A constant false whatever cmd holds.
        return false;
    }

    public static boolean hasInter(String cmd) {
        return false;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(String cmd) {
        // Uses AppActivity.myApp as the context for the connectivity check.
        return NetworkUtils.isNetworkAvailable(AppActivity.myApp);
    }


    /**
     * Posts the copy to the UI thread and returns 0 before it runs.
     */
    public static int JavaCopy(final String text) {
        AppActivity.myApp.runOnUiThread(new Runnable() {
            public void run() {
                ClipboardManager clip = (ClipboardManager) AppActivity.myApp.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label and the given text as plain text; a short toast then
                // confirms the copy.
                ClipData clipData = ClipData.newPlainText("", text);
                clip.setPrimaryClip(clipData);
                Toast.makeText(AppActivity.myApp.getApplicationContext(), "Copy completed", Toast.LENGTH_SHORT).show();
            }
        });
        return 0;
    }

    /**
     * 打开软件市场商店
     */
    public static boolean openGoogle(final String args) {
        AppActivity.myApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // args is parsed as a URI and opened with ACTION_VIEW.
                Intent googlePlay = new Intent(Intent.ACTION_VIEW, Uri.parse(args));
                // With the package set, only that app can handle the intent. If it is absent,
                // startActivity throws ActivityNotFoundException, which is caught and printed.
                googlePlay.setPackage("com.android.vending");
                startActivityFromActivity(AppActivity.myApp, googlePlay);
            }
        });
        return false;
    }

    public static boolean showURL(final String deeplinkUri) {
        // A null link returns before anything is posted; otherwise false is still returned once
        // the work is posted.
        if (deeplinkUri == null) return false;
        AppActivity.myApp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(deeplinkUri));
                // Starts from Cocos2dxActivity.getContext() rather than myApp, through the
                // detection wrapper below.
                startActivityFromContext(Cocos2dxActivity.getContext(), intent);
            }
        });
        return false;
    }
    public static String getDeviceId(String str){
        // Derives the UUID from the manager's activity, not from myApp.
        return DeviceInfo.getDeviceUuid(AttributionManager.getInstance().getActivity());
    }
    public static String getAppVersionName(String str){
        return PackageInfos.getVersionName(AppActivity.myApp);
    }

    public static String share(String s) {
        AppActivity.myApp.runOnUiThread(new Runnable() {
            public void run() {
                // Only initializes the manager on the UI thread; the returned string is always
                // empty.
                AttributionManager.getInstance().initialize();
            }
        });
        return "";
    }

    /**
     * 震动
     */
    public static boolean PlayVibrate(final String callback) {
        Log.d("PlayVibrate", String.valueOf(callback));
        // Unlike the UI methods, this one runs on the caller's thread.
        if (callback == null) {
        } else {
                    try {
                        // Expects {"time":t,"interval":i,"repeat":r} with all three keys as ints,
                        // or the exception skips vibration.
                        JSONObject jsonObject = new JSONObject(callback);
                        int time = jsonObject.getInt("time");
                        int interval = jsonObject.getInt("interval");
                        int repeat = jsonObject.getInt("repeat");
                        // repeat -1 means a single vibration of length time; any other value, e.g.
                        // 3, calls vibrateRepeat(time, interval, 3).
                        if (repeat == -1) {
                            AppActivity.vibrate(time);
                        } else AppActivity.vibrateRepeat(time, interval, repeat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
        }
        return false;
    }
    public static boolean showToast(final String str){
        // A null message is skipped, so no Runnable is posted.
        if(str!=null){
            AppActivity.myApp.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logToast(AppActivity.myApp,str);
                }
            });
        }
        return false;
    }

    public static void logToast(Context context, String message) {
        Log.d(TAG, message);
        // With a null context, or no application context, the message is only logged.
        if (context != null && context.getApplicationContext() != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    // 先交给SafeDK检测广告点击，再启动Activity
    public static void startActivityFromContext(Context context ,Intent intent) {
        // The log line is written before the null check, so it appears even when no intent is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Detection runs before the start, so it also sees intents that then fail with
        // ActivityNotFoundException.
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the link.
            e.printStackTrace();
        }
    }
    // 先交给SafeDK检测广告点击，再启动Activity
    public static void startActivityFromActivity(Activity activity ,Intent intent) {
        // Same sequence as startActivityFromContext, but starts from an Activity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The detection call gets the same fixed string here as in the context variant.
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
