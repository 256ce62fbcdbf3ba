package unnamed;

import java.util.Comparator;

/** Compile-only stand-in for the ads SDK's content-rating comparator; only library cases use it. */
public class RatingComparators {
    public static final Comparator<String> BY_RATING = (first, second) -> 0;
}
