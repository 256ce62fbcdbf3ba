package unnamed;

/** Whether the audio downloader is working through its queue or has been stopped. */
public enum DownloadState {
    DOWNLOADING,
    STOP
}
