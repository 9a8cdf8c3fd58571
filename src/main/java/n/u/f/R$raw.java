/*
 * Holds one int constant, 0x7f0c0002, under omsdk_v_1_0; no instances.
 */
package n.u.f;

public final class R$raw {
    public static final int omsdk_v_1_0 = 0x7f0c0002;

    private R$raw() {}
}
