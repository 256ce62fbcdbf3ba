package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** One surah of one reciter in the downloader: its status and how many of its files are on disk. */
public final class DownloadItem {
    public final int reciterId;
    public final TrackInfo info;
    public volatile DownloadStatus status = DownloadStatus.NOT_DOWNLOADED;
    public final AtomicInteger downloadedCount = new AtomicInteger(0);

    public DownloadItem(int reciterId, TrackInfo info) {
        this.reciterId = reciterId;
        this.info = info;
    }
}
