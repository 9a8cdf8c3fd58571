/*
 * Passes the script's argument string unchanged to AttributionManager.dispatchEvent with the flag
 * set, and returns whether the event was accepted.
 */
package app.sdk.core.attribution.bridge;

import app.attribution.AttributionManager;

/**
 * The facade the game's scripts call: events sent through it carry the Kochava flag.
 */
public class PropertyUtils {
    public static boolean call(String args) {
        return AttributionManager.getInstance().dispatchEvent(args, true);
    }
}
