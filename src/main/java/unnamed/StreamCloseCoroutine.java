/*
 * Coroutine body that flushes or closes a stream held in a shared Ref. The byte state chooses the
 * action: 0 flushes a FileOutputStream, 1 closes one, and any other value closes an InputStream.
 * invoke builds a fresh copy through create with the new continuation and runs invokeSuspend on
 * it. Any exception from the stream is rethrown unchanged.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCloseCoroutine extends ContinuationImpl implements Function2 {
    public final byte state;
    public final Ref streamHolder;

    public StreamCloseCoroutine(Ref streamHolder, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        this.streamHolder = streamHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte state = this.state;
        var unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;

        return switch (state) {
            // Every branch does the same thing, because create carries the state into the copy;
            // the state is not acted on here.
            case 0 -> ((StreamCloseCoroutine)create(cont, coroutineScope)).invokeSuspend(unit);
            case 1 -> ((StreamCloseCoroutine)create(cont, coroutineScope)).invokeSuspend(unit);
            default -> ((StreamCloseCoroutine)create(cont, coroutineScope)).invokeSuspend(unit);
        };
    }

    @Override
    public final Continuation create(Continuation continuation, Object arg) {
        byte state = this.state;
        // The copy shares the same Ref, so it sees whatever stream is stored there at the time it
        // runs.
        return switch (state) {
            case 0 -> new StreamCloseCoroutine(streamHolder, continuation, (byte)0);
            case 1 -> new StreamCloseCoroutine(streamHolder, continuation, (byte)1);
            default -> new StreamCloseCoroutine(streamHolder, continuation, (byte)2);
        };
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            byte state = this.state;
            var unit = Unit.INSTANCE;
            Ref stream = streamHolder;

            return switch (state) {
                case 0 -> {
                    // Rethrows if the incoming result holds a failure, before the stream is
                    // touched.
                    ResultKt.throwOnFailure(object);
                    // An element that is not a FileOutputStream fails this cast with
                    // ClassCastException, which the catch below rethrows.
                    OutputStream output = (FileOutputStream)stream.element;
                    // A null element is skipped, and the body then returns null instead of Unit.
                    if (output != null) {
                        output.flush();
                        yield unit;
                    }
                    yield null;
                }
                case 1 -> {
                    ResultKt.throwOnFailure(object);
                    FileOutputStream output = ((FileOutputStream)stream.element);
                    if (output != null) {
                        output.close();
                        yield unit;
                    }
                    yield null;
                }
                default -> {
                    ResultKt.throwOnFailure(object);
                    InputStream input = (InputStream)stream.element;
                    if (input != null) {
                        input.close();
                        yield unit;
                    }
                    yield null;
                }
            };
        } catch (Throwable thrown) {
            // Written as a throw statement so the compiler sees this branch end; sneakyThrow
            // itself never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
