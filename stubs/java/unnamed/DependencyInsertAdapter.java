package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/** Compile-only stand-in for WorkManager's DependencyDao insert adapter; only library cases use it. */
public class DependencyInsertAdapter {
    public DependencyInsertAdapter(WorkDatabase_Impl database, byte kind) {
    }
}
