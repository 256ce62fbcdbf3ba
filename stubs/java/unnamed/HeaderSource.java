package unnamed;

/**
 * Compile-only stand-in for a firebase-common internal (user-agent header component); no job reaches it.
 */
public interface HeaderSource {
    Object buildHeaderValue(HeaderContext context);
}
