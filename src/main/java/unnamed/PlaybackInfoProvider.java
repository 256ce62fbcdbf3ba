/*
 * Interface extending IInterface that exposes a media item's id, title, children, metadata,
 * description and extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface PlaybackInfoProvider extends IInterface {
    String getMediaId();
    String getTitle();
    List getChildren();
    MediaMetadata2 getMediaMetadata();
    String getDescription();
    Bundle getExtras();
}
