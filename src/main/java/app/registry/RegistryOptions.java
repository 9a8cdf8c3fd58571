/*
 * Holds the banner and native settings that EventRegistry.setup applies to each ad it builds. The
 * fields are final and package-private, so passing a new instance to setOptions is the only way to
 * change them.
 */
package app.registry;

import app.ad.model.BannerParams;
import app.ad.model.NativeParams;

/**
 * The settings each registered ad is configured from.
 */
public class RegistryOptions {
    final BannerParams banner;
    final NativeParams nativeParams;

    RegistryOptions(BannerParams banner, NativeParams nativeParams) {
        this.banner = banner;
        this.nativeParams = nativeParams;
    }

    /**
     * Bottom banner with no auto reload and no display by itself; native ad under the middle shade.
     */
    public static RegistryOptions create() {
        return new RegistryOptions(new BannerParams(0, 0, 0, -1), new NativeParams(1));
    }
}
