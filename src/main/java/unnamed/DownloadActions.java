/*
 * Intent actions are matched as whole strings, so the notification and its receiver must both use
 * these exact constants.
 */
package unnamed;

/** Broadcast actions of the audio downloader's notification. */
public final class DownloadActions {
    public static final String ACTION_STOP = "com.taldario.arabicbanglaquran.download.ACTION_STOP";
    public static final String ACTION_CANCEL = "com.taldario.arabicbanglaquran.download.ACTION_CANCEL";
    public static final String ACTION_DISMISS = "com.taldario.arabicbanglaquran.download.ACTION_DISMISS";
}
