/*
 * Gathers many small callback interfaces into one class whose byte kind, fixed at construction,
 * picks the branch in serializeKey and dispatchEvent; the other methods ignore it. The shared
 * variant instances carry kinds 0 to 5, 21 and 22, and the other constructors set 9, 10 or 8
 * whatever their argument. The kind-free methods parse and serialize Tink key and parameter
 * protos, build an RSA signer and check it with a test signature, send one binder request to an
 * app-set service, and wrap a few platform lookups. Checked exceptions from accept and
 * getSignature surface unchanged through sneakyRethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Objects;

public class CompatDispatcher implements DigestFactory, ParameterSerializer, KeyParser, KeySerializer, ParameterParser, BinderProxy, ExecutorProvider, ProviderFactory, ClassFactory {
    /**
     * Shared instances whose kind is the byte passed in; only kind 1 takes the ECDSA branch of
     * serializeKey and only kind 21 the progress branch of dispatchEvent, so the rest use the
     * default branches.
     */
    public static final CompatDispatcher variantZero = new CompatDispatcher((byte) 0);
    public static final CompatDispatcher variantOne = new CompatDispatcher((byte) 1);
    public static final CompatDispatcher variantTwo = new CompatDispatcher((byte) 2);
    public static final CompatDispatcher variantThree = new CompatDispatcher((byte) 3);
    public static final CompatDispatcher variantFour = new CompatDispatcher((byte) 4);
    public static final CompatDispatcher variantFive = new CompatDispatcher((byte) 5);
    public static final CompatDispatcher variantTwentyOne = new CompatDispatcher((byte) 21);
    public static final CompatDispatcher variantTwentyTwo = new CompatDispatcher((byte) 22);
    public final byte kind;

    /**
     * The marker is ignored; kind 9 makes dispatchEvent stop its target.
     */
    public CompatDispatcher(int marker) {
        this.kind = 9;
    }

    public CompatDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The source is ignored; kind 10 has no case of its own, so dispatchEvent takes its default
     * branch.
     */
    public CompatDispatcher(SessionSource source) {
        this.kind = 10;
    }

    /**
     * The flag is ignored; kind 8 makes dispatchEvent start its target.
     */
    public CompatDispatcher(boolean flag) {
        this.kind = 8;
    }

    public void attachActivity(Activity activity) {
    }

    /**
     * Returns 0 whatever the manager holds, since the manager is never queried.
     */
    public int readAudioState(AudioManager manager) {
        return 0;
    }

    /**
     * Looks up the telephony service by its "phone" name, casts it, and returns its current
     * network type code.
     */
    public int getNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    @Override
    public final boolean supports(Class cls) {
        return false;
    }

    @Override
    public final UnsupportedOperation createUnsupported(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Returns the shared WebView cookie manager, or null when the process runs as UID 0 or 1000 or
     * when getInstance throws, so every caller must handle null.
     */
    public static CookieManager getCookieManager() {
        ComponentRegistry component = ComponentRegistry.INSTANCE;
        ComponentHandle handle = component.handle;
        int uid = android.os.Process.myUid();
        // UIDs 0 and 1000 are the root and system users.
        if (uid == 0 || uid == 1000) {
            return null;
        } else {
            try {
                return CookieManager.getInstance();
            } catch (Throwable e) {
                int level = Logger.level;
                // Any throwable, errors included, is logged and also sent to the crash reporter
                // under this method's tag before null is returned.
                Logger.logErrorThrowable("Failed to obtain CookieManager.", e);
                component.crashReporter.report("ApiLevelUtil.getCookieManager", e);
                return null;
            }
        }
    }

    @Override
    public final void accept(Object client, Object result) {
        try {
            AppSetClient appSetClient = (AppSetClient) client;
            ResultHolder resultHolder = (ResultHolder) result;
            AppSetServiceProxy service = (AppSetServiceProxy) appSetClient.getServiceBinder();
            StubCallback callback = new StubCallback(resultHolder);
            Parcel data = Parcel.obtain();
            // The remote stub compares this token with its own descriptor and refuses the call
            // when they differ.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int version = ParcelVersion.version;
            data.writeInt(1);
            // A header block is opened and closed at once, so the request body holds no fields;
            // endHeader is given the value beginHeader returned.
            int header = ParcelUtil.beginHeader(data, 20293);
            ParcelUtil.endHeader(data, header);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.binder.transact(1, data, reply, 0);
                // Rethrows in this process any exception the service wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether or not the transaction threw, and
                // neither may be touched afterwards.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    @Override
    public final Object getSignature(String algorithm, Provider provider) {
        try {
            // A null provider means the default provider lookup; a missing algorithm or provider
            // escapes as its checked exception through sneakyRethrow.
            return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    @Override
    public final KeyData serializeKey(CryptoKey key) throws GeneralSecurityException {
        // Kind 1 expects an ECDSA public key; every other kind casts the key to FontFamily and
        // writes an RSA-SSA-PSS private key, so a key of the other type raises ClassCastException.
        switch (this.kind) {
            case 1:
                EcdsaPublicKey publicKey = (EcdsaPublicKey) key;
                // Uses the TINK output prefix and the proto built from the key's parameters; the
                // fourth argument is EcdsaSupport.encode of the parameters' x field and the last
                // is the key's version.
                return KeyData.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", EcdsaSupport.params(publicKey).toProto(), OutputPrefixType.TINK, EcdsaSupport.encode(publicKey.params.x), publicKey.version);
            default:
                FontFamily privateKey = (FontFamily) key;
                ProtoRegistry registry = EcdsaProtoUtil.REGISTRY;
                ForwardingBase builder = RsaPrivateKeyProto.newBuilder();
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setVersion(0);
                ProtoParams params = EcdsaProtoUtil.toProto(privateKey.owner);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setParams(params);
                // Each number is read from a FontFamily field as a BigInteger, turned into bytes
                // by BundleUtils.toUnsignedBytes and copied whole into a ByteKey: italic is the
                // modulus, regular the public exponent, bold the private exponent, boldItalic p,
                // light q and medium the value for setPrimeExpP.
                byte[] bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.italic.value);
                ByteKeyBuilder empty = ByteKey.EMPTY;
                ByteKeyBuilder modulus = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setModulus(modulus);
                bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.regular.value);
                ByteKeyBuilder publicExponent = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setPublicExponent(publicExponent);
                bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.bold.value);
                ByteKeyBuilder privateExponent = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setPrivateExponent(privateExponent);
                bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.boldItalic.value);
                ByteKeyBuilder primeP = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setPrimeP(primeP);
                bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.light.value);
                ByteKeyBuilder primeQ = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setPrimeQ(primeQ);
                bytes = BundleUtils.toUnsignedBytes((BigInteger) privateKey.medium.value);
                ByteKeyBuilder primeExpP = ByteKey.copyFrom(bytes, 0, bytes.length);
                builder.clear();
                ((RsaPrivateKeyProto) builder.instance).setPrimeExpP(primeExpP);
                ByteKeyBuilder serialized = ((RsaPrivateKeyProto) builder.build()).toByteKey();
                OutputPrefixType prefixType = OutputPrefixType.RAW;
                PssPublicKey owner = privateKey.owner;
                // The RSA key goes out with the RAW prefix type, while the owner's variant is
                // encoded into the fourth argument and its version into the last.
                return KeyData.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", serialized, prefixType, EcdsaProtoUtil.encode(owner.parameters.variant), owner.version);
        }
    }

    @Override
    public final CryptoKey parsePrivateKey(KeyData serialization) throws GeneralSecurityException {
        ProtoRegistry registry = RsaSsaPkcs1Util.REGISTRY;
        String typeUrl = (String) serialization.typeUrl;
        // A wrong type URL only logs a warning and returns null, so callers must check for null
        // rather than catch an exception.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
            Check.logWarning("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parsePrivateKey: ".concat(String.valueOf(typeUrl)));
            return null;
        } else {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                ByteKey value = (ByteKey) serialization.value;
                ExtensionRegistry emptyRegistry = ExtensionRegistry.EMPTY;
                int flags = ParseFlags.DEFAULT;
                Pkcs1PrivateKeyProto proto = Pkcs1PrivateKeyProto.parseFrom(value, ExtensionRegistry.GLOBAL);
                // Both the key proto and its embedded public key proto must report 0, or the key
                // is rejected.
                if (proto.getMode() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                Pkcs1PublicKeyProto settings = proto.getSettings();
                if (settings.getFlags() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                byte[] modulusBytes = settings.getKeyA().toBytes();
                // The sign argument 1 reads the bytes as an unsigned big-endian number, so bytes
                // 0x01 0x00 0x01 give 65537 rather than a negative value.
                BigInteger modulus = new BigInteger(1, modulusBytes);
                // The size comes from the value, not the byte count: 256 bytes with a leading 0x00
                // give at most 2040 bits.
                int modulusSize = modulus.bitLength();
                byte[] exponentBytes = settings.getKeyB().toBytes();
                BigInteger exponent = new BigInteger(1, exponentBytes);
                BigInteger defaultExponent = RsaParams.DEFAULT_EXPONENT;
                RsaParamsBuilder paramsBuilder = new RsaParamsBuilder();
                paramsBuilder.hashType = (HashType) RsaSsaPkcs1Util.HASH_REGISTRY.get(settings.getParams().getNumber());
                paramsBuilder.exponent = exponent;
                paramsBuilder.setModulusSizeInBits(modulusSize);
                paramsBuilder.variant = RsaSsaPkcs1Util.variantOf((OutputPrefix) serialization.outputPrefix);
                RsaParams params = paramsBuilder.build();
                // A MatchPair of kind 21 acts as the public key builder: first holds the
                // parameters, second the modulus and third the key id.
                MatchPair publicKeyBuilder = new MatchPair((byte) 21);
                publicKeyBuilder.first = params;
                publicKeyBuilder.second = modulus;
                publicKeyBuilder.third = (Integer) serialization.keyId;
                RsaPublicKeyHolder publicKey = publicKeyBuilder.build();
                RsaBuilder keyBuilder = new RsaBuilder((byte) 9);
                keyBuilder.publicKey = publicKey;
                // Secret fields map as keyA to p, keyB to q, value to d, url to dp, tag to dq and
                // data to qInv, each wrapped by RsaSsaPkcs1Util.toSecret.
                SecretValue p = RsaSsaPkcs1Util.toSecret(proto.getKeyA());
                SecretValue q = RsaSsaPkcs1Util.toSecret(proto.getKeyB());
                keyBuilder.p = p;
                keyBuilder.q = q;
                keyBuilder.d = RsaSsaPkcs1Util.toSecret(proto.getValueBytes());
                SecretValue dp = RsaSsaPkcs1Util.toSecret(proto.getUrlBytes());
                SecretValue dq = RsaSsaPkcs1Util.toSecret(proto.getTagBytes());
                keyBuilder.dp = dp;
                keyBuilder.dq = dq;
                keyBuilder.qInv = RsaSsaPkcs1Util.toSecret(proto.getDataBytes());
                return keyBuilder.build();
            } catch (ProtoParseException | IllegalArgumentException e) {
                ErrorLog.report("Parsing RsaSsaPkcs1PrivateKey failed");
                throw new GeneralSecurityException("Parsing RsaSsaPkcs1PrivateKey failed", e);
            }
        }
    }

    @Override
    public final void dispatchEvent(Object target) {
        EventTarget eventTarget;
        switch (this.kind) {
            case 8:
                Startable started = (Startable) target;
                started.start();
                break;
            case 9:
                Startable stopped = (Startable) target;
                int flags = ConstantsHolder.DEFAULT_FLAGS;
                stopped.stop();
                break;
            // Kinds 11 to 18 do nothing beyond the cast, which throws ClassCastException for a
            // target of another type.
            case 11:
                eventTarget = (EventTarget) target;
                break;
            case 12:
                eventTarget = (EventTarget) target;
                break;
            case 13:
                eventTarget = (EventTarget) target;
                break;
            case 14:
                eventTarget = (EventTarget) target;
                break;
            case 15:
                eventTarget = (EventTarget) target;
                break;
            case 16:
                eventTarget = (EventTarget) target;
                break;
            case 17:
                eventTarget = (EventTarget) target;
                break;
            case 18:
                eventTarget = (EventTarget) target;
                break;
            case 21: {
                ProgressTarget progressTarget = (ProgressTarget) target;
                ProgressState state = progressTarget.state;
                // Acts only while this target is the state's owner and a listener is set; any
                // other target sends nothing.
                if (progressTarget == state.owner && state.listener != null) {
                    Recycler recycler = state.recycler;
                    int frameSize = recycler.frameSize;
                    long durationUs;
                    // A frame size of -1 skips the frame count and takes the marker duration
                    // below.
                    if (frameSize != -1) {
                        // Frames are the recycler format's bytes divided by the frame size, e.g.
                        // 17640 bytes at 4 bytes per frame give 4410 frames, which TimeUtil turns
                        // into a duration using the track's sample rate.
                        long frames = ((FormatInfo) recycler.format).bytes / frameSize;
                        AudioOutput renderer = state.renderer;
                        renderer.getClass();
                        durationUs = TimeUtil.sampleCountToDuration(renderer.track.getSampleRate(), frames);
                    } else {
                        // This is Long.MIN_VALUE + 1, and it still goes through usToMs like any
                        // other duration.
                        durationUs = -9223372036854775807L;
                    }

                    long lastUpdateTime = state.lastUpdateTime;
                    long elapsedMs = SystemClock.elapsedRealtime() - lastUpdateTime;
                    EventDispatcher listener = state.listener;
                    int bytes = ((FormatInfo) state.recycler.format).bytes;
                    EventListenerHolder holder = ((EventOwner) listener.owner).eventListener;
                    long durationMs = TimeUtil.usToMs(durationUs);
                    Handler handler = (Handler) holder.handler;
                    // Without a handler the update is dropped; otherwise it runs later on the
                    // handler's thread with the byte count, converted duration and elapsed
                    // milliseconds.
                    if (handler != null) {
                        handler.post(new PositionUpdate(holder, bytes, durationMs, elapsedMs));
                    }
                }
                break;
            }
            // Every kind without a case, including 0 to 5, 10 and 22, lands here and needs a
            // SessionHolder target.
            default: {
                SessionHolder sessionHolder = (SessionHolder) target;
                EventDispatcher listener = sessionHolder.session.listener;
                if (listener != null) {
                    Object lock = ((EventOwner) listener.owner).lock;
                    // The empty block only acquires and releases the owner's lock, so this call
                    // waits until any thread holding it lets go.
                    synchronized (lock) {
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object sign(CryptoKey key) throws GeneralSecurityException {
        RsaPrivateKeyData privateKeyData = (RsaPrivateKeyData) key;
        int platformLevel = PlatformSupport.level;
        if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            Integer apiLevel = !Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                    : Integer.valueOf(Build.VERSION.SDK_INT);
            apiLevel.getClass();
        }
        RsaPublicKeyHolder publicKeyHolder = privateKeyData.publicKey;
        RsaParams rsaParams = publicKeyHolder.params;

        // With no provider, the key factory and later the signature engine come from
        // EngineFactories instead, and the RSA factory from DefaultRsaFactory.
        Provider provider = Providers.getProvider();
        KeyFactory keyFactory;
        if (provider != null) {
            keyFactory = KeyFactory.getInstance("RSA", provider);
        } else {
            keyFactory = (KeyFactory) EngineFactories.keyFactory.delegate.getInstance("RSA");
        }
        // The spec takes values in the order modulus, public exponent, private exponent, p, q, dp,
        // dq, qInv; swapping any pair yields a different key.
        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(
                new RSAPrivateCrtKeySpec(
                        publicKeyHolder.modulus,
                        rsaParams.exponent,
                        (BigInteger) privateKeyData.privateExponent.value,
                        (BigInteger) privateKeyData.p.value,
                        (BigInteger) privateKeyData.q.value,
                        (BigInteger) privateKeyData.dp.value,
                        (BigInteger) privateKeyData.dq.value,
                        (BigInteger) privateKeyData.qInv.value
                )
        );

        RsaFactory rsaFactory;
        if (provider != null) {
            rsaFactory = JceRsaFactory.create(publicKeyHolder, provider);
        } else {
            rsaFactory = DefaultRsaFactory.create(publicKeyHolder);
        }

        RsaSignature rsaSignature = new RsaSignature(
                privateKey,
                rsaParams.hash,
                publicKeyHolder.keyId.toBytes(),
                rsaParams.variant != SignatureVariant.LEGACY ? RsaSignature.PSS : RsaSignature.PKCS1,
                rsaFactory,
                provider
        );

        Provider signatureProvider = rsaSignature.provider;
        String algorithm = rsaSignature.algorithm;
        Signature signatureEngine;
        if (signatureProvider != null) {
            signatureEngine = Signature.getInstance(algorithm, signatureProvider);
        } else {
            signatureEngine = (Signature) EngineFactories.signature.delegate.getInstance(algorithm);
        }

        signatureEngine.initSign(rsaSignature.key);
        byte[] message = RsaSignature.MESSAGE;
        // The test signature covers MESSAGE followed by the suffix when it is not empty.
        signatureEngine.update(message);
        byte[] suffix = rsaSignature.suffix;
        if (suffix.length > 0) {
            signatureEngine.update(suffix);
        }
        byte[] signature = signatureEngine.sign();
        byte[] prefix = rsaSignature.prefix;
        // A non-empty prefix is prepended, e.g. a 5-byte prefix and a 256-byte signature give 261
        // bytes.
        byte[] output = prefix.length > 0 ? ByteArrays.concat(prefix, signature) : signature;

        // Check the freshly computed signature before handing out the signer.
        try {
            // verify throws on a mismatch; the error is logged and rethrown, so no signer is
            // returned.
            rsaSignature.verifier.verify(output, message);
            return rsaSignature;
        } catch (GeneralSecurityException e) {
            LogHelper.logError("RSA signature computation error", e);
            throw e;
        }
    }

    /**
     * Casts to a type variable that erases to Throwable, so the original exception is thrown as
     * is; callers write throw sneakyRethrow(e) so the statement ends the branch, though the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final ParametersHolder parseParameters(MatchPair serialization) throws GeneralSecurityException {
        ProtoRegistry registry = Ed25519Util.REGISTRY;
        String typeUrl = (String) serialization.second;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            Check.logWarning("Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
            return null;
        } else {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                ByteKey value = (ByteKey) serialization.first;
                ExtensionRegistry emptyRegistry = ExtensionRegistry.EMPTY;
                int flags = ParseFlags.DEFAULT;
                // The parsed proto is used only for this version check.
                if (Ed25519Proto.parseFrom(value, ExtensionRegistry.GLOBAL).getMode() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing Ed25519Parameters failed: ", e);
            }

            Ed25519Variant variant = Ed25519Util.variantOf((OutputPrefix) serialization.third);
            return new Ed25519Parameters(variant);
        }
    }

    @Override
    public final MatchPair serializeParameters(ParametersHolder parameters) throws GeneralSecurityException {
        Ed25519Parameters ed25519Parameters = (Ed25519Parameters) parameters;
        ProtoRegistry registry = Ed25519Util.REGISTRY;
        return MatchPair.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", Ed25519Util.serializeVariant(ed25519Parameters.variant), Ed25519Proto.getDefaultInstance().toByteKey());
    }
}
