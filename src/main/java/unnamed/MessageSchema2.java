/*
 * Declares operations that take the message as an argument: creating, freezing, merging, checking,
 * comparing, hashing, sizing, and reading or writing a message through byte arrays, readers and
 * writers.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2 {
    cu2 newInstance();

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    boolean isInitialized(Object message);

    void writeTo(Object message, MessageWriter writer) throws IOException;

    void parseFrom(Object message, byte[] data, int offset, int limit, DecodeContext context);

    boolean equals(cu2 message, cu2 other);

    int hashCode(cu2 message);

    void readFrom(Object message, MessageReader reader, ExtensionLookup extensions) throws IOException;

    int getSerializedSize(cu2 message);
}
