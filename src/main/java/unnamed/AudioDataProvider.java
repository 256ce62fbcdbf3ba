/*
 * Keeps the download state of each reciter's surahs, built from the audio files found on disk and
 * cached per reciter id in the concurrent map held by secondary. getReciterData hands back a
 * CompletionHandle: a cached category is posted at once, and on a miss a PrefetchTask is launched
 * on the IO scope with the handle, this provider and the id. getAudioCategory builds a missing
 * category under the tertiary lock. Holder hands out one shared instance, created with the first
 * Application passed in.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download state of each reciter's surahs, read from the files on disk once a reciter and
 * kept: primary is the Application, secondary the categories by reciter id, tertiary the lock.
 */
public final class AudioDataProvider {
    public static final Holder Companion = new Holder();
    /**
     * Set only inside Holder.getInstance; volatile so a thread sees the instance once it is
     * written.
     */
    public static volatile AudioDataProvider instance;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public AudioDataProvider(Application application) {
        primary = application;
        secondary = new ConcurrentHashMap<Integer, AudioCategory>();
        tertiary = new Object();
    }

    /**
     * complete uses postValue, so observers get the category on the main thread, not inside this
     * call.
     */
    public final CompletionHandle getReciterData(int trackIndex) {
        CompletionHandle completionCallback = new CompletionHandle();
        ConcurrentHashMap prefetch = (ConcurrentHashMap) secondary;
        if (prefetch.get(trackIndex) == null) {
            TaskDispatcher dispatcher = DispatcherHolder.io;
            CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.INSTANCE), null, new PrefetchTask(completionCallback, this, trackIndex, null), 3);
            return completionCallback;
        }
        completionCallback.complete(prefetch.get(trackIndex));
        return completionCallback;
    }

    /**
     * Double-checked lookup: the unlocked check keeps cache hits off the lock, and the locked
     * recheck stops two threads from building the same reciter twice.
     */
    public final AudioCategory getAudioCategory(int categoryIndex) {
        if (((ConcurrentHashMap) secondary).get(categoryIndex) == null) {
            synchronized (tertiary) {
                if (((ConcurrentHashMap) secondary).get(categoryIndex) == null) {
                    ArrayList<DownloadItem> list = new ArrayList<DownloadItem>();

                    for (Reciter trackItem : (Iterable<Reciter>) PlayerStateManager.instanceHolder.getInstance((Application) primary).getReciters()) {
                        if (trackItem.id == categoryIndex) {
                            AudioCategory category = new AudioCategory(trackItem, list);
                            for (TrackInfo trackInfo : (Iterable<TrackInfo>) QuranViewModel.provider.getInstance((Application) primary).getTrackInfos()) {
                                int i3 = 0;
                                // For reciter 3 and surah 5 the relative path becomes
                                // "ArabicBanglaQuran/audio/3/5/" with the platform separator,
                                // appended to the storage root.
                                String searchPath = File.separator;
                                StringBuilder sb = new StringBuilder();
                                sb.append("ArabicBanglaQuran");
                                sb.append(searchPath);
                                sb.append("audio");
                                sb.append(searchPath);
                                sb.append(category.item.id);
                                sb.append(searchPath);
                                sb.append(trackInfo.id);
                                sb.append(searchPath);
                                String sbString = sb.toString();
                                File file = new File(StoragePaths.getStoragePath((Application) primary) + sbString);
                                int i2 = 0;
                                File[] listDownloaded = file.listFiles(new AudioFileFilter((byte) 0));
                                // listFiles returns null when the folder is missing or unreadable,
                                // so the count stays 0.
                                if (listDownloaded != null) i2 = listDownloaded.length;
                                int sdkInt = Build.VERSION.SDK_INT;
                                // On API 28 and below, an empty main folder falls back to the
                                // legacy storage folder, whose count replaces i2 even when it is
                                // also 0.
                                if (sdkInt <= 28 && i2 == 0) {
                                    File file2 = new File(StoragePaths.getLegacyStoragePath((Application) primary) + sbString);
                                    if (sdkInt <= 28) {
                                        File[] listDownloaded2 = file2.listFiles(new AudioFileFilter((byte) 1));
                                        if (listDownloaded2 != null) i3 = listDownloaded2.length;
                                        i2 = i3;
                                    }
                                }
                                DownloadItem result = new DownloadItem(category.item.id, trackInfo);
                                result.downloadedCount.set(i2);
                                // Marked downloaded only on an exact match: 7 files of 7 sets
                                // DOWNLOADED, while 6 or 8 leave the default status.
                                if (i2 == trackInfo.fileCount) {
                                    result.status = DownloadStatus.DOWNLOADED;
                                }
                                list.add(result);
                            }
                            ((ConcurrentHashMap) secondary).put(categoryIndex, category);
                            // Stops at the first reciter with this id.
                            break;
                        }
                    }
                }
            }
        }
        Object obj = ((ConcurrentHashMap) secondary).get(categoryIndex);
        // When no reciter matches the id, nothing was stored, obj is null and this throws
        // NullPointerException.
        obj.getClass();
        return (AudioCategory) obj;
    }

    public static final class Holder {
        public final AudioDataProvider getInstance(Application application) {
            synchronized (this) {
                if (instance == null) instance = new AudioDataProvider(application);
                return instance;
            }
        }
    }
}
