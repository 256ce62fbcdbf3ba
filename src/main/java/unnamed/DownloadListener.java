package unnamed;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

/** A downloader screen listening to a reciter's downloads. */
public final class DownloadListener {
    public final AudioDownloaderActivity activity;

    public DownloadListener(AudioDownloaderActivity activity) {
        this.activity = activity;
    }
}
