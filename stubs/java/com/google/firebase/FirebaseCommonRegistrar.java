package com.google.firebase;

/**
 * Compile-only stand-in for a firebase-common internal (installer-name header). No job reaches it.
 */
public final class FirebaseCommonRegistrar {
    public static String a(String installerPackage) {
        throw new UnsupportedOperationException();
    }
}
