/*
 * Holds two consecutive int constants named for close icons; no instances.
 */
package n.u.f;

public final class R$mipmap {
    public static final int ic_native_fullscreen_close = 0x7f0b0003;
    public static final int ic_native_screen_close     = 0x7f0b0004;

    private R$mipmap() {}
}
