package unnamed;

/**
 * Stand-in for the Google Play services OnCompleteListener: called with the task once it completes.
 */
public interface AdsChecker {
    void showAdsIfEligible(Result task);
}
