package app.ads.max.state;

import app.ads2.AdBase;
import app.callbacks.AppExecutors;
import app.dispatch.AdEventDispatcher;

/**
 * Loaded: ready. Load failed: load again after the ad's retry delay. Finished: reset and load
 * again. Nothing happens while the dispatcher is released.
 */
public class AdStateDispatcher {

    public static void onLoaded(AdBase ad) {
        if (AdEventDispatcher.INSTANCE.isAttached()) {
            ad.setReady(true);
        }
    }

    public static void onLoadFailed(final AdBase ad) {
        if (AdEventDispatcher.INSTANCE.isAttached()) {
            AppExecutors.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    reload(ad);
                }
            }, ad.getRetryDelay());
        }
    }

    public static void onFinished(boolean shown, AdBase ad) {
        if (AdEventDispatcher.INSTANCE.isAttached()) {
            ad.reset();
            reload(ad);
        }
    }

    private static void reload(AdBase ad) {
        ad.destroyAd();
        ad.load();
    }
}
