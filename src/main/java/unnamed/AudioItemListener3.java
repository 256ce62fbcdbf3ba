package unnamed;

import android.content.Intent;
import android.view.View;

import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

/**
 * An item of the store's second list: opens the downloads of the audio it stands for.
 */
public final class AudioItemListener3 implements ItemClickListener {
    public final StoreFragment fragment;
    public final byte kind;

    public AudioItemListener3(StoreFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item, int action) {
        Intent intent = new Intent(fragment.requireContext(), AudioDownloaderActivity.class);
        intent.putExtra("uid", (int) ((StoreItem) item).id);
        fragment.startActivity(intent);
    }
}
