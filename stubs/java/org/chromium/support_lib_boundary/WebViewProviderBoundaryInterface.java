package org.chromium.support_lib_boundary;

/** Compile-only stand-in for androidx.webkit's boundary interface (not served here); only library cases use it. */
public interface WebViewProviderBoundaryInterface {
}
