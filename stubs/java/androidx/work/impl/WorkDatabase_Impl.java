package androidx.work.impl;

/** Compile-only stand-in for WorkManager's generated WorkDatabase_Impl; only library cases use it. */
public class WorkDatabase_Impl extends WorkDatabase {
}
