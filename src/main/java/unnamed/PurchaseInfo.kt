package unnamed

import kotlinx.serialization.Serializable

/**
 * The stored ad-block purchase (prefs `purchaseinfo`): its state (0 purchased, 2 pending) and when
 * it was saved.
 */
@Serializable
class PurchaseInfo(@JvmField val purchaseState: Int, @JvmField val time: Long)
