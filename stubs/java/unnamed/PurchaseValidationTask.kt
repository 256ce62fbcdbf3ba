package unnamed

import android.app.Application
import com.android.billingclient.api.Purchase
import com.taldario.arabicbanglaquran.App
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import java.net.ConnectException
import kotlin.coroutines.Continuation

/**
 * Stand-in for the purchase-verification server call (the app's server validates an ad-block
 * purchase and answers a ValidatePurchaseResponse). That server cannot be had: it always refuses
 * the connection, so no purchase is ever validated here.
 */
class PurchaseValidationTask(
    app: App,
    session: String,
    purchase: Purchase,
    application: Application,
    productId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> HttpResponse {
    override suspend fun invoke(scope: CoroutineScope): HttpResponse {
        throw ConnectException("Purchase verification server refused the connection")
    }
}

