/*
 * Shows a loading spinner in a separate application window over an activity. show builds a
 * transparent, centered RelativeLayout and adds it to the activity's window manager using layout
 * params shared by every call. It then centers a SpinnerView in it, 150 dp square with 25 dp
 * padding, and passes the window manager and layout to the caller's callback.
 */
package app.overlay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import app.ads.core.util.dpToPx
import app.widget.SpinnerView
import app.widget.drawable.SpinnerDrawable

class SpinnerOverlay {

    companion object {
        val instance = this

        /**
         * One params object is built once and reused by every show call, so changing it affects
         * all later overlays.
         */
        private val overlayParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                .apply {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    // An alpha-capable pixel format lets the transparent layout background show
                    // the activity beneath.
                    format = PixelFormat.RGBA_8888
                    // FLAG_NOT_TOUCH_MODAL passes touches outside this wrap-content window through
                    // to windows behind it.
                    flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                }

        // Adds a transparent window with a centered spinner and hands the window manager and its layout to the callback.
        fun show(activity: Activity, callback: (WindowManager, ViewGroup) -> Unit) {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val layout = RelativeLayout(activity).apply {
                setBackgroundColor(Color.TRANSPARENT)
                gravity = Gravity.CENTER
            }
            val padding = activity.dpToPx(25f)
            val spinner = SpinnerView(activity).apply {
                setIndeterminateDrawable(SpinnerDrawable())
                setPadding(padding, padding, padding, padding)
            }
            // The layout is attached to the window before the spinner is added to it.
            windowManager.addView(layout, overlayParams)
            // dpToPx converts dp to pixels, so the spinner keeps the same physical size across
            // screen densities.
            val size = activity.dpToPx(150f)
            layout.addView(spinner, RelativeLayout.LayoutParams(size, size)
                    .apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
            callback(windowManager, layout)
        }
    }
}
