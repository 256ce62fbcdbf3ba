/*
 * Checks a billing result and its purchases as a coroutine block. A failed response code posts an
 * error code. A successful code with no purchases clears the stored paid state. Otherwise each
 * "ads_blocker" purchase is sent for server validation on the IO dispatcher, and the first
 * accepted response is saved with the current time and its status posted. Every branch releases
 * the billing connection. ChannelPump, below, repeats a per-iteration call until its loop
 * condition fails, then closes the source.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import com.android.billingclient.api.Purchase
import com.taldario.arabicbanglaquran.App
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Implementing a suspend function type lets an instance be launched directly as a coroutine body;
 * the scope argument is ignored.
 */
class PurchaseVerifier(private val billingResult: BillingResult, private val purchaseList: List<Purchase>, private val callback: CompletionHandle, val application: Application, private val billingClient: BillingConnection, val customApplicationExtra: App, private val testSession: String) : suspend (CoroutineScope) -> Unit {

    /** The form launched as a coroutine block; the continuation is not kept. */
    constructor(billingResult: BillingResult, purchaseList: List<Purchase>, callback: CompletionHandle, application: Application, billingClient: BillingConnection, app: App, testSession: String, continuation: Continuation<*>?) : this(billingResult, purchaseList, callback, application, billingClient, app, testSession)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (billingResult.responseCode == 0) {
            if (purchaseList.isEmpty()) {
                // No purchases left: clear the stored paid state
                val provider = QuranDataProvider.getInstance(application)
                provider.prefs.putBoolean("ispaid", false)
                val preferences = provider.prefs
                // Edits run while holding the lock object paired with the preferences, so writers
                // sharing that lock are serialized.
                synchronized(preferences.first) {
                    val editor = (preferences.second as SharedPreferences).edit()
                    editor.remove("purchaseinfo")
                    editor.apply()
                    editor.commit()
                }
                callback.post(-2)
                billingClient.release()
                return
            }

            // Stays null unless a purchase passes every check below; the loop breaks on the first
            // one, so later purchases are never validated.
            var validated: ValidatePurchaseResponse? = null
            for (purchase in purchaseList) {
                val json = JSONObject(purchase.originalJson)
                val productId = json.getString("productId")
                // Purchases with any other product id are skipped without a request.
                if (productId == "ads_blocker") {
                    try {
                        val response: HttpResponse = withContext(
                            Dispatchers.IO,
                            PurchaseValidationTask(customApplicationExtra, testSession, purchase, application, productId, null)
                        )
                        // A missing content-type header fails this check, and the prefix match is
                        // case-sensitive.
                        if (!response.status.isSuccess() || response.status.value != 200 ||
                            response.headers["content-type"]?.let { it.startsWith("application/json", false) } != true
                        ) {
                            // Server errors are reported, other failures skip this purchase
                            val statusCode = response.status.value
                            // For example, a 503 posts -6 and moves on, while a 404 moves on
                            // without posting.
                            if (statusCode in 500..599) {
                                callback.post(-6)
                            }
                            continue
                        }
                        val result = response.body<ValidatePurchaseResponse>()
                        if (result.code != 200) {
                            continue
                        }
                        // The body's own code must be 200 as well as the HTTP status, and only
                        // statuses 0 and 2 are accepted.
                        if (result.status != 0 && result.status != 2) {
                            continue
                        }
                        validated = response.body<ValidatePurchaseResponse?>()
                        break
                    } catch (e: Exception) {
                        // After an exception the loop continues with the next purchase, so -6 can
                        // be posted more than once.
                        callback.post(-6)
                    }
                }
            }

            // When nothing validated, nothing is saved and no code is posted on this path.
            if (validated != null) {
                QuranDataProvider.getInstance(application).savePurchaseInfo(PurchaseInfo(validated.status, System.currentTimeMillis()))
                when (validated.status) {
                    0 -> callback.post(0)
                    2 -> callback.post(2)
                }
            }
            billingClient.release()
        } else if (billingResult.responseCode == 2) {
            // Response code 2 posts -4 and any other non-zero code posts -1; neither looks at the
            // purchases.
            callback.post(-4)
            billingClient.release()
            return
        } else {
            callback.post(-1)
            billingClient.release()
            return
        }
    }
}

class ChannelPump(private val source: ik, private val context: CoroutineContext, private val target: lt) {

    // Keeps writing from the source into the scope's channel until the source is closed,
    // the context is cancelled or the read counter turns negative
    suspend operator fun invoke(scope: kk2) {
        // use closes the source when the loop ends, whether the condition fails or an exception is
        // thrown.
        source.use {
            val read = yq1()
            while (source.isOpen() && context.isActive && read.t >= 0) {
                wc3.o(scope.t, vf1(read, source, target, context))
                scope.t.c()
            }
        }
    }
}
