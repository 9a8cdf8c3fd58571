/*
 * Wraps one Play Billing client. connect builds it on first use, with this object as both the
 * purchase and connection listener. Once the client is connected, details for the product IDs in
 * remote config are loaded into goods. getGoodsListJson starts connect and serialises whatever
 * goods holds at that moment, so an early call can return "[]". launchPurchase matches the order's
 * product against goods, copies the price fields into pendingOrder and opens the billing flow.
 * Every outcome passes through notifyResult to PurchaseHelper.
 */
package app.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails

import app.ad.model.PayOrder
import app.attribution.RemoteConfigLoader
import app.callbacks.LifecycleManager
import app.config.AppConfig
import app.logger.LogDefaults
import app.logger.output.LogFacade
import app.net.ParamKeys

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONObject

object PurchaseManager : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Product details keyed by SKU, filled by the asynchronous query in loadGoods.
     */
    private val goods : ConcurrentHashMap<String, SkuDetails>

    private var billingClient: BillingClient? = null

    private var pendingOrder: PayOrder? = null
    /**
     * Every outcome clears pendingOrder, which allows the next launchPurchase.
     */
    private fun notifyResult(ok: Boolean, reason: String) {
        PurchaseHelper.notifyGranted(ok, reason)
        pendingOrder = null
    }
    init {
        goods = ConcurrentHashMap<String, SkuDetails>()
    }

    fun disconnect() {
        billingClient?.endConnection()
        // The log text comes from config setting "1005".
        LogFacade.logDebug(LogDefaults.ALT_TAG, AppConfig.getSettingValue("1005"))
    }
    /**
     * Creates the billing client on first use and connects it; once connected, the products the
     * config lists are loaded into goods.
     */
    private fun connect() {
        // An existing client is reused; a new one is built only when none exists yet.
        val client = billingClient ?: BillingClient.newBuilder(LifecycleManager.appContext).setListener(this).build()
        billingClient = client
        // A ready client reloads goods at once; otherwise loading waits for
        // onBillingSetupFinished.
        if (client.isReady) loadGoods() else client.startConnection(this)
    }

    private fun loadGoods() {
        // An empty config value becomes "[]". For example, ["a","b"] queries a and b, and each
        // returned detail overwrites its SKU entry.
        val ids = JSONArray(RemoteConfigLoader.getValue(ParamKeys.keyProductId).ifEmpty { "[]" })
        billingClient?.querySkuDetailsAsync((0 until ids.length()).map { ids.getString(it) }) { _, details ->
            details.forEach { goods[it.sku] = it }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        LogFacade.logDebug(LogDefaults.ALT_TAG, "billing setup: " + result.responseCode)
        // A failed setup leaves goods unchanged.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) loadGoods()
    }

    /**
     * Nothing reconnects here; the next connect call sees isReady false and starts a connection
     * again.
     */
    override fun onBillingServiceDisconnected() {
        LogFacade.logDebug(LogDefaults.ALT_TAG, "billing disconnected")
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only the first purchase in the update is reported.
        val purchase = purchases?.firstOrNull()
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
            notifyResult(true, purchase.originalJson)
        } else {
            // Cancellations and errors report false with the billing debug message.
            notifyResult(false, result.debugMessage)
        }
    }

    fun getGoodsListJson(): String {
        connect()
        val goodsListJson = JSONArray()
        // Example: SKU "a" priced "$0.99" gives
        // {"productId":"a","price":"$0.99","price_amount_micros":990000,"price_currency_code":"USD"}.
        goods.forEach { (_, value) ->
            goodsListJson.put(JSONObject().apply {
                put("productId", value.sku)
                put("price", value.price)
                put("price_amount_micros", value.priceAmountMicros)
                put("price_currency_code", value.priceCurrencyCode)
            })
        }
        return goodsListJson.toString()
    }

    fun launchPurchase(activity: Activity, payOrder: PayOrder) {
        // A flow still pending blocks a new one; the rejection goes out with text from setting
        // "1040".
        if (pendingOrder != null) {
            val errorMessage = AppConfig.getSettingValue("1040")
            LogFacade.logError(LogDefaults.TAG, errorMessage)
            notifyResult(false, errorMessage)
            return
        }
        connect()
        // pendingOrder is set before the lookup, so each failure below is cleared through
        // notifyResult.
        pendingOrder = payOrder.copy()
        val skuDetails = goods[pendingOrder!!.gpProductId]
        // ok is true only when the product is cached and a client exists. The != null test does
        // not look at the response code of launchBillingFlow.
        val ok = skuDetails?.let {
            pendingOrder?.apply {
                sku = skuDetails.sku
                price = skuDetails.price
                priceAmountMicros = skuDetails.priceAmountMicros
                priceCurrencyCode = skuDetails.priceCurrencyCode
            }
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            billingClient?.launchBillingFlow(activity, flowParams) != null
        } == true

        // Reached when the product is missing from goods, for example before loading finished, or
        // when there is no client.
        if (!ok){
            val msg = AppConfig.getSettingValue("1041")
            notifyResult(
                false,
                msg
            )
        }
    }

}
