/*
 * Deletes the downloaded audio folder for one item as a coroutine body, then reports the result
 * through a CompletionHandle. The folder path is built from a fixed prefix, the given index and
 * the item's info id. The folder is deleted under the primary storage root, and on older Android
 * versions also under the legacy root. Only the primary delete decides whether the DownloadItem is
 * reset and what the handle receives.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AudioCacheCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionHandle callback;
    public final AudioDataProvider context;
    public final int index;
    public final DownloadItem state;

    public AudioCacheCleanup(CompletionHandle completionHandle, AudioDataProvider taggedHolder2, int i, DownloadItem downloadState, Continuation continuation) {
        super(2, continuation);
        this.callback = completionHandle;
        this.context = taggedHolder2;
        this.index = i;
        this.state = downloadState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Standard coroutine resume check: if this step was resumed with a failed Result, its
        // exception is rethrown here before any file is touched.
        ResultKt.throwOnFailure(obj);
        CompletionHandle completionHandle = this.callback;
        AudioDataProvider taggedHolder2 = this.context;
        int i = this.index;
        DownloadItem downloadState = this.state;
        String str = File.separator;
        int i2 = downloadState.info.id;
        StringBuilder sb = new StringBuilder();
        sb.append("ArabicBanglaQuran");
        sb.append(str);
        sb.append("audio");
        sb.append(str);
        sb.append(i);
        // Relative path: ArabicBanglaQuran/audio/<reciter>/<surah>
        String relativePath = StringFormat.joinWith(sb, str, i2);
        // Only this delete's outcome is kept; it decides both the state reset and the value passed
        // to the handle.
        boolean delete = FileUtils.delete(new File(StoragePaths.getStoragePath((Application) taggedHolder2.primary).concat(relativePath)));
        // On API level 28 and below the legacy copy is also removed, but a failure there is
        // ignored and does not change the reported result.
        if (Build.VERSION.SDK_INT <= 28) {
            FileUtils.delete(new File(StoragePaths.getLegacyStoragePath((Application) taggedHolder2.primary).concat(relativePath)));
        }
        // When the primary delete fails, the item keeps its count and status, and the handle still
        // completes with false.
        if (delete) {
            downloadState.downloadedCount.set(0);
            downloadState.status = DownloadStatus.NOT_DOWNLOADED;
        }
        completionHandle.complete(Boolean.valueOf(delete));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        DownloadItem downloadState = this.state;
        return new AudioCacheCleanup(this.callback, this.context, i, downloadState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioCacheCleanup audioCacheCleanup = (AudioCacheCleanup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioCacheCleanup.invokeSuspend(unit);
        return unit;
    }
}
