package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The sheets shown on one window root and the view states they blocked.
 */
public final class GroupState {
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList hosts = new ArrayList();
    public final LinkedHashMap stateMap = new LinkedHashMap();
}
