/*
 * Host for an ad's views that also handles their clicks and touches, exposing its frame layout,
 * tag-based view lookup and labelling, and the ad's metadata, configuration, maps and JSON data.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdViewContainer extends View.OnClickListener, View.OnTouchListener {

    FrameLayout getContainerLayout();

    View findViewByTag(String name);

    void setViewTag(View view, String name);

    AdMetadata getAdMetadata();

    AdConfiguration getAdConfig();

    Map getAssetMap();

    View getPrimaryView();

    Map getTextMap();

    String getTemplateId();

    Map getMediaMap();

    JSONObject getJsonConfig();

    JSONObject getJsonAssets();
}
