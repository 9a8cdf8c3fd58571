/*
 * Sends a payment query for one order to the pay endpoint and reduces every outcome to a single
 * callback call. The callback gets a success flag, a code, and the PaymentResult fields serialized
 * as JSON, in the same shape on both branches. A reply body that is missing or is not JSON throws
 * inside the try and is treated as an empty object. That case yields the request-error code and
 * the caller's order id, the same code a network failure reports.
 */
package com.solvarex.payer_max

import app.config.keys.HttpClient
import app.net.ApiEndpoints
import com.solvarex.payer_max.code.PaymentApi
import com.solvarex.payer_max.code.WithdrawResult
import com.solvarex.payer_max.request.PaymentRequest
import com.solvarex.payer_max.result.PaymentResult
import okhttp3.Response
import org.json.JSONObject

object PaymentBridge {
    /**
     * Asks the pay server for the order's payment. The callback gets success (the server's bizCode
     * is WITHDRAW_SUCCESS), the bizCode and the result's fields as JSON.
     */
    fun queryPayment(orderId: String, callback: (Boolean, String, String) -> Unit) {
        val request = PaymentRequest()
        request.setBizType(PaymentApi.PAYMENT_TRANS_QRY.apiName)
        request.setOrderId(orderId)
        HttpClient.getInstance().post(ApiEndpoints.getPayUrl(), request.params.toString(), object : HttpClient.HttpCallback {
            override fun onSuccess(response: Response) {
                val answer = try {
                    JSONObject(response.body()!!.string())
                } catch (e: Exception) {
                    JSONObject()
                }
                // A reply without bizCode defaults to the request-error code, so an empty or
                // unparsable reply is never counted as success.
                val result = PaymentResult(answer.optString("bizCode", WithdrawResult.WITHDRAW_REQ_ERROR.code), answer.optString("message"))
                result.setOrderId(answer.optString("orderId", orderId))
                result.setTradeNo(answer.optString("tradeNo"))
                // Success is decided only by an exact match with the success code; any other
                // bizCode the server sends is passed on as a failure.
                callback(result.bizCode == WithdrawResult.WITHDRAW_SUCCESS.code, result.bizCode, JSONObject(result.toMap()).toString())
            }

            override fun onFailure() {
                val result = PaymentResult(WithdrawResult.WITHDRAW_REQ_ERROR.code, "request failed")
                result.setOrderId(orderId)
                callback(false, result.bizCode, JSONObject(result.toMap()).toString())
            }
        })
    }
}
