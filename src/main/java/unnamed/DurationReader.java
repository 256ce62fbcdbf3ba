/*
 * Reads the playback duration of MP4 data held in a ByteBuffer and reports it to the audio
 * renderer of the current session. getDurationMs finds the first movie box among the top-level
 * boxes, then the movie header inside it, and converts that header's duration to milliseconds. The
 * result is cached in durationMs. onStateChanged later delivers whatever value is cached, which is
 * 0 if no duration has been computed.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class DurationReader implements StateListener {
    public long durationMs;

    public DurationReader(PlaybackContext context) {
        Checks.checkNotNull(context);
    }

    /**
     * A positive cached value is returned without parsing. A result of 0 is not treated as cached,
     * so the buffer is parsed again on the next call.
     */
    public final long getDurationMs(ByteBuffer bytebuffer) {
        if (this.durationMs > 0)
            return this.durationMs;

        try {
            // Parsing works on a flipped duplicate, so the caller's buffer keeps its own position
            // and limit. After the flip, the bytes from 0 to the old position are the ones read.
            ByteBuffer byteBuffer = bytebuffer.duplicate();
            ((Buffer) byteBuffer).flip();
            ByteBufferDataSource dataSource = new ByteBufferDataSource(byteBuffer);
            BoxContainer container = new Mp4File(dataSource, BoxParsers.DEFAULT);

            // Find the first movie box among the top-level boxes
            Iterator iterator = (container.dataSource != null && container.lookahead != BoxContainer.END_MARKER
                    ? new LazyBoxList(container.boxes, container) : container.boxes).iterator();
            MoovBox moov = null;
            while (iterator.hasNext()) {
                Mp4Box box = (Mp4Box) iterator.next();
                if (box instanceof MoovBox) {
                    moov = (MoovBox) box;
                    break;
                }
            }

            // Find the movie header inside it
            Iterator moovIterator = (moov.dataSource != null && moov.lookahead != BoxContainer.END_MARKER
                    ? new LazyBoxList(moov.boxes, moov) : moov.boxes).iterator();
            MvhdBox mvhd = null;
            while (moovIterator.hasNext()) {
                Mp4Box box = (Mp4Box) moovIterator.next();
                if (box instanceof MvhdBox) {
                    mvhd = (MvhdBox) box;
                    break;
                }
            }

            // Duration is in timescale units. For example, duration 441000 at timescale 44100
            // gives 441000 × 1000 / 44100 = 10000 ms.
            return this.durationMs = mvhd.duration * 1000L / mvhd.timescale;
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }

    @Override
    public final void onStateChanged(Object obj) {
        PlaybackSession session = (PlaybackSession) obj;
        long f = this.durationMs;
        // Only the owner's current session reports; events from an older session are ignored.
        if (session == session.owner.currentSession) {
            ListenerHolder holder = session.owner.listener;
            if (holder != null) {
                AudioRenderer renderer = (AudioRenderer) holder.target;
                // The duration is marked known before the event is posted. The event then runs on
                // the dispatcher's handler thread with the value read at entry, and nothing is
                // posted when there is no handler.
                renderer.durationKnown = true;
                EventDispatcher dispatcher = renderer.eventDispatcher;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new DurationEvent(dispatcher, f));
                }
            }
        }
    }

    public DurationReader() {}
}
