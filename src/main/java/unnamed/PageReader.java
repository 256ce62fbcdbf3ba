/*
 * Assembles one packet per call from paged input, where each page header carries a segment table
 * of lace sizes. readPacket uses PageHeader to find and read each header and skip past it. It then
 * calls sumLacing to learn how many bytes the next piece of the packet spans, and appends those
 * bytes to pageBuffer until a lace below 255 ends the packet. nextPageStart is the segment index
 * in the current page where the next piece begins, or -1 when a new page must be read.
 * lacingOffset holds the number of segments used by the latest sumLacing call, and readPacket
 * reads it right after each call.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class PageReader {
    public final ByteBuffer2 pageBuffer;
    public final PageHeader pageHeader;

    public int lacingOffset;
    public boolean hasPendingContinuation;
    public int nextPageStart;

    public PageReader() {
        this.pageHeader = new PageHeader();
        // The buffer starts at 65025 bytes, and ensureCapacity grows it when a packet needs more.
        this.pageBuffer = new ByteBuffer2(0, new byte[65025]);
        this.nextPageStart = -1;
    }

    public final boolean readPacket(final ExtractorInput extractorInput) throws IOException {
        // The flag is true when the last call finished a packet, so the buffer is emptied before
        // the next one is built. The loop below runs until a packet completes.
        if (this.hasPendingContinuation) {
            this.hasPendingContinuation = false;
            this.pageBuffer.reset(0);
        }
        while (!this.hasPendingContinuation) {
            if (this.nextPageStart < 0) {
                // Returns false when no further page can be found or its header can't be read.
                if (!this.pageHeader.seekToNextPage(extractorInput, -1L) || !this.pageHeader.readHeader(extractorInput, true)) {
                    return false;
                }
                final PageHeader pageHeader = this.pageHeader;
                int skipLength = pageHeader.headerLength;
                int size;
                // When bit 0 of headerType is set and nothing is buffered, the leading laces are
                // skipped along with the header. For example, laces 255 and 100 skip 355 extra
                // bytes, and reading resumes at segment 2.
                if ((pageHeader.headerType & 0x1) == 0x1 && this.pageBuffer.limit == 0) {
                    skipLength += this.sumLacing(0);
                    size = this.lacingOffset;
                } else {
                    size = 0;
                }
                try {
                    // An EOFException while skipping ends the call with false and leaves
                    // nextPageStart unchanged.
                    extractorInput.skipFully(0x0 + skipLength, false);
                    this.nextPageStart = size;
                }
                catch (EOFException s) {
                    return false;
                }
            }
            // sumLacing moves lacingOffset past the segments it used, so the local nextPageStart
            // is the segment just after this piece.
            final int sum = this.sumLacing(this.nextPageStart);
            final int nextPageStart = this.nextPageStart + this.lacingOffset;
            // The buffer only grows and reads when the piece has bytes. The completion check looks
            // at the last lace consumed, at index nextPageStart − 1.
            if (sum > 0) {
                this.pageBuffer.ensureCapacity(this.pageBuffer.limit + sum);
                final byte[] data = this.pageBuffer.data;
                final ByteBuffer2 pageBuffer = this.pageBuffer;
                try {
                    extractorInput.readFully(data, pageBuffer.limit, sum, false);
                    this.pageBuffer.setLimit(this.pageBuffer.limit + sum);
                    // A last lace of 255 means the packet goes on past this segment.
                    this.hasPendingContinuation = (this.pageHeader.segmentTable[nextPageStart + -1] != 255);
                }
                catch (EOFException s2) {
                    return false;
                }
            }
            int nextPageStart2;
            // After the page's last segment is consumed, -1 makes the next iteration read a fresh
            // page header.
            if (nextPageStart == this.pageHeader.segmentCount) {
                nextPageStart2 = -1;
            }
            else {
                nextPageStart2 = nextPageStart;
            }
            this.nextPageStart = nextPageStart2;
        }
        return true;
    }

    // Sums the laces from the given segment up to and including the first lace below 255.
    public final int sumLacing(final int start) {
        int total = 0;
        this.lacingOffset = 0;
        int lace;
        do {
            final int offset = this.lacingOffset;
            if (start + offset >= this.pageHeader.segmentCount) {
                break;
            }
            this.lacingOffset = offset + 1;
            lace = this.pageHeader.segmentTable[start + offset];
            total += lace;
        } while (lace == 255);
        return total;
    }
}
