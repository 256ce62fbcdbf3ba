/*
 * Holds static key-format descriptors for RSA SSA PKCS1 private and public keys, built once when
 * the class loads. The private and public key parsers are created first. Each message class is
 * then registered with ForwardingArgs just before the template carrying its type URL, followed by
 * the default parameters and the format version.
 */
package unnamed;

public abstract class RsaSsaKeyFormats {

    public static final KeyFormat privateKeyParser;
    public static final KeyFormat publicKeyParser;
    public static final PrivateKeyTemplate privateKeyTemplate;
    public static final PublicKeyTemplate publicKeyTemplate;
    public static final RsaParams defaultParams;
    public static final byte formatVersion;

    static {
        privateKeyParser = new KeyFormat(RsaSsaPkcs1PrivateKeyFormat.class, RsaSsaPkcs1PrivateKey.class, CompatDispatcher.variantZero);
        publicKeyParser = new KeyFormat(RsaSsaPkcs1PublicKeyFormat.class, RsaSsaPkcs1PublicKey.class, ParserDispatcher.instance);
        int privateKeyTag = ConfigMessage3.typeTag;
        ForwardingArgs.register(ConfigMessage3.class);
        // The type URL names the key type by its exact string, so any change to its text changes
        // which keys it identifies.
        privateKeyTemplate = new PrivateKeyTemplate(4, RsaSsaPkcs1PrivateKey.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        int publicKeyTag = ProtoConfig.typeTag;
        ForwardingArgs.register(ProtoConfig.class);
        publicKeyTemplate = new PublicKeyTemplate(5, RsaSsaPkcs1PublicKey.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
        defaultParams = RsaParams.DEFAULT;
        formatVersion = 2;
    }
}
