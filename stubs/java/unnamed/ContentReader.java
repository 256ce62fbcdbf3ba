package unnamed;

import java.lang.reflect.Constructor;

/** Compile-only stand-in for media3's extension loader; only library cases use it. */
public interface ContentReader {
    Constructor getMidiConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
