/*
 * Listener whose callbacks all do nothing and whose lookup finds nothing.
 */
package unnamed;

/** A no-op implementation of {@link RewardedAdListenerBase}. */
public final class NoOpRewardedAdListener extends RewardedAdListenerBase {

    @Override
    public final RewardedAd findAd(String adUnitId) {
        // Returns null for every ad unit id, so callers must handle a missing ad.
        return null;
    }

    @Override
    public final void onAdClosed(RewardedAd ad) {}

    /**
     * Although the body is empty, the method is synchronized, so each call still briefly takes
     * this instance's lock.
     */
    @Override
    public final synchronized void onAdRewarded(RewardedAd ad) {}

    @Override
    public final void onAdLoaded(RewardedAd ad) {}

    @Override
    public final void onAdShown(RewardedAd ad) {}

    @Override
    public final void onAdFailed(RewardedAd ad, String error) {}

    @Override
    public final void onAdDisplayed(AdEvent event) {}

    @Override
    public final void onAdStateChanged(AdState state, int stateArg) {}

    @Override
    public final void onAdEvent() {}
}
