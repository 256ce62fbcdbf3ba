package unnamed

import io.ktor.client.call.HttpClientCall

class PurchaseFetcher(val targetList: List<Any>) {
    /**
     * Sends the request through sender.t and returns the same call object.
     */
    suspend operator fun invoke(sender: vx1, request: dt0): HttpClientCall {
        val call: HttpClientCall = sender.t.a(request)
        val response = call.response
        // Runs the listed checks against the response before handing the call back
        or0.b(targetList, response)
        return call
    }
}
