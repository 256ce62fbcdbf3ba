package com.google.android.gms.ads.internal.overlay;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached overlay case names it. */
public final class AdOverlayInfoParcel {
}
