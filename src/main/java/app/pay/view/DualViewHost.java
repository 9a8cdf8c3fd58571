/*
 * Exposes a panel's primary and secondary views to callers.
 */
package app.pay.view;

import android.view.View;

public interface DualViewHost {
    public View getSecondaryView();

    public View getPrimaryView();
}
