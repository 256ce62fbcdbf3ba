package unnamed;

import android.content.pm.PackageManager;
import java.util.List;

/** Compile-only stand-in for a package signature verifier; only library cases use it. */
public class SignatureVerifier {
    public static void verify(PackageManager packageManager, String packageName, List certificates, CompleterCallback callback) throws PackageManager.NameNotFoundException {
    }
}
