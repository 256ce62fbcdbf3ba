/*
 * Holds the key managers and templates for XChaCha20Poly1305 keys and converts between Variant and
 * OutputPrefix. The mapping is one-to-one except that LEGACY parses to CRUNCHY, so a LEGACY prefix
 * converted to a Variant and back comes out as CRUNCHY. A value with no match throws
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Registry objects for XChaCha20Poly1305 keys.
 */
public abstract class XChaCha20Poly1305Registry {

    public static final KeyManagerImpl KEY_MANAGER =
            new KeyManagerImpl(XChaCha20Poly1305KeyProto.class, KeyParserFactory.KEY_PARSER);
    /**
     * Both templates carry the same type URL string.
     */
    public static final KeyTemplateImpl KEY_TEMPLATE =
            new KeyTemplateImpl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", KeyParser.O);
    public static final PublicKeyManagerImpl PUBLIC_KEY_MANAGER =
            new PublicKeyManagerImpl(XChaCha20Poly1305PublicKey.class, PublicKeyParser.P);
    public static final PublicKeyTemplateImpl PUBLIC_KEY_TEMPLATE =
            new PublicKeyTemplateImpl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", SerializationHelper.XCHACHA);

    /** Converts an internal {@code Variant} to a {@code OutputPrefix}. */
    public static OutputPrefix toPrefixType(Variant variant) throws GeneralSecurityException {
        // Matches by identity, so only the shared constants are recognized.
        if (variant == Variant.TINK) {
            return OutputPrefix.TINK;
        }
        if (variant == Variant.CRUNCHY) {
            return OutputPrefix.CRUNCHY;
        }
        if (variant == Variant.RAW) {
            return OutputPrefix.RAW;
        }
        // For example, a variant labelled "X" produces the message "Unable to serialize variant:
        // X".
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.label));
    }

    /** Converts an internal {@code OutputPrefix} to a {@code Variant}. */
    public static Variant fromPrefixType(OutputPrefix prefix) throws GeneralSecurityException {
        if (prefix == OutputPrefix.TINK) {
            return Variant.TINK;
        }
        // LEGACY is accepted here, but toPrefixType never returns it.
        if (prefix == OutputPrefix.CRUNCHY || prefix == OutputPrefix.LEGACY) {
            return Variant.CRUNCHY;
        }
        if (prefix == OutputPrefix.RAW) {
            return Variant.RAW;
        }
        // The message uses the prefix's description, while toPrefixType uses the variant's label.
        throw new GeneralSecurityException(
                "Unable to parse OutputPrefixType: ".concat(prefix.description));
    }

}
