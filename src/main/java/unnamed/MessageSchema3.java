/*
 * Schema contract that merges, freezes, checks, reads, writes and hashes messages passed as plain
 * Object, and compares, sizes and creates their UnknownFields.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema3 {

  void merge(Object message, Object other);

  void makeImmutable(Object message);

  boolean isInitialized(Object message);

  void readFrom(Object message, Reader reader) throws IOException;

  void writeTo(Object message, Writer writer, ExtensionSink extensions) throws IOException;

  boolean unknownsEqual(UnknownFields unknown1, UnknownFields unknown2);

  int hashUnknowns(UnknownFields unknowns);

  int getSerializedSize(UnknownFields unknowns);

  UnknownFields newUnknowns();
}
