package unnamed;

/**
 * Stand-in for the string-protection library's marker annotation.
 */
public @interface StringProtectedV1 {
}
