package unnamed;

import java.util.List;

/** Compile-only stand-in for the ads SDK's RequestConfiguration; only library cases use it. */
public class RequestSettings {
    public List testDeviceIds;
}
