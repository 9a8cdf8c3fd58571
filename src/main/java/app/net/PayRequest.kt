/*
 * Starts a pay order for a product index: reads the stored token, builds create-order params and
 * posts them to the API URL. The response goes to a PayResponseHandler that carries the callback,
 * context, product index and resent flag, so the handler can retry through this same method.
 */
package app.net

import android.content.Context
import app.ad.model.PayOrder
import app.config.AppConfig
import app.config.keys.ApiKeys
import app.config.keys.HttpClient
import app.logger.LogDefaults
import app.logger.output.LogFacade
import app.overlay.SharedPrefs

object PayRequest : LogUploader() {
    val instance = this
    private val TAG: String = PayRequest::class.java.getSimpleName()

    interface PayResultCallback {
        fun onResult(success: Boolean, payOrder: PayOrder?, errorMessage: String?)
    }

    /**
     * callback may be null. The response handler calls this again, once, after a config refresh.
     */
    fun sendPayRequest(context: Context, productIndex: Int, callback: PayResultCallback?, resent: Boolean = false) {
        val token = SharedPrefs.getString(context, ApiEndpoints.prefsName, ApiKeys.KEY_TOKEN)
        val params = RequestParams.buildCreatePayOrderParams(token, productIndex)

        LogFacade.logDebug(LogDefaults.TAG, AppConfig.getSettingValue("10100") + " " + params)
        // Passing resent to the handler keeps the retry after a config refresh to a single one.
        HttpClient.getInstance().post(ApiEndpoints.getApiUrl() , params, PayResponseHandler(callback, context, productIndex, resent))
    }
}
