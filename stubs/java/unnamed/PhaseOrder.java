package unnamed;

/** Compile-only stand-in for Ktor's PipelinePhaseRelation; only library cases use it. */
public class PhaseOrder {
    public PhaseOrder(byte kind) {
    }
}
