/*
 * Finds byte positions for seeking in an Ogg stream through a state machine driven by repeated
 * calls to readSeekPosition. States 0 and 1 jump near the end and scan pages to learn the last
 * granule position, which becomes the stream's total. startSeek sets state 2, which narrows a byte
 * window by interpolating granule distances. State 3 then scans pages linearly until one passes
 * the target. A non-negative return is a byte position the caller must move the input to before
 * calling again; -1 means there is nothing more to read.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements PageSeeker {

    public final OggStreamReader source;
    public final long startOffset;
    public final long endOffset;
    public final PageHeader pageHeader;

    /**
     * 0: total unknown; 1: reading toward the last page; 2: windowed search; 3: linear scan; 4:
     * idle.
     */
    public byte state;
    public long targetGranule;
    /**
     * Byte bounds of the remaining search window, narrowed as pages are read in state 2.
     */
    public long searchStart;
    public long searchEnd;
    /**
     * Granule positions known at searchStart and searchEnd, used to interpolate the next guess.
     */
    public long startGranule;
    public long endGranule;
    /**
     * Where reading began in state 0; it is returned once the total is known so the caller resumes
     * there.
     */
    public long payloadStart;
    public long totalGranules;

    public OggSeeker(OggStreamReader source, long startOffset, long endOffset, long payloadLength, long granuleCount, boolean trustGranuleCount) {
        // Requires a non-empty byte range starting at or after zero, otherwise throws.
        Preconditions.checkArgument(startOffset >= 0 && endOffset > startOffset);
        this.source = source;
        this.startOffset = startOffset;
        this.endOffset = endOffset;

        // When the payload covers the whole range, or the caller vouches for granuleCount, that
        // count is taken as the total and the end-of-stream scan is skipped.
        if (payloadLength == endOffset - startOffset || trustGranuleCount) {
            this.totalGranules = granuleCount;
            this.state = 4;
        } else {
            this.state = 0;
        }

        this.pageHeader = new PageHeader();
    }

    @Override
    public final void startSeek(long granule) {
        // Clamps the target into [0, totalGranules - 1]; e.g. a request for 5000 with 4000
        // granules becomes 3999. The search then restarts over the whole byte range with granule
        // bounds 0 and totalGranules.
        long maxGranule = totalGranules - 1;
        String tag = LogTags.TAG;
        targetGranule = Math.max(0, Math.min(granule, maxGranule));
        state = 2;
        searchStart = startOffset;
        searchEnd = endOffset;
        startGranule = 0;
        endGranule = totalGranules;
    }

    @Override
    public final PlaybackSource createSeekMap() {
        // No seek map while the total is zero.
        return totalGranules != 0 ? new OggPlaybackSource(this) : null;
    }

    @Override
    public final long readSeekPosition(ExtractorInput input) throws IOException {
        switch (state) {
            case 0:
                payloadStart = input.position;
                state = 1;
                // Jump near the end of the stream to read the last page
                long lastPageSearchStart = endOffset - 65307;
                // If the jump would not land past where reading began, control falls through and
                // scans from the current position instead.
                if (lastPageSearchStart > payloadStart) {
                    return lastPageSearchStart;
                }
            case 1:
                // Clears the header first so a stale granule cannot be taken as the total.
                pageHeader.type = 0;
                pageHeader.granulePosition = 0;
                pageHeader.segmentCount = 0;
                pageHeader.headerSize = 0;
                pageHeader.bodySize = 0;
                // The stream must contain at least one page, otherwise this ends with
                // EOFException.
                if (!pageHeader.skipToNextPage(input, -1)) {
                    throw new EOFException();
                }
                pageHeader.populate(input, false);
                input.skip(pageHeader.headerSize + pageHeader.bodySize, false);
                long lastGranule;
                while (true) {
                    lastGranule = pageHeader.granulePosition;
                    // Stops at a page with the end-of-stream flag (bit 4), at the end of the input
                    // or of the range, or at a header that cannot be read; lastGranule keeps the
                    // granule of the last page fully read.
                    if ((pageHeader.type & 4) == 4 || !pageHeader.skipToNextPage(input, -1) || input.position >= endOffset || !pageHeader.populate(input, true)) {
                        break;
                    }
                    int nextSize = pageHeader.headerSize + pageHeader.bodySize;
                    try {
                        input.skip(nextSize, false);
                    } catch (EOFException e) {
                        break;
                    }
                }

                // The last page's granule position is taken as the stream length in granules.
                totalGranules = lastGranule;
                state = 4;
                return payloadStart;

            case 2:
                long savedPos;
                search:
                {
                    // An empty window means the search is done, and -1 hands over to the linear
                    // scan.
                    if (searchStart == searchEnd) {
                        savedPos = -1;
                    } else {
                        long pagePos = input.position;
                        if (!pageHeader.skipToNextPage(input, searchEnd)) {
                            savedPos = searchStart;
                            // With no page before searchEnd, the caller is sent back to
                            // searchStart to search again; if the input is already there, it logs
                            // and returns 0.
                            if (savedPos == pagePos) {
                                LogHelper.log("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            pageHeader.populate(input, false);
                            input.peekPosition = 0;
                            long pageGranule = pageHeader.granulePosition;
                            long diff = targetGranule - pageGranule;
                            int pageSize = pageHeader.headerSize + pageHeader.bodySize;

                            // A page at or before the target moves the lower bound past this page;
                            // a page after it moves the upper bound to its start.
                            if (diff >= 0) {
                                // Close enough to the target: finish with a linear scan
                                if (diff < 72000) {
                                    savedPos = -1;
                                    break search;
                                }
                                searchStart = input.position + pageSize;
                                startGranule = pageGranule;
                            } else {
                                searchEnd = pagePos;
                                endGranule = pageGranule;
                            }

                            long searchSize = searchEnd - searchStart;
                            savedPos = searchStart;
                            // Below 100000 bytes the window collapses to searchStart, so the next
                            // call finds it empty, returns -1 internally and starts the linear
                            // scan there.
                            if (searchSize < 100000L) {
                                searchEnd = savedPos;
                            } else {
                                // Interpolate the next position from the granule distance
                                long offset = (diff <= 0 ? 2L : 1L) * pageSize;
                                long granuleDiff = endGranule - startGranule;
                                // E.g. diff 1000 granules over a 1,000,000-byte window spanning
                                // 10,000 granules gives 100,000 bytes ahead. Backing up one or two
                                // page sizes and clamping into [searchStart, searchEnd - 1] keeps
                                // the guess inside the window.
                                long adjustment = (diff * searchSize) / granuleDiff;
                                long target = input.position - offset + adjustment;
                                String tag = LogTags.TAG;
                                savedPos = Math.max(savedPos, Math.min(target, searchEnd - 1));
                            }
                        }
                    }
                }

                if (savedPos != -1) {
                    return savedPos;
                }
                // Falls through into the linear scan within the same call.
                state = 3;
            case 3:
                while (true) {
                    pageHeader.skipToNextPage(input, -1);
                    pageHeader.populate(input, false);
                    // The first page ending past the target stops the scan, leaving the input at
                    // that page.
                    if (pageHeader.granulePosition > targetGranule) {
                        input.peekPosition = 0;
                        // State 4 ends the seek; e.g. with startGranule 500 the call returns -502.
                        state = 4;
                        // A negative result carries the granule reached
                        return -(startGranule + 2);
                    }
                    input.skip(pageHeader.headerSize + pageHeader.bodySize, false);
                    // Each page at or before the target moves the start bounds to the page that
                    // follows it.
                    searchStart = input.position;
                    startGranule = pageHeader.granulePosition;
                }
            default:
                // Idle state: nothing to read.
                return -1;
        }
    }
}
