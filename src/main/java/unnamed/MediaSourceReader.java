/*
 * Reads media into a destination object, either as samples from a MediaExtractor, which may throw
 * IOException, or as metadata from a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceReader {
    void extractSamples(MediaExtractor extractor, Object destination) throws IOException;
    void readMetadata(MediaMetadataRetriever retriever, Object destination);
}
