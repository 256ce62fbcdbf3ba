package unnamed

import kotlinx.serialization.Serializable

/**
 * The purchase-verification server's answer: code 200 when the request was handled, and the
 * purchase status (0 purchased, 2 pending).
 */
@Serializable
class ValidatePurchaseResponse(val code: Int, val status: Int)
