/*
 * Manages one renderer slot at a fixed index in each timeline entry: a primary TrackRenderer, an
 * optional secondary one, and a pair-level state byte that several methods consult to choose
 * between them. Callers use processTrack and isTransitionAllowed while walking a chain of
 * PeriodHolders, and the message methods to forward data to the renderers. startPlayback,
 * markReady, releaseTrack and releaseStream move renderers between their own states 0, 1 and 2.
 * processTrack and isSuspended treat the primary specially in pair states 2 and 5 and the
 * secondary in 3 and 4; isSwitching is true in all four.
 */
package unnamed;

import java.util.Objects;

public final class TrackPair {

  public final TrackRenderer primaryTrack;
  public final TrackRenderer secondaryTrack;
  /**
   * Position of this slot within every PeriodHolder's streams array.
   */
  public final int index;
  /**
   * Pair state, starting at 0; the methods below read values from 0 to 5 from it.
   */
  public byte state;
  /**
   * Both flags are cleared by enable and by releaseStream, and releaseStream does nothing for a
   * renderer whose flag is already false.
   */
  public boolean primaryEnabled;
  public boolean secondaryEnabled;

  public TrackPair(TrackRenderer primaryTrack, TrackRenderer secondaryTrack,
      int index) {
    this.primaryTrack = primaryTrack;
    this.index = index;
    this.secondaryTrack = secondaryTrack;
    this.state = (byte) 0;
    this.primaryEnabled = false;
    this.secondaryEnabled = false;
  }

  /**
   * Renderer state 0 counts as inactive; any other state is active.
   */
  public static boolean isActive(TrackRenderer track) {
    return track.state != 0;
  }

  /**
   * Moves a renderer from state 2 to 1 and calls onStopped. Any other state is left as it is, so a
   * second call does nothing.
   */
  public static void markReady(TrackRenderer track) {
    byte state = track.state;
    if (state == 2) {
      Checks.checkState(state == 2);
      track.state = (byte) 1;
      track.onStopped();
    }
  }

  /**
   * Releases the stream of each renderer that is inactive. A missing secondary is skipped, and a
   * flag already false makes releaseStream return at once.
   */
  public final void maybeRelease() {
    if (!isActive(this.primaryTrack)) {
      this.releaseStream(true);
    }
    final TrackRenderer secondaryTrack = this.secondaryTrack;
    if (secondaryTrack != null && secondaryTrack.state == 0) {
      this.releaseStream(false);
    }
  }

  /**
   * Each renderer must be in state 0 before release() is called on it, and afterwards its enabled
   * flag is false; a missing secondary is skipped.
   */
  public final void enable() {
    boolean enabled = true;
    final TrackRenderer primaryTrack = this.primaryTrack;
    Checks.checkState(primaryTrack.state == 0);
    primaryTrack.release();
    this.primaryEnabled = false;
    final TrackRenderer secondaryTrack = this.secondaryTrack;
    if (secondaryTrack != null) {
      Checks.checkState(secondaryTrack.state != 0 ? false : enabled);
      secondaryTrack.release();
      this.secondaryEnabled = false;
    }
  }

  /**
   * Acts only when the primary's track type is 2. In pair states 1, 3 and 5, message 1 goes to the
   * secondary, which must then exist; in every other state it goes to the primary.
   */
  public final void sendMessage(Object data) {
    final TrackRenderer primaryTrack = this.primaryTrack;
    if (primaryTrack.trackType != 2) {
      return;
    } else if (state != 5 && state != 3 && state != 1) {
      primaryTrack.handleMessage(1, data);
      return;
    }
    final MessageTarget secondaryTrack = this.secondaryTrack;
    secondaryTrack.getClass();
    secondaryTrack.handleMessage(1, data);
  }

  /**
   * When the primary's track type is 2, message 7 carrying the listener goes to the primary and to
   * any secondary.
   */
  public final void notifyEvent(VideoFrameListener renderer) {
    final TrackRenderer primaryTrack = this.primaryTrack;
    if (primaryTrack.trackType == 2) {
      primaryTrack.handleMessage(7, renderer);
      final MessageTarget secondaryTrack = this.secondaryTrack;
      if (secondaryTrack != null) {
        secondaryTrack.handleMessage(7, renderer);
      }
    }
  }

  /**
   * Track types 1 and 2 receive message 10. The int is boxed once and the same Integer goes to
   * both renderers.
   */
  public final void sendIntMessage(int data) {
    final TrackRenderer primaryTrack = this.primaryTrack;
    if (primaryTrack.trackType != 1 && primaryTrack.trackType != 2) {
      return;
    }
    final Integer message = data;
    primaryTrack.handleMessage(10, message);
    final MessageTarget secondaryTrack = this.secondaryTrack;
    if (secondaryTrack != null) {
      secondaryTrack.handleMessage(10, message);
    }
  }

