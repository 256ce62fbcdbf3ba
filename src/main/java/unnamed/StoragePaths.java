package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Where audio files live: getStoragePath is the root the players read and the downloader writes
 * (the app's files folder from Android 10 on, without legacy storage; external storage before);
 * getLegacyStoragePath is the app's files folder, checked too on Android 9 and older.
 */
public final class StoragePaths {
  public static String getStoragePath(Context context) {
    boolean shouldUseFilesDir;
    if (Build.VERSION.SDK_INT >= 29) {
      shouldUseFilesDir = Environment.isExternalStorageLegacy() ^ true;
    } else {
      shouldUseFilesDir = false;
    }

    if (shouldUseFilesDir) {
      return getFilesDirPath(context);
    } else {
      return StringFormatter.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator);
    }
  }

  public static String getFilesDirPath(Context context) {
    String absolutePath = context.getFilesDir().getAbsolutePath();
    return StringFormatter.concat(absolutePath, File.separator);
  }

  public static String getLegacyStoragePath(Context context) {
    return getFilesDirPath(context);
  }
}
