/*
 * Exposes clip data, flags and source, and converts them to a ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    public ClipData getClipData();

    public int getFlags();

    public int getSource();

    public ContentInfo toContentInfo();
}
