/*
 * Handles the create-order response by decrypting the body, parsing it as JSON and choosing one of
 * three outcomes. On success it builds a PayOrder and reports it. On a first unauthorized reply it
 * refreshes the config and resends through PayRequest. Anything else goes to onFailure. The
 * callback is optional, and each outcome checks it before calling.
 */
package app.net

import android.content.Context
import app.ad.model.PayOrder
import app.config.AppConfig
import app.config.keys.HttpClient
import app.crypto.AesCodec
import app.logger.LogDefaults
import app.logger.output.LogFacade
import okhttp3.Response
import org.json.JSONObject

internal class PayResponseHandler(
    private val callback: PayRequest.PayResultCallback?,
    private val context: Context,
    private val productIndex: Int,
    private val resent: Boolean = false
) : HttpClient.HttpCallback {
    override fun onSuccess(response: Response?) {
        // A null response makes the !! throw here, before any callback is reached.
        val body = response!!.body()
        var json: JSONObject? = null
        try {
            // Any failure in decrypting or parsing is reported as ERROR_JSON_PARSE and ends
            // handling, without a retry.
            val decrypted: String? = AesCodec.decryptStream(body!!.byteStream())
            json = JSONObject(decrypted)

            LogFacade.logDebug(LogDefaults.PAY_TAG, AppConfig.getSettingValue("10101") + " " + decrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.logError(LogDefaults.PAY_TAG, AppConfig.getSettingValue("10102") + " " + LogUploader.ERROR_JSON_PARSE)
            if (callback != null) callback.onResult(false, null, LogUploader.ERROR_JSON_PARSE)
            return
        }
        if (ApiEndpoints.isSuccess(json)) {
            val data = json!!.optJSONObject(ParamKeys.keyData)
            // optInt and optString return 0 and an empty string when a key is absent from data.
            val orderToken: Int? = data?.optInt(AppConfig.getSettingValue("10103"))
            val gpProductId: String? = data?.optString(AppConfig.getSettingValue("10104"))
            val order = PayOrder(orderToken!!, gpProductId!!)
            // Success reports an empty string, not null, as the error message.
            if (callback != null) callback.onResult(true, order, "")
        } else if (!resent && ApiEndpoints.isUnauthorized(json)) {
            // 鉴权失效时先重新获取配置，再重发支付请求
            LogUploader.requestConfig(context, object : LogUploader.DoneCallback {
                override fun onComplete() {
                    // An unauthorized reply causes one config refresh and then one resend with the
                    // same product and callback; a second one is reported as ERROR_REQUEST.
                    PayRequest.sendPayRequest(context, productIndex, callback, true)
                }
            })
        } else onFailure()
    }

    /**
     * Every result that is neither success nor a first unauthorized reply is reported as
     * ERROR_REQUEST.
     */
    override fun onFailure() {
        if (callback != null) callback.onResult(false, null, LogUploader.ERROR_REQUEST)
    }
}
