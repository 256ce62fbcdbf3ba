package unnamed;

/** Intent actions of the audio downloader service; extras "ruid" (reciter) and "tuid" (surah). */
public final class ServiceActions {
    public static final String START_DOWNLOAD = "com.taldario.arabicbanglaquran.download.START_DOWNLOAD";
    public static final String CANCEL_DOWNLOAD = "com.taldario.arabicbanglaquran.download.CANCEL_DOWNLOAD";
}