  /**
   * Pair states 0, 2 and 5 check the primary, and every other state checks the secondary, which
   * must exist or getClass throws NullPointerException. In state 3, for example, the result is
   * whether the secondary's state is nonzero.
   */
  public final boolean isReady() {
    if (state != 0 && state != 2 && state != 5) {
      final TrackRenderer secondaryTrack = this.secondaryTrack;
      secondaryTrack.getClass();
      return secondaryTrack.state != 0;
    }
    return isActive(this.primaryTrack);
  }

  /**
   * Returns true at once for a null track, a track with no stream, or a track on this slot's
   * current period when that period is null or read to the end. Otherwise later holders are
   * searched through next: true if one holds the track's stream at this index, false if the chain
   * ends. For a track on period B, with A current and B next, the answer is true.
   */
  public final boolean isTransitionAllowed(PeriodHolder timeline, TrackRenderer track) {
    if (track != null) {
      final SampleSource[] mediaPeriods = timeline.streams;
      int i = this.index;
      final SampleSource period = mediaPeriods[i];
      final SampleSource trackPeriod = track.stream;
      if (trackPeriod == null || trackPeriod == period && (period == null || track.hasReadStreamToEnd())) {
        return true;
      }
      // Look for the track's stream among the following periods
      do {
        timeline = timeline.next;
        if (timeline == null) {
          return false;
        }
      } while (!Objects.equals(timeline.streams[i], track.stream));
    }
    return true;
  }

  /**
   * The track must belong to this pair, and an inactive track is ignored. An active track is
   * stopped through markReady, which the state-1 check relies on, so a started track passes 2, 1,
   * 0. It then has its format holder and stream fields cleared before onDisabled runs, and
   * pendingState and its reset position are set after it.
   */
  public final void releaseTrack(TrackRenderer track, PlaybackClock callback) {
    final TrackRenderer primaryTrack = this.primaryTrack;
    Checks.checkState(primaryTrack == track || this.secondaryTrack == track);
    if (isActive(track)) {
      // When this renderer drives the playback clock, the callback falls back to its standalone
      // clock.
      if (track == (TrackRenderer) callback.sourceRenderer) {
        callback.rendererClock = null;
        callback.sourceRenderer = null;
        callback.usingStandaloneClock = true;
      }
      markReady(track);
      Checks.checkState(track.state == 1);
      final FormatSlot stream = track.formatHolder;
      stream.format = null;
      stream.session = null;
      track.state = 0;
      track.stream = null;
      track.streamFormats = null;
      track.streamFinal = false;
      track.onDisabled();
      track.pendingState = null;
      track.lastResetPositionUs = -9223372036854775807L;
    }
  }

  /**
   * Only when the chosen renderer's enabled flag is set, its format holder is cleared and onReset
   * is called. The renderer must already be in state 0, and the secondary branch requires a
   * secondary renderer.
   */
  public final void releaseStream(boolean primary) {
    boolean active = true;
    if (primary) {
      if (!this.primaryEnabled) {
        return;
      }
      final TrackRenderer primaryTrack = this.primaryTrack;
      Checks.checkState(primaryTrack.state == 0 ? active : false);
      final FormatSlot stream = primaryTrack.formatHolder;
      stream.format = null;
      stream.session = null;
      primaryTrack.onReset();
      this.primaryEnabled = false;
      return;
    }
    if (!this.secondaryEnabled) {
      return;
    }
    final TrackRenderer secondaryTrack = this.secondaryTrack;
    secondaryTrack.getClass();
    Checks.checkState(secondaryTrack.state == 0 ? active : false);
    final FormatSlot stream = secondaryTrack.formatHolder;
    stream.format = null;
    stream.session = null;
    secondaryTrack.onReset();
    this.secondaryEnabled = false;
  }

