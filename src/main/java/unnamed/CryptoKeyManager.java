/*
 * Packs many unrelated callbacks into one class, where the kind byte set at construction picks the
 * behaviour. createCryptoInstance, parseKey and release switch on kind; the other methods ignore
 * it. The crypto methods convert between Tink-style key and parameter objects and their protobuf
 * bytes, checking the type URL first and accepting only version 0 keys. The other methods bind a
 * service interface over a binder, make a wrapped scheduled executor, rank a module's local and
 * remote versions, and stop, start or wake media components. Some interfaces are implemented more
 * than once under different kinds, so the kind decides which branch a shared instance takes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.KeyAgreement;

public final class CryptoKeyManager implements DigestFactory, KeyParser, KeySerializer, ParameterParser, ParameterSerializer, BinderAdapter, ModuleChecker, ExecutorProvider, ValueHolder, KeyDeriver, ResourceReleaser, ResourceFinalizer {
   /**
    * Shared instances cover kinds 0 to 5, 11, 21 and 22. Other kinds used by the switches, such as
    * 6 or 12 to 19, can only come from the public byte constructor.
    */
   public static final CryptoKeyManager TYPE_ZERO = new CryptoKeyManager((byte)0);
   public static final CryptoKeyManager TYPE_ONE = new CryptoKeyManager((byte)1);
   public static final CryptoKeyManager TYPE_TWO = new CryptoKeyManager((byte)2);
   public static final CryptoKeyManager TYPE_THREE = new CryptoKeyManager((byte)3);
   public static final CryptoKeyManager TYPE_FOUR = new CryptoKeyManager((byte)4);
   public static final CryptoKeyManager TYPE_FIVE = new CryptoKeyManager((byte)5);
   /**
    * Fixed for the life of the instance. It picks the branch in createCryptoInstance (6 or not),
    * parseKey (3 or not) and release (9, 12 to 19, 21 or the default).
    */
   public final byte kind;
   public static final CryptoKeyManager TYPE_ELEVEN = new CryptoKeyManager((byte)11);
   public static final CryptoKeyManager TYPE_TWENTY_ONE = new CryptoKeyManager((byte)21);
   public static final CryptoKeyManager TYPE_TWENTY_TWO = new CryptoKeyManager((byte)22);

   public CryptoKeyManager(byte kind) {
      this.kind = kind;
   }

   /**
    * Both arguments are ignored. Every instance built this way has kind 9, which release treats as
    * a Startable to stop.
    */
   public CryptoKeyManager(int first, int second) {
      this.kind = 9;
   }

   /**
    * The host is ignored. Kind 10 matches no case, so these instances take the default branch of
    * every switch: MessageDigest, PSS public key parsing and the track wakeup path.
    */
   public CryptoKeyManager(PlaybackHost host) {
      this.kind = 10;
   }

   @Override
   public final Object asInterface(IBinder binder) {
      int version = HsdpServiceStub.VERSION;
      if (binder == null) {
         return null;
      }

      IInterface local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
      if (local instanceof HsdpService) {
         return (HsdpService)local;
      }

      return new BinderServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", (byte)2);
   }

   @Override
   public final Object get() {
      Object executors = SharedExecutors.INSTANCE;
      ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(ThreadFactories.DEFAULT);
      if (service instanceof WrappedScheduledExecutor) {
         return (WrappedScheduledExecutor)service;
      }

      return new WrappedScheduledExecutor(service);
   }

   @Override
   public final ModuleSelection checkModuleAvailability(Context context, String moduleId, ModuleVersionSource versions) {
      ModuleSelection selection = new ModuleSelection();
      int local = selection.localVersion = versions.getLocalVersion(context, moduleId);
      int preference = 1;
      int comparedLocal = 0;
      int remote;
      // The flag passed to getRemoteVersion is true only when no local version was found.
      if (local != 0) {
         remote = versions.getRemoteVersion(context, moduleId, false);
         selection.remoteVersion = remote;
      } else {
         remote = versions.getRemoteVersion(context, moduleId, true);
         selection.remoteVersion = remote;
      }

      int storedLocal = selection.localVersion;
      // When both versions are zero, the method returns early with preference 0.
      if (storedLocal == 0) {
         if (remote == 0) {
            preference = 0;
            selection.preference = preference;
            return selection;
         }
      } else {
         comparedLocal = storedLocal;
      }

      // comparedLocal stays 0 when there is no local version, so any positive remote version keeps
      // preference 1. Equal nonzero versions, such as 7 and 7, give -1.
      if (comparedLocal >= remote) {
         preference = -1;
      }

      selection.preference = preference;
      return selection;
   }

   @Override
   public final Object createCryptoInstance(String algorithm, Provider provider) {
      try {
         switch (this.kind) {
            case 6:
               return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            default:
               return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final SerializedKey serializePrivateKey(KeyObject key) throws GeneralSecurityException {
      Pkcs1PrivateKey privateKey = (Pkcs1PrivateKey)key;
      TypeUrlBytes typeUrlBytes = Pkcs1ProtoSerialization.TYPE_URL;
      ApiResult builder = ConfigMessage3.newBuilder();
      // copyOnWrite comes before every setter on builder.instance, the protobuf-lite way to mutate
      // a builder's message.
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).clearMode(0);
      PublicKeyProto publicKeyProto = Pkcs1ProtoSerialization.toPublicKeyProto(privateKey.publicKey);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setSettings(publicKeyProto);
      // Each BigInteger is converted to big-endian bytes, and the whole array is passed to
      // ByteKey.copyFrom before it is set.
      byte[] exponentBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.privateExponent.value);
      ByteKeyBuilder empty = ByteKey.EMPTY;
      ByteKeyBuilder exponent = ByteKey.copyFrom(exponentBytes, 0, exponentBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setNameBytes(exponent);
      byte[] primePBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.primeP.value);
      ByteKeyBuilder primeP = ByteKey.copyFrom(primePBytes, 0, primePBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setValueBytes(primeP);
      byte[] primeQBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.primeQ.value);
      ByteKeyBuilder primeQ = ByteKey.copyFrom(primeQBytes, 0, primeQBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setUrlBytes(primeQ);
      byte[] exponentPBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.primeExponentP.value);
      ByteKeyBuilder exponentP = ByteKey.copyFrom(exponentPBytes, 0, exponentPBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setTagBytes(exponentP);
      byte[] exponentQBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.primeExponentQ.value);
      ByteKeyBuilder exponentQ = ByteKey.copyFrom(exponentQBytes, 0, exponentQBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setLabelBytes(exponentQ);
      byte[] coefficientBytes = BundleUtils.toBigEndianBytes((BigInteger)privateKey.crtCoefficient.value);
      ByteKeyBuilder coefficient = ByteKey.copyFrom(coefficientBytes, 0, coefficientBytes.length);
      builder.copyOnWrite();
      ((ConfigMessage3)builder.instance).setDataBytes(coefficient);
      // build finishes the message, and toByteString gives the key bytes that the serialized key
      // carries.
      ByteKeyBuilder keyBytes = ((ConfigMessage3)builder.build()).toByteString();
      KeyMaterialKind materialKind = KeyMaterialKind.ASYMMETRIC_PRIVATE;
      Pkcs1PublicKey publicKey = privateKey.publicKey;
      return SerializedKey.create("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", keyBytes, materialKind, Pkcs1ProtoSerialization.toOutputPrefix(publicKey.parameters.variant), publicKey.idRequirement);
   }

   @Override
   public final KeyObject parseKey(SerializedKey serialized) throws GeneralSecurityException {
      byte kind = this.kind;
      KeyObject key = null;
      switch (kind) {
         case 3: {
            TypeUrlBytes typeUrlBytes = EdProtoSerialization.TYPE_URL;
            String typeUrl = (String)serialized.typeUrl;
            if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
               try {
                  if (false) {
                     throw (InvalidProtoException)null;
                  }

                  ByteKey value = (ByteKey)serialized.value;
                  ExtensionLookup lookup = ExtensionLookup.DEFAULT;
                  int runtimeVersion = ProtoRuntime.VERSION;
                  EdPrivateKeyProto proto = EdPrivateKeyProto.parseFrom(value, ExtensionLookup.EMPTY);
                  // Both the private key proto and the public key inside it must be version 0; any
                  // other version throws GeneralSecurityException.
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }

                  EdPublicKeyProto publicProto = proto.getPublicKey();
                  if (publicProto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }

                  // The public key is built from the variant mapped from the output prefix, a copy
                  // of its raw bytes and the serialized ID requirement. The private bytes are
                  // copied into a secret holder and paired with that public key.
                  EdPublicKey publicKey = EdPublicKey.create(EdProtoSerialization.toVariant((OutputPrefix)serialized.outputPrefixType), BytesUtil.copyOf(publicProto.getKeyValue().toByteArray()), (Integer)serialized.idRequirement);
                  byte[] privateBytes = proto.getKeyValue().toByteArray();
                  key = EdPrivateKey.create(publicKey, new SecretBytesHolder(BytesUtil.copyOf(privateBytes), (byte)18));
               } catch (InvalidProtoException e) {
                  Logger3.fail("Parsing Ed25519PrivateKey failed");
               }
            } else {
               Log2.fail("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ".concat(String.valueOf(typeUrl)));
            }

            return key;
         }
         default: {
            TypeUrlBytes typeUrlBytes = PssProtoSerialization.TYPE_URL;
            String typeUrl = (String)serialized.typeUrl;
            if (typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey")) {
               try {
                  if (false) {
                     throw (InvalidProtoException)null;
                  }

                  ByteKey value = (ByteKey)serialized.value;
                  ExtensionLookup lookup = ExtensionLookup.DEFAULT;
                  int runtimeVersion = ProtoRuntime.VERSION;
                  PssPublicKeyProto proto = PssPublicKeyProto.parseFrom(value, ExtensionLookup.EMPTY);
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }

                  byte[] modulusBytes = proto.getModulus().toByteArray();
                  // The modulus and exponent are read as unsigned (signum 1), so a leading zero
                  // byte does not change their value. The modulus bit length becomes the modulus
                  // size; for example, 256 bytes with the top bit set give 2048.
                  BigInteger modulus = new BigInteger(1, modulusBytes);
                  int bitLength = modulus.bitLength();
                  BigInteger defaultExponent = PssParameters.F4;
                  PssParametersBuilder builder = new PssParametersBuilder();
                  EnumMapper hashTypes = PssProtoSerialization.HASH_TYPES;
                  // The signature and MGF1 hash enums are both mapped through the same HASH_TYPES
                  // table.
                  builder.sigHash = (HashAlgorithm)hashTypes.fromProto(proto.getParams().getSigHash());
                  builder.mgf1Hash = (HashAlgorithm)hashTypes.fromProto(proto.getParams().getMgf1Hash());
                  byte[] exponentBytes = proto.getExponent().toByteArray();
                  builder.publicExponent = new BigInteger(1, exponentBytes);
                  builder.setModulusSize(bitLength);
                  builder.setSaltLength(proto.getParams().getSaltLength());
                  builder.variant = PssProtoSerialization.toVariant((OutputPrefix)serialized.outputPrefixType);
                  PssParameters parameters = builder.build();
                  // A QuranDatabase of kind 21 serves as the key assembler. Its parameters,
                  // modulus and ID requirement are all set before buildKey is called.
                  QuranDatabase assembler = new QuranDatabase((byte)21, false);
                  assembler.parameters = parameters;
                  assembler.modulus = modulus;
                  assembler.idRequirement = (Integer)serialized.idRequirement;
                  key = assembler.buildKey();
               } catch (InvalidProtoException | IllegalArgumentException e) {
                  Logger3.fail("Parsing RsaSsaPssPublicKey failed");
               }
            } else {
               Log2.fail("Wrong type URL in call to RsaSsaPssProtoSerialization.parsePublicKey: ".concat(String.valueOf(typeUrl)));
            }

            return key;
         }
      }
   }

   @Override
   public final Object deriveKey(KeyObject key) throws GeneralSecurityException {
      SerializedKey serialized = ((LegacyKeyFormat)key).serialization;
      KeyFormatData format = (KeyFormatData)KeyManagerRegistry.GLOBAL.getManager(KeyFormatData.class, (String)serialized.typeUrl).parseFormat((ByteKey)serialized.value);
      OutputPrefix prefix;
      // legacy keys carry an extra zero byte after the payload
      return new LegacyKeyData(format, IpcConstants2.prefixFor(prefix = (OutputPrefix)serialized.outputPrefixType, (Integer)serialized.idRequirement).toBytes(), prefix != OutputPrefix.LEGACY ? new byte[0] : new byte[]{0});
   }

   @Override
   public final KeyParameters parseParameters(MatchPair serialized) throws GeneralSecurityException {
      TypeUrlBytes typeUrlBytes = EcdsaSerialization.TYPE_URL;
      String typeUrl = (String)serialized.typeUrl;
      if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
         EcdsaKeyFormatProto format;
         try {
            if (false) {
               throw (InvalidProtoException)null;
            }

            ByteKey value = (ByteKey)serialized.value;
            ExtensionLookup lookup = ExtensionLookup.DEFAULT;
            int runtimeVersion = ProtoRuntime.VERSION;
            format = EcdsaKeyFormatProto.parseFrom(value, ExtensionLookup.EMPTY);
         } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e);
         }

         ParametersBuilder builder = new ParametersBuilder((byte)22);
         builder.hashType = EcdsaSerialization.toHashType(format.getParams().getHashType());
         builder.curve = EcdsaSerialization.toCurve(format.getParams().getCurve());
         builder.encoding = EcdsaSerialization.toEncoding(format.getParams().getEncoding());
         builder.variant = EcdsaSerialization.toVariant((OutputPrefix)serialized.outputPrefixType);
         return builder.build();
      }

      Log2.fail("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
      return null;
   }

   @Override
   public final MatchPair serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
      EcdsaParams ecdsa = (EcdsaParams)parameters;
      TypeUrlBytes typeUrlBytes = EcdsaSerialization.TYPE_URL;
      OutputPrefix prefix = EcdsaSerialization.toOutputPrefix(ecdsa.variant);
      ApiResult builder = EcdsaKeyFormatProto.newBuilder();
      EcdsaParamsProto paramsProto = EcdsaSerialization.toParamsProto(ecdsa);
      builder.copyOnWrite();
      ((EcdsaKeyFormatProto)builder.instance).setParams(paramsProto);
      return MatchPair.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", prefix, ((EcdsaKeyFormatProto)builder.build()).toByteString());
   }

   @Override
   public final void release(Object resource) {
      switch (this.kind) {
         case 9: {
            Startable startable = (Startable)resource;
            int mode = PlaybackHost.DEFAULT_MODE;
            startable.stop();
            return;
         }
         case 12: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 13: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 14: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 15: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 16: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 17: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 18: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 19: {
            MediaComponent component = (MediaComponent)resource;
            return;
         }
         case 21: {
            // Nothing is posted when the sink has no listener or the dispatcher has no handler.
            // The posted runnable carries the dispatcher and a kind-20 sink event, so delivery
            // happens on the handler's thread rather than the caller's.
            SinkListener listener = ((TrackHandle)resource).sink.listener;
            if (listener != null) {
               SinkEvent event = new SinkEvent((byte)20);
               EventDispatcher dispatcher = ((TrackRenderer)listener.owner).eventDispatcher;
               Handler handler = (Handler)dispatcher.handler;
               if (handler != null) {
                  handler.post(new DispatchRunnable(dispatcher, event, (byte)1));
               }
            }

            return;
         }
         default: {
            TrackHandle handle = (TrackHandle)resource;
            TrackSink sink = handle.sink;
            // A handle that is no longer the sink's active handle is ignored. The wakeup listener
            // runs only when a listener exists, the sink is active and the renderer has a wakeup
            // listener.
            if (handle == sink.activeHandle) {
               SinkListener listener = sink.listener;
               if (listener != null && sink.active) {
                  WakeupListener wakeupListener = ((TrackRenderer)listener.owner).wakeupListener;
                  if (wakeupListener != null) {
                     wakeupListener.onWakeup();
                  }
               }
            }

            return;
         }
      }
   }

   @Override
   public final void finalizeResource(Object resource, SparseBoolFlags flags) {
      ((Startable)resource).start();
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to a type variable is erased, so no ClassCastException can occur, and the throw
      // always leaves the method. The RuntimeException return type lets callers write throw
      // sneakyThrow(...) so their code paths still end in a throw.
      throw (T)thrown;
   }
}
