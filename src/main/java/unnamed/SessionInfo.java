/*
 * Parcelable record of a session: identifiers, an origin, and start, end and expiry times with an
 * InfoRecord for each, plus an active flag and a label. One constructor copies another instance
 * and the other takes every field. writeToParcel emits the fields under ids 2 to 12 between
 * ParcelUtil's begin and finish calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfo extends SafeParcelable {

    public String sessionId;

    public String token;

    public OriginInfo origin;

    public long startTime;

    public boolean active;

    public String label;

    public final InfoRecord startInfo;

    public long endTime;

    public InfoRecord endInfo;

    /**
     * expiry and its InfoRecord are final, so they are fixed once a constructor has run.
     */
    public final long expiry;

    public final InfoRecord expiryInfo;

    public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator((byte) 9);

    public SessionInfo(SessionInfo sessionInfo) {
        // The source goes to Args.checkNotNull before any field is read. The copy is shallow, so
        // origin and the InfoRecord objects are shared with the source.
        Args.checkNotNull(sessionInfo);
        this.sessionId = sessionInfo.sessionId;
        this.token = sessionInfo.token;
        this.origin = sessionInfo.origin;
        this.startTime = sessionInfo.startTime;
        this.active = sessionInfo.active;
        this.label = sessionInfo.label;
        this.startInfo = sessionInfo.startInfo;
        this.endTime = sessionInfo.endTime;
        this.endInfo = sessionInfo.endInfo;
        this.expiry = sessionInfo.expiry;
        this.expiryInfo = sessionInfo.expiryInfo;
    }

    public SessionInfo(
            String sessionId,
            String token,
            OriginInfo origin,
            long startTime,
            boolean active,
            String label,
            InfoRecord startInfo,
            long endTime,
            InfoRecord endInfo,
            long expiry,
            InfoRecord expiryInfo) {
        this.sessionId = sessionId;
        this.token = token;
        this.origin = origin;
        this.startTime = startTime;
        this.active = active;
        this.label = label;
        this.startInfo = startInfo;
        this.endTime = endTime;
        this.endInfo = endInfo;
        this.expiry = expiry;
        this.expiryInfo = expiryInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field id 1 is not used, and every write must lie between this call and
        // finishObjectHeader with the returned position.
        int pos = ParcelUtil.beginObjectHeader(dest, 20293);
        ParcelUtil.writeString(dest, 2, this.sessionId);
        ParcelUtil.writeString(dest, 3, this.token);
        ParcelUtil.writeParcelable(dest, 4, this.origin, flags);
        // Longs get a hand-written field header of size 8 and the boolean one of size 4 holding 1
        // or 0, each followed by the raw value.
        ParcelUtil.writeFieldHeader(dest, 5, 8);
        dest.writeLong(this.startTime);
        ParcelUtil.writeFieldHeader(dest, 6, 4);
        dest.writeInt(this.active ? 1 : 0);
        ParcelUtil.writeString(dest, 7, this.label);
        ParcelUtil.writeParcelable(dest, 8, this.startInfo, flags);
        ParcelUtil.writeFieldHeader(dest, 9, 8);
        dest.writeLong(this.endTime);
        ParcelUtil.writeParcelable(dest, 10, this.endInfo, flags);
        ParcelUtil.writeFieldHeader(dest, 11, 8);
        dest.writeLong(this.expiry);
        ParcelUtil.writeParcelable(dest, 12, this.expiryInfo, flags);
        ParcelUtil.finishObjectHeader(dest, pos);
    }
}
