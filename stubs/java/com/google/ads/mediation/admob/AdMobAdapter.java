package com.google.ads.mediation.admob;

/** Compile-only stand-in for the AdMob mediation adapter (ads are not rebuilt); only library cases use it. */
public class AdMobAdapter {
}
