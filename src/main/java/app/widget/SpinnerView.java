/*
 * A ProgressBar put into indeterminate mode at construction, so it shows its indeterminate
 * drawable instead of a progress value.
 */
package app.widget;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * An indeterminate progress bar that turns whatever drawable it is given.
 */
public class SpinnerView extends ProgressBar {
    public SpinnerView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
