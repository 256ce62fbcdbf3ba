/*
 * Compact message with two int fields, a ProfileHeader and a ProfileBody. Its default instance is
 * registered with CompactMessage when the class loads. dynamicMethod answers the runtime's
 * one-based request codes.
 */
package unnamed;

public final class ProfileMessage extends CompactMessage {
    private static final ProfileMessage zzb;
    private int zzd;
    private int zze;
    private ProfileHeader zzf;
    private ProfileBody zzg;

    static {
        ProfileMessage defaultInstance = new ProfileMessage();
        zzb = defaultInstance;
        CompactMessage.registerDefaultInstance(ProfileMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // After subtracting one, 0 returns byte 1, 2 gives schema info, 3 a new message, 4 a
        // builder and 5 the default instance. Any other code throws NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return zzb;
                    }
                    return new ProfileMessageBuilder(zzb);
                }
                return new ProfileMessage();
            }
            Object[] objArr = {"", "", ProfileVerifiers.enumVerifier, "", ""};
            ProfileMessage message = zzb;
            return new CompactMessageInfo(message, "", objArr);
        }
        return (byte) 1;
    }
}
