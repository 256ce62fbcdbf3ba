package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Compile-only stand-in for Ktor's Pipeline; only library cases use it. */
public class InterceptorPipeline {
    public final List phases = new ArrayList();

    public boolean hasPhase(PhaseMarker phase) {
        return false;
    }

    public int indexOfPhase(PhaseMarker phase) {
        return -1;
    }

    public void intercept(PhaseMarker phase, Object interceptor) {
    }
}
