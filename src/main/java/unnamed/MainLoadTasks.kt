package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the stored purchase record for the weekly re-check (kind 0). */
class ProviderLoadTask(
    private val result: CompletionHandle,
    private val provider: QuranDataProvider,
    continuation: Continuation<*>?,
    kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = result.resume(provider.getPurchaseInfo())
}

/** Loads the subwise topics into the view model (kind 1). */
class LoadSubwiseCoroutine(
    private val result: CompletionHandle,
    private val viewModel: QuranViewModel,
    continuation: Continuation<*>?,
    kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = result.resume(viewModel.loadSubwise())
}

/** Loads the bookmark collections and hands on a copy (kind 0). */
class LoadCollectionsTask(
    private val result: CompletionHandle,
    private val viewModel: CollectionsViewModel,
    continuation: Continuation<*>?,
    kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = result.resume(ListUtils.copyOf(viewModel.load()))
}
