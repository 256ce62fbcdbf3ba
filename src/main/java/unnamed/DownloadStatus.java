package unnamed;

/** Where a surah's download stands; the first two show a progress bar. */
public enum DownloadStatus {
    DOWNLOAD_QUEUED,
    DOWNLOADING,
    NOT_DOWNLOADED,
    DOWNLOADED
}
