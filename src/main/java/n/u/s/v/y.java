/*
 * A full-screen activity that looks up its ad by the unit id in the UNIT extra, uses the ad's
 * primary view as its whole content and shows the ad. It finishes at once when there is no ad or
 * no view, as happens after destroyAd in the tests. A static weak reference to the last shown
 * instance lets EventRegistry.hide finish it without keeping the activity alive.
 */
package n.u.s.v;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

import app.ads.FullscreenNativeAd;
import app.registry.EventRegistry;

/**
 * Shows the native ad of the unit in the "UNIT" extra full screen, and hides it when closed.
 */
public class y extends Activity {
    /**
     * Only the most recent instance is kept, so an earlier screen still open can no longer be
     * reached by close.
     */
    private static WeakReference<y> shown = new WeakReference<>(null);
    private FullscreenNativeAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unit must belong to a FullscreenNativeAd; a banner's unit would make this cast
        // throw.
        ad = (FullscreenNativeAd) EventRegistry.getInstance().findByUnit(getIntent().getStringExtra("UNIT"));
        View view = ad != null ? ad.getPrimaryView() : null;
        if (view == null) {
            finish();
            return;
        }
        setContentView(view);
        ad.getSecondaryView();
        ad.show();
        shown = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is hidden however the screen goes away, by back or by close, but only while it
        // still has flag 4.
        if (ad != null && ad.hasFlag(4)) {
            ad.hide();
        }
    }

    public static void close() {
        y activity = shown.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
