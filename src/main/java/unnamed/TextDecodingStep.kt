/*
 * Wraps a downstream collector and casts each emitted value to one of two types, chosen by mode.
 * It calls that value's a with the stored charset, sink and source, then emits the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class TextDecodingStep(
    private val next: FlowCollector<Any?>,
    private val charset: Charset,
    private val sink: ab2,
    private val source: ql,
    private val mode: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 0.toByte()) {
            next.emit(
                (value as u11).a(charset, sink, source)
            )
        } else {
            next.emit(
                (value as a21).a(charset, sink, source)
            )
        }
    }
}
