/*
 * Holds the key manager and key template for AES-GCM-SIV keys. Static initializers run in textual
 * order: KEY_MANAGER first, then the block that makes sure the format proto class is loaded, and
 * KEY_TEMPLATE last.
 */
package unnamed;

/** AesGcmSiv Key Registry for creating AesGcmSiv keys */
public abstract class AesGcmSivKeyRegistry {


  public static final KeyManagerWrapper KEY_MANAGER =
      new KeyManagerWrapper(AesGcmSivKeyProto.class, MacFunction.class, SerializationHelper.GCM_SIV);

  static {
    int fieldNumber = AesGcmSivFormatProto.FIELD_NUMBER;
    ProtoClasses.ensureLoaded(AesGcmSivFormatProto.class);
  }

  /**
   * Built after the static block has run, so the format proto class is already loaded by then.
   */
  public static final KeyTemplateInfo KEY_TEMPLATE =
      new KeyTemplateInfo(3, MacFunction.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
}
