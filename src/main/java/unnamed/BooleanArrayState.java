/*
 * Immutable snapshot of a track group together with one int state and one boolean flag per track,
 * compared and hashed by value. The constructor requires both arrays to have exactly the group's
 * length and stores clones of them, so later writes to the caller's arrays don't change the
 * snapshot.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayState {
	public final TrackGroup group;
	public final int[] tracks;
	public final int size;
	public final boolean adaptive;
	public final boolean[] enabled;

	public BooleanArrayState(TrackGroup group, boolean adaptive, int[] trackStates, boolean[] selectedStates) {
		this.size = group.length;
		Conditions.checkArgument(this.size == trackStates.length && this.size == selectedStates.length);
		this.group = group;
		// adaptive is kept only when the group has more than one track, so a single-track group
		// always stores false.
		this.adaptive = adaptive && this.size > 1;
		this.tracks = (int[]) trackStates.clone();
		this.enabled = (boolean[]) selectedStates.clone();
	}

	@Override
	public boolean equals(Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (other != null && BooleanArrayState.class == other.getClass()) {
			BooleanArrayState it = (BooleanArrayState)other;
			if (this.adaptive == it.adaptive && this.group.equals(it.group) && Arrays.equals(this.tracks, it.tracks) && Arrays.equals(this.enabled, it.enabled)) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		int result = this.group.hashCode();
		// Combines the group hash, adaptive as 1 or 0, then the tracks and enabled array hashes
		// with the usual 31 multiplier, matching the fields equals compares.
		int hash = 31 * (31 * result + (this.adaptive ? 1 : 0));
		hash = hash + Arrays.hashCode(this.tracks);
		hash = hash * 31;
		hash = hash + Arrays.hashCode(this.enabled);
		return hash;
	}

	static {
		String tag = TagConstants.TAG;
	}
}
