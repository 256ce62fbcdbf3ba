package unnamed;

import java.util.List;

/** Compile-only stand-in for OkHttp's Dns; only library cases use it. */
public interface DnsResolver {
    List lookup(String hostname);
}
