/*
 * Holds one process-wide table of ads, keyed by the normalized type, and routes the game's setup,
 * availability, show and hide requests to them. setup reads the type and unit pairs and builds
 * each ad from the current RegistryOptions. It then puts the ad in the table, destroys any earlier
 * ad of the same type and starts the new one loading. The other methods look the ad up by the same
 * normalized key, so callers may pass the type in any form normalizeType accepts. setOptions only
 * affects ads built by later setup calls. The full-screen activity y finds its ad through
 * findByUnit, and hide finishes that activity for panel ads.
 */
package app.registry;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.ads.BannerAd;
import app.ads.FullscreenNativeAd;
import app.ads2.AdBase;
import app.callbacks.BooleanCallback;
import app.pay.model.TierInfo;
import app.pay.view.BasePayPanel;
import n.u.s.v.y;

/**
 * Keeps one ad per type: a banner is a BannerAd, a native a FullscreenNativeAd.
 */
public class EventRegistry {
    private static final EventRegistry instance = new EventRegistry();
    /**
     * Keyed by the normalized type, so a second setup naming banner replaces the first banner
     * rather than adding another.
     */
    private final Map<String, AdBase> ads = new HashMap<>();
    private RegistryOptions options = RegistryOptions.create();

    public static EventRegistry getInstance() {
        return instance;
    }

    public void setOptions(RegistryOptions options) {
        this.options = options;
    }

    /**
     * parts alternate type and unit id, e.g. banner|unitA|native|unitB. Each ad starts loading; a
     * part of unknown type is skipped.
     */
    public void setup(Activity activity, String[] parts, BooleanCallback cb) {
        // Stepping by two while requiring i + 1 to be in range drops a trailing type that has no
        // unit id: for banner|a|native only the banner is built.
        for (int i = 0; i + 1 < parts.length; i += 2) {
            String type = AdBase.normalizeType(parts[i]);
            AdBase ad;
            if (type.equals("banner")) {
                BannerAd banner = new BannerAd(activity, parts[i + 1]);
                banner.applyConfig(options.banner);
                ad = banner;
            } else if (type.equals("native")) {
                FullscreenNativeAd nativeAd = new FullscreenNativeAd(activity, parts[i + 1]);
                nativeAd.setNativeParams(options.nativeParams);
                ad = nativeAd;
            } else {
                continue;
            }
            // Destroying the replaced ad keeps at most one live ad per type even when setup is
            // called again with the same types.
            AdBase old = ads.put(type, ad);
            if (old != null) {
                old.destroyAd();
            }
            ad.load();
        }
        // Reports whether any ad is registered at all, including ones from earlier calls, not
        // whether this call added or loaded anything.
        cb.onChanged(!ads.isEmpty());
    }

    public boolean isAvailable(String type) {
        AdBase ad = ads.get(AdBase.normalizeType(type));
        return ad != null && ad.isAvailable();
    }

    public AdBase findByUnit(String unitId) {
        for (AdBase ad : ads.values()) {
            // Returns the first match in HashMap iteration order, so if two types share a unit id,
            // which one comes back is not defined; no match gives null.
            if (ad.getUnitId().equals(unitId)) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Shows the ad of the type. tier is the banner's y offset, or the native ad's tier.
     */
    public boolean show(String type, int index, TierInfo tier) {
        AdBase ad = ads.get(AdBase.normalizeType(type));
        if (ad == null) {
            return false;
        }
        ad.setIndex(index);
        // A null tier leaves the ad's offset or tier as it was, and an ad that is neither a banner
        // nor a panel ignores the tier.
        if (tier != null && ad instanceof BannerAd) {
            ((BannerAd) ad).setYOffset(tier);
        } else if (tier != null && ad instanceof BasePayPanel) {
            ((BasePayPanel) ad).applyTierInfo(tier);
        }
        return ad.display();
    }

    /**
     * Hides the ad of the type while it shows.
     */
    public boolean hide(String type) {
        AdBase ad = ads.get(AdBase.normalizeType(type));
        // An absent ad or one without flag 4 yields false, and nothing is changed.
        if (ad == null || !ad.hasFlag(4)) {
            return false;
        }
        // A banner is hidden by reloading it, which in the tests removes its window and leaves it
        // available again.
        if (ad instanceof BannerAd) {
            ((BannerAd) ad).reloadAd();
        } else if (ad instanceof BasePayPanel) {
            ((BasePayPanel) ad).hide();
            // Finishing the y screen runs its onDestroy, which calls hide on the ad again only if
            // flag 4 is still set.
            y.close();
        }
        return true;
    }
}
