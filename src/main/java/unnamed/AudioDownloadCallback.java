package unnamed;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class AudioDownloadCallback implements DataObserver {
    public final byte type;
    public final AudioDownloaderActivity activity;

    public AudioDownloadCallback(AudioDownloaderActivity audioDownloaderActivity, byte b) {
        this.type = b;
        this.activity = audioDownloaderActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AbstractCollection collection = (ReciterList) obj;
                int i = AudioDownloaderActivity.DEFAULT_TYPE;
                Iterator it = collection.iterator();
                it.getClass();
                while (it.hasNext()) {
                    Object next = it.next();
                    next.getClass();
                    Reciter reciter = (Reciter) next;
                    int id = reciter.id;
                    if (id != this.activity.reciterUid) {
                        continue;
                    }
                    AppBar appBar = this.activity.getAppBar();
                    if (appBar != null) {
                        appBar.setTitle(reciter.name);
                    }
                    ImageRequest request = com.bumptech.glide.Glide.with(this.activity.getApplicationContext())
                            .load(Uri.parse("file:///android_asset/reciter/" + id + ".jpg"));
                    request.getClass();
                    LoadStrategy strategy = LoadStrategy.DEFAULT;
                    ImageLoadRequest loadRequest = (ImageLoadRequest) request.apply(new ImageOptions());
                    ImageView imageView = this.activity.albumArt;
                    if (imageView != null) {
                        loadRequest.into(imageView);
                        break;
                    } else {
                        Preconditions.throwUninitialized("albumart");
                        throw null;
                    }
                }
                return;
            default:
                DownloadState state = (DownloadState) obj;
                this.activity.adapter.items = state.items;
                DownloadListener listener = this.activity.downloadObserver;
                listener.getClass();
                if (!state.listeners.contains(listener)) {
                    synchronized (state.lock) {
                        state.listeners.add(listener);
                    }
                }
                this.activity.adapter.refresh();
                TextView textView = this.activity.reciterName;
                if (textView != null) {
                    textView.setText(state.reciter.name);
                    return;
                } else {
                    Preconditions.throwUninitialized("reciter");
                    throw null;
                }
        }
    }
}
