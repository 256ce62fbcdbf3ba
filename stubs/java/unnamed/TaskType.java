package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public enum TaskType {
    GET_CACHE_KEY
}
