package unnamed;

/** Compile-only stand-in for a signature-check configuration; only library cases use it. */
public class CertificateConfig {
    public String releaseCertificate() {
        return null;
    }

    public String debugCertificate() {
        return null;
    }
}
