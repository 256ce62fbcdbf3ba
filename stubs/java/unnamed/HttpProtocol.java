package unnamed;

/** Compile-only stand-in for OkHttp's Protocol; only library cases use it. */
public enum HttpProtocol {
    HTTP_1_0, HTTP_1_1, H2_PRIOR_KNOWLEDGE, HTTP_2, SPDY_3, QUIC, HTTP_3
}
