package unnamed;

/** Compile-only stand-in for an ads request parameter value; only library cases use it. */
public class ParamValue {
}
