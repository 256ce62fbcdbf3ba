package unnamed;

/**
 * Compile-only stand-in for Ktor's engine config (TaskSuspendLambda kinds no job reaches).
 */
public class EngineSettings {
    public Object policy;
}
