/*
 * Work constraint controller that applies to items requiring a non-roaming network and reports
 * them constrained until the network is connected and not roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends StateController {
  static {
    LogTags.tag("NetworkNotRoamingCtrlr");
  }

  public NetworkNotRoamingController(StateTracker tracker) {
    super(tracker);
  }

  @Override
  public final boolean hasConstraint(WorkItem workSpec) {
    // Network type 4 requires a network that is not roaming.
    return workSpec.constraints.requiredNetwork == 4;
  }

  @Override
  public final boolean isConstrained(Object value) {
    NetworkState state = (NetworkState) value;
    return !state.connected || !state.notRoaming;
  }
}
