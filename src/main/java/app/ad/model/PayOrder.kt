/*
 * Holds a pay order's token and store product id, plus mutable price fields.
 */
package app.ad.model

data class PayOrder(
    val orderToken: Int = 0,
    val gpProductId: String = ""
) {
    var priceCurrencyCode: String = ""
    var price: String = ""
    var priceAmountMicros: Long = 0
    var sku: String = ""
}
