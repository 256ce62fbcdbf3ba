/*
 * Observer that updates an AudioDownloaderActivity when observed data changes, with the
 * constructor's type byte choosing the behaviour. Type 0 takes a ReciterList, finds the reciter
 * whose id matches the activity's reciterUid, sets the action bar title to its name and loads its
 * image from the app assets into the album art view. Any other type takes an AudioCategory, hands
 * its items to the adapter, registers the activity's download observer on it, refreshes the
 * adapter and shows the category item's name.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
                int i = AudioDownloaderActivity.INITIAL_STATUS;
                Iterator it = collection.iterator();
                it.getClass();
                while (it.hasNext()) {
                    Object next = it.next();
                    next.getClass();
                    Reciter reciter = (Reciter) next;
                    int id = reciter.id;
                    // Entries for other reciters are skipped; if none matches, nothing on screen
                    // changes.
                    if (id != this.activity.reciterUid) {
                        continue;
                    }
                    androidx.appcompat.app.ActionBar appBar = this.activity.getSupportActionBar();
                    if (appBar != null) {
                        appBar.setTitle(reciter.name);
                    }
                    RequestBuilder request = com.bumptech.glide.Glide.with(this.activity.getApplicationContext())
                            .load(Uri.parse("file:///android_asset/reciter/" + id + ".jpg"));
                    request.getClass();
                    DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
                    RequestBuilder loadRequest = request.apply(new RequestOptions().diskCacheStrategy(strategy));
                    ImageView imageView = this.activity.albumArt;
                    if (imageView != null) {
                        loadRequest.into(imageView);
                        // Stops at the first matching reciter, so later duplicates of the same id
                        // are ignored.
                        break;
                    } else {
                        // An unbound album art view throws instead of silently skipping the image.
                        Preconditions.throwUninitialized("albumart");
                        throw null;
                    }
                }
                return;
            default:
                AudioCategory state = (AudioCategory) obj;
                this.activity.adapter.items = state.items;
                DownloadListener listener = this.activity.downloadObserver;
                listener.getClass();
                // The contains check keeps the observer from being added twice when the same state
                // is delivered again; only the add itself runs under the state's lock.
                if (!state.listeners.contains(listener)) {
                    synchronized (state.lock) {
                        state.listeners.add(listener);
                    }
                }
                this.activity.adapter.refresh();
                TextView textView = this.activity.chapterName;
                if (textView != null) {
                    textView.setText(state.item.name);
                    return;
                } else {
                    // Throws if the chapter name view was never bound, after the adapter has
                    // already been refreshed.
                    Preconditions.throwUninitialized("reciter");
                    throw null;
                }
        }
    }
}
