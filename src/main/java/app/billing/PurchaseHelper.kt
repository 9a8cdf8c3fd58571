/*
 * Front end for a single purchase. purchase stores the caller's listener, rejects empty or
 * non-numeric product IDs and overlapping purchases, and shows a spinner. Once the spinner exists,
 * it asks the server to create an order. A created order goes to PurchaseManager.launchPurchase,
 * whose result later returns through notifyGranted. notifyGranted encodes the payload with
 * ByteCodec, hands it to the stored listener and clears the slot. That slot is the only state, and
 * while it is non-null a purchase counts as in progress.
 */
package app.billing

import android.view.ViewGroup
import android.view.WindowManager

import app.ad.model.PayOrder
import app.callbacks.LifecycleManager
import app.callbacks.StatusCallback
import app.logger.LogDefaults
import app.logger.output.LogFacade
import app.net.PayRequest
import app.overlay.ByteCodec
import app.overlay.SpinnerOverlay

object PurchaseHelper {

    /**
     * Non-null while a purchase is in flight. Each notifyGranted call clears it.
     */
    private var grantedGoodsListener: StatusCallback? =  null

    fun getGoodsJson(): String {
        return PurchaseManager.getGoodsListJson()
    }

    /**
     * One-shot: the listener is used once and dropped, so a second call only logs an error.
     */
    fun notifyGranted(ok: Boolean, purchaseJsonData: String) {
        if (grantedGoodsListener != null) {
            grantedGoodsListener!!.onResult(ok, ByteCodec.getInstance().encode(purchaseJsonData.toByteArray()))
            LogFacade.logDebug(LogDefaults.TAG, "notificationGrantedGoods: $ok reason: $purchaseJsonData")
        } else {
            LogFacade.logError(LogDefaults.TAG, "notificationGrantedGoods: grantedGoodsListener is null")
        }
        grantedGoodsListener = null
    }

    fun disconnect() {
        PurchaseManager.disconnect()
    }

    fun purchase(commodityIdStr: String, listener: StatusCallback) {
        LogFacade.logInfo(LogDefaults.TAG, "purchase: ")
        // Captured before the overwrite below, so an unfinished earlier purchase can still be
        // detected.
        val previousListener = grantedGoodsListener
        // Stored before the checks, so a rejected call's failure reaches the new listener, and
        // the slot is then cleared.
        grantedGoodsListener = listener
        if (commodityIdStr.isEmpty()) {
            LogFacade.logError(LogDefaults.TAG, "productId is empty")
            notifyGranted(false, "productId is empty")
            return
        }

        // A leftover listener means the earlier purchase has not reported yet, so this call is
        // refused.
        if (previousListener != null) {
            LogFacade.logError(LogDefaults.TAG, "pre purchase not finish ")
            notifyGranted(false,  "pre purchase not finish ")
            return
        }

        // For example, "12" gives 12, while "12a" or "" fails. An empty ID is already refused
        // above.
        val commodityId = try {
            commodityIdStr.toInt()
        } catch (e: NumberFormatException) {
            LogFacade.logWarn(LogDefaults.TAG, "commodityId parse error $commodityIdStr")
            notifyGranted(false, "commodityId NumberFormatException")
            return
        }

        // Runs once the overlay is shown and receives its window manager and root view so the
        // spinner can be removed.
        val onCreated: (WindowManager?, ViewGroup?) -> Unit = { windowManager, loadingRoot ->
            PayRequest.instance.sendPayRequest(LifecycleManager.instance.activity, commodityId, object : PayRequest.PayResultCallback {
                override fun onResult(success: Boolean, payOrder: PayOrder?, msg: String?) {
                    if (windowManager != null) {
                        // The view is removed only while it is still attached, which avoids
                        // removing a view that is already gone.
                        if (loadingRoot != null && loadingRoot.isAttachedToWindow) {
                            windowManager.removeView(loadingRoot)
                        }
                    }
                    if (success && payOrder != null) {
                        LogFacade.logDebug(LogDefaults.TAG, "purchase: create order success $msg")
                        // The listener stays set here; the final result arrives from
                        // PurchaseManager through notifyGranted.
                        PurchaseManager.launchPurchase(LifecycleManager.instance.activity, payOrder)
                    } else {
                        val reason = "pre purchase not finish create:$success msg: $msg"
                        LogFacade.logWarn(LogDefaults.TAG, reason)
                        notifyGranted(false, reason)
                    }
                }
            })
        }
        SpinnerOverlay.instance.show(LifecycleManager.instance.activity, onCreated)
    }
}
