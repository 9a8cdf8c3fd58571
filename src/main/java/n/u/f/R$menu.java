/*
 * Holds one menu-named int constant, 0x7f0a0000; no instances.
 */
package n.u.f;

public final class R$menu {
    public static final int mediation_debugger_activity_menu = 0x7f0a0000;

    private R$menu() {}
}
