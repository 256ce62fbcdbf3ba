/*
 * Immutable record pairing a key class and a value class with a SchemaProvider.
 */
package unnamed;

public final class TypeConverterEntry {
  public final Class keyType;
  public final Class valueType;
  public final SchemaProvider converter;

  public TypeConverterEntry(Class keyType, Class valueType, SchemaProvider converter) {
    this.keyType = keyType;
    this.valueType = valueType;
    this.converter = converter;
  }
}
