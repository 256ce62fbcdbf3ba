/*
 * Wraps an input stream and counts the bytes it actually delivers, so that reaching end of stream
 * before expectedLength bytes raises an IOException instead of quietly returning short data. Every
 * read path passes its result to countRead, which adds to bytesRead or, on a -1 result, checks the
 * total.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Returns whichever is larger: the bytes still owed by the expected length, or what the
        // wrapped stream reports. For example, expected 100, read 40 and inner 10 gives 60.
        int remaining = (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
        return remaining;
    }

    // Adds a successful read to the counter; at end of stream, fails if fewer bytes than expected arrived
    public final void countRead(int count) throws IOException {
        int previous = this.bytesRead;
        if (count >= 0) {
            this.bytesRead = previous + count;
            return;
        }
        long expected = this.expectedLength;
        if (expected - previous > 0) {
            throw new IOException(
                MessageFormatter.buildMessage(expected, "Failed to read all expected data, expected: ", ", but read: ")
                    .append(this.bytesRead)
                    .toString());
        }
    }

    @Override
    public final synchronized int read() throws IOException {
        int singleByte = super.read();
        // A byte read counts as 1, and end of stream is passed as -1 so that countRead runs its
        // length check.
        countRead(singleByte >= 0 ? 1 : -1);
        return singleByte;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesReadNow = super.read(buffer, offset, length);
        countRead(bytesReadNow);
        return bytesReadNow;
    }
}
