/*
 * Opens a reciter's download screen from a store row: the tapped item is cast to Reciter and its
 * id goes into AudioDownloaderActivity's intent under "uid".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

/**
 * A reciter of the store: opens its downloads.
 */
public final class AudioItemListener2 implements ItemClickListener {
    public final StoreFragment fragment;
    public final byte kind;

    public AudioItemListener2(StoreFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item, int action) {
        Intent intent = new Intent(fragment.requireContext(), AudioDownloaderActivity.class);
        // The cast expects this listener to be attached to a list of Reciter items; any other item
        // type throws ClassCastException here.
        intent.putExtra("uid", ((Reciter) item).id);
        fragment.startActivity(intent);
    }
}
