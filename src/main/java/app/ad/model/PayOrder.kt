package app.ad.model

/**
 * Only orderToken and gpProductId are part of equals, hashCode and copy; the body properties are
 * left out.
 */
data class PayOrder(
    val orderToken: Int = 0,
    val gpProductId: String = ""
) {
    var formattedOrderId: String = ""
    var orderId: String = ""
    var platformOrderTime: Long = 0
    var signature: String = ""
}
