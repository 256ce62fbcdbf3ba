package unnamed;

/** Compile-only stand-in for Ktor's PhaseContent; only library cases use it. */
public class PhaseEntry {
    public PhaseEntry(PhaseMarker phase, PhaseOrder order) {
    }
}
