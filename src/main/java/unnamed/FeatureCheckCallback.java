package unnamed;

import android.view.View;

/**
 * Kind 14 shows the playlists tab's "no playlist" text while its list is empty. Kind 23 is the
 * WebVTT-in-MP4 subtitle decoder of the media library copy in MultiplexedHandler, which the app
 * never uses: it decodes nothing.
 */
public final class FeatureCheckCallback implements DataCallback {
    public final Object target;
    public final byte kind;

    public FeatureCheckCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public FeatureCheckCallback(byte kind) {
        this(null, kind);
    }

    public final void onEmptyChanged(boolean empty) {
        ((PlaylistsFragment) target).emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onData(byte[] data, int segmentIndex, int segmentCount, ChunkReader chunkReader) {
        throw new UnsupportedOperationException();
    }
}
