package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.File;

public final class AudioCacheCleanup extends SuspendLambda implements Function2 {
    public final CompletionHandle callback;
    public final TaggedHolder2 context;
    public final int index;
    public final DownloadState state;

    public AudioCacheCleanup(CompletionHandle completionHandle, TaggedHolder2 taggedHolder2, int i, DownloadState downloadState, Continuation continuation) {
        super(2, continuation);
        this.callback = completionHandle;
        this.context = taggedHolder2;
        this.index = i;
        this.state = downloadState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeUtils.throwOnFailure(obj);
        CompletionHandle completionHandle = this.callback;
        TaggedHolder2 taggedHolder2 = this.context;
        int i = this.index;
        DownloadState downloadState = this.state;
        String str = File.separator;
        int i2 = downloadState.info.count;
        StringBuilder sb = new StringBuilder();
        sb.append("ArabicBanglaQuran");
        sb.append(str);
        sb.append("audio");
        sb.append(str);
        sb.append(i);
        // Relative path: ArabicBanglaQuran/audio/<index>/<count>
        String relativePath = StringFormat.joinWith(sb, str, i2);
        boolean delete = FileUtils.delete(new File(StoragePaths.getExternalFilesDirPath((Application) taggedHolder2.app).concat(relativePath)));
        if (Build.VERSION.SDK_INT <= 28) {
            FileUtils.delete(new File(StoragePaths.getLegacyStoragePath((Application) taggedHolder2.app).concat(relativePath)));
        }
        if (delete) {
            downloadState.progress.set(0);
            downloadState.status = DownloadStatus.NOT_DOWNLOADED;
        }
        completionHandle.complete(Boolean.valueOf(delete));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.index;
        DownloadState downloadState = this.state;
        return new AudioCacheCleanup(this.callback, this.context, i, downloadState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioCacheCleanup audioCacheCleanup = (AudioCacheCleanup) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        audioCacheCleanup.invokeSuspend(unit);
        return unit;
    }
}