  /**
   * Returns 1 when there is nothing to do: a missing or inactive track, the primary in pair state
   * 2 or 5, or the secondary in 3 or 4. If the selection disables this index or the track reads
   * another period, what happens depends on the stream. A non-final stream is replaced from the
   * selection's formats and returns 3, a final one not yet ended returns 0, and an ended one is
   * released and returns 1. An enabled index on the same period returns 1.
   */
  public final int processTrack(TrackRenderer track, PeriodHolder timeline,
      SelectionResult selection, PlaybackClock callback) {
    if (track == null || track.state == 0) {
      return 1;
    }
    final TrackRenderer primaryTrack = this.primaryTrack;
    final boolean secondary = track != primaryTrack;
    if (track == primaryTrack && (state == 2 || state == 5)) {
      return 1;
    }
    final TrackRenderer secondaryTrack = this.secondaryTrack;
    if (track == secondaryTrack && (state == 3 || state == 4)) {
      return 1;
    }
    final SampleSource trackPeriod = track.stream;
    final SampleSource[] mediaPeriods = timeline.streams;
    int i = this.index;
    final SampleSource period = mediaPeriods[i];
    boolean shouldRemap = selection.isRendererEnabled(i);
    if (!shouldRemap || trackPeriod != period) {
      if (!track.streamFinal) {
        final FormatSelection rendererMapping = ((FormatSelection[]) selection.selections)[i];
        // With no selection at this index the format array is empty, and the loop never touches
        // the null mapping.
        int length;
        if (rendererMapping != null) {
          length = rendererMapping.length();
        } else {
          length = 0;
        }
        final TrackFormat[] formats = new TrackFormat[length];
        for (int j = 0; j < formats.length; j++) {
          rendererMapping.getClass();
          formats[j] = rendererMapping.getFormat(j);
        }
        final SampleSource period_ = mediaPeriods[i];
        // The period at this index must be non-null, or getClass throws NullPointerException
        // before replaceStream runs.
        period_.getClass();
        track.replaceStream(formats, period_, timeline.startPositionUs(), timeline.offsetUs,
            timeline.info.periodId);
        return 3;
      }
      if (!track.isEnded()) {
        return 0;
      }
      this.releaseTrack(track, callback);
      if (!shouldRemap || this.isSwitching()) {
        // !secondary is true for the primary, so the released stream belongs to the same renderer
        // as the track.
        this.releaseStream(!secondary);
        return 1;
      }
    }
    return 1;
  }

  /**
   * Matches the period at this index against each renderer's stream, primary first. A null
   * timeline, a null period or no match yields null.
   */
  public final TrackRenderer findActiveTrack(PeriodHolder timeline) {
    if (timeline != null) {
      int i = this.index;
      final SampleSource period = timeline.streams[i];
      if (period != null) {
        final TrackRenderer primaryTrack = this.primaryTrack;
        if (primaryTrack.stream == period) {
          return primaryTrack;
        }
        final TrackRenderer secondaryTrack = this.secondaryTrack;
        if (secondaryTrack != null && secondaryTrack.stream == period) {
          return secondaryTrack;
        }
      }
    }
    return null;
  }

  /**
   * True for pair states 2 to 5; every other value gives false.
   */
  public final boolean isSwitching() {
    return state == 2 || state == 5 || state == 3 || state == 4;
  }

  /**
   * Yields 0, 1 or 2 depending on how many renderers are in a nonzero state.
   */
  public final int countActiveTracks() {
    int count = isActive(primaryTrack) ? 1 : 0;
    final TrackRenderer secondaryTrack = this.secondaryTrack;
    if (secondaryTrack != null && secondaryTrack.state != 0) {
      count++;
    }
    return count;
  }

  public final void onReset() {
    final TrackRenderer primaryTrack = this.primaryTrack;
    byte state = primaryTrack.trackType;
  }

  public final boolean hasActiveTrack(PeriodHolder timeline) {
    return findActiveTrack(timeline) != null;
  }

  /**
   * True when this index's active renderer is the primary in pair state 2 or 5, or the secondary
   * in state 3 or 4.
   */
  public final boolean isSuspended(PeriodHolder timeline) {
    int firstActive = 0;
    if ((state == 2 || state == 5) && findActiveTrack(timeline) == primaryTrack) {
      firstActive = 1;
    }
    int secondActive = 0;
    if ((state == 3 || state == 4) && findActiveTrack(timeline) == secondaryTrack) {
      secondActive = 1;
    }
    return firstActive != 0 || secondActive != 0;
  }

  /**
   * Starts at most one renderer per call. The primary moves from 1 to 2 unless the pair state is
   * 5; otherwise the secondary does the same unless the pair state is 4. A renderer in any state
   * other than 1 is not started.
   */
  public final void startPlayback() {
    final TrackRenderer primaryTrack = this.primaryTrack;
    byte state = primaryTrack.state;
    if (state == 1 && this.state != 5) {
      Checks.checkState(state == 1);
      primaryTrack.state = (byte) 2;
      primaryTrack.onStarted();
    } else {
      final TrackRenderer secondaryTrack = this.secondaryTrack;
      if (secondaryTrack != null) {
        byte secondaryState = secondaryTrack.state;
        if (secondaryState != 1 || this.state == 4) {
          return;
        }
        Checks.checkState(secondaryState == 1);
        secondaryTrack.state = (byte) 2;
        secondaryTrack.onStarted();
      }
    }
  }
}
