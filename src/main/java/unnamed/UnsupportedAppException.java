/*
 * A subtype of AppException with no members of its own.
 */
package unnamed;

public final class UnsupportedAppException extends AppException {}
