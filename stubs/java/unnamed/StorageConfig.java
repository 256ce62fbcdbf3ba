package unnamed;

import java.util.Collection;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class StorageConfig {
    public StorageSettings settings;
    public boolean enabled;
    public boolean sharingEnabled;
    public Collection<StorageType> allowedTypes;
    public PackageSet allowedPackages;
    public PackageSet blockedPackages;
    public String dataDir;
    public String directory;
}
