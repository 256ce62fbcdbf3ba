/*
 * Generated-style lite message holding three int fields and a presence bitmask, with a default
 * instance registered when the class loads. The first and third fields are stored zero-based and
 * exposed one-based; the second goes through FieldCodec in both directions. dynamicMethod answers
 * the runtime's numbered requests for schema info, new instances, builders, the default instance
 * and the parser.
 */
package unnamed;

public final class PlaybackMessage extends LiteMessage {
    /**
     * Shared default instance; newBuilder, getDefaultInstance and dynamicMethod all build on it.
     */
    private static final PlaybackMessage zzg;
    /**
     * Presence bits: 1, 2 and 4 mark the first, second and third fields as set by their setters.
     */
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        PlaybackMessage defaultInstance = new PlaybackMessage();
        zzg = defaultInstance;
        LiteMessage.registerDefaultInstance(PlaybackMessage.class, defaultInstance);
    }

    /**
     * Maps stored 0..4 to 1..5, e.g. stored 3 returns 4; any other stored value falls back to 1.
     */
    public final int getFirstField() {
        int i = this.zzd;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        if (i != 4) {
                            i2 = 0;
                        } else {
                            i2 = 5;
                        }
                    }
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    /**
     * A decoded 0 is reported as 1, so callers never see 0.
     */
    public final int getSecondField() {
        int a = FieldCodec.decode(this.zze);
        if (a == 0) {
            return 1;
        }
        return a;
    }

    /**
     * Maps stored 0..5 to 1..6, e.g. stored 5 returns 6; unknown stored values fall back to 1.
     */
    public final int getThirdField() {
        int i = this.zzf;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = 3;
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = 5;
                        if (i != 4) {
                            if (i != 5) {
                                i2 = 0;
                            } else {
                                i2 = 6;
                            }
                        }
                    }
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    public static PlaybackMessageBuilder newBuilder() {
        return (PlaybackMessageBuilder) zzg.createBuilder();
    }

    public static PlaybackMessage getDefaultInstance() {
        return zzg;
    }

    public final void setFirstField(int i) {
        // Stores one less than the given value, so setFirstField(3) keeps 2 and getFirstField
        // returns 3 again.
        this.zzd = i - 1;
        this.zzb |= 1;
    }

    public final void setSecondField(int i) {
        this.zze = FieldCodec.encode(i);
        this.zzb |= 2;
    }

    public final void setThirdField(int i) {
        // Same zero-based storage as the first field, read back by getThirdField.
        this.zzf = i - 1;
        this.zzb |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is one-based. After subtracting one, 2 gives schema info, 3 a new
        // message, 4 a builder, 5 the default instance, 6 the parser and any other value null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return LiteMessage.parserFor(PlaybackMessage.class);
                    }
                    return zzg;
                }
                return new PlaybackMessageBuilder(zzg);
            }
            return new PlaybackMessage();
        }
        // The verifiers for the three fields are passed, together with the default instance, into
        // the schema info.
        Object[] objArr = {"", "", EnumVerifiers.firstFieldVerifier, "", EnumVerifiers.secondFieldVerifier, "", EnumVerifiers.thirdFieldVerifier};
        PlaybackMessage message = zzg;
        return new MessageSchemaInfo(message, "", objArr);
    }
}
