/*
 * A stateless Retry outcome. All instances of exactly this class are equal, and each one hashes on
 * the class name so that equal instances hash alike.
 */
package unnamed;

public final class RetryState extends Outcome {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && RetryState.class == o.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return RetryState.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
