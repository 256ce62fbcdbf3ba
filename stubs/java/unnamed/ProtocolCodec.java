package unnamed;

import java.io.Serializable;

/** Compile-only stand-in for a library event listener; only library cases use it. */
public interface ProtocolCodec {
    void onEvent(int eventType, Serializable data);
}
