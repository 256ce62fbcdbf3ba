package unnamed

import com.taldario.arabicbanglaquran.App
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads the donation title and text shown on the donation screen from the app's server (address
 * App.getData(3, 3)) and posts the JSON object ({"title", "info"}) to the handle; null when there
 * is no server address or the request fails.
 */
class LoadDonationsJob(private val handle: CompletionHandle, private val app: App) : suspend (CoroutineScope) -> Unit {

    /** The form launched as a coroutine block; the continuation is not kept. */
    constructor(handle: CompletionHandle, app: App, continuation: Continuation<*>?) : this(handle, app)

    override suspend fun invoke(scope: CoroutineScope) {
        val url = app.getData(3, 3)
        val info = if (url.isEmpty()) null else try {
            HttpClient(CIO).use { JSONObject(it.get(url).bodyAsText()) }
        } catch (e: Exception) {
            null
        }
        handle.post(info)
    }
}
