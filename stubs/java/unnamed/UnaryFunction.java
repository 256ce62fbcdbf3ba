package unnamed;

/**
 * Compile-only stand-in for a Ktor engine configuration block (TaskSuspendLambda kinds no job reaches).
 */
public interface UnaryFunction {
    Object invoke(Object settings);
}
