/*
 * Records a view's NodeInfo and its class's canonical name when constructed. getCanonicalName
 * returns null for anonymous and local classes.
 */
package unnamed;

import android.view.View;

public final class ViewInfo {
    public final String className;
    public final NodeInfo nodeInfo;

    public ViewInfo(View view) {
        nodeInfo = new NodeInfo(view);
        className = view.getClass().getCanonicalName();
    }
}
