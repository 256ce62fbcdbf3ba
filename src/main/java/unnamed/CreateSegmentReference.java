/*
 * A two-argument callable reference that builds a new SemaphoreSegmentHolder from a numeric id and
 * the previous holder; CREATE_SEGMENT is the shared instance.
 */
package unnamed;

public final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {

    public static final CreateSegmentReference CREATE_SEGMENT = new CreateSegmentReference(2, SemaphoreSegments.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        // Any Number is accepted and narrowed with longValue. A prev that is not a
        // SemaphoreSegmentHolder fails the cast with ClassCastException, while a null prev passes
        // through.
        long idValue = ((Number) id).longValue();
        SemaphoreSegmentHolder previous = (SemaphoreSegmentHolder) prev;
        int segmentSize = SemaphoreSegments.segmentSize;
        return new SemaphoreSegmentHolder(idValue, previous, 0);
    }
}
