package unnamed;

import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.List;

/**
 * The reader's controls by kind: 0 previous and 3 next quick settings page, 1 opens or closes the
 * player panel, 2 plays or pauses the verses of this screen, 4 is the verse slider.
 */
public final class ContentClickListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public final ContentActivity activity;
    public final byte kind;

    public ContentClickListener(ContentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ContentActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ViewPager2 pager = activity.quickViewPager;
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            }
            case 1: {
                QuickPanel panel = activity.playerNavigationPanel;
                if (panel.isExpanded) {
                    panel.collapse();
                } else {
                    panel.expand();
                }
                return;
            }
            case 2: {
                ContentPlayer player = ContentPlayer.instance;
                if (player == null) {
                    return;
                }
                if (SessionLookup.isActiveFor(activity.contentType)) {
                    player.togglePlayback();
                    return;
                }
                List items = activity.contentAdapter.items;
                if (items == null || items.isEmpty()) {
                    return;
                }
                // A session of another screen ends; this one starts at the verse on the slider.
                player.stopPlayback();
                player.playlist = items;
                player.currentTrack = (Track) items.get(Math.min(activity.slider.getProgress(), items.size() - 1));
                player.repeatMode = activity.contentType;
                player.position = 0;
                player.repeatSingle = false;
                player.wasRepeated = false;
                player.trackIndex.set(0);
                player.playCounter.set(1);
                player.startPlayback();
                return;
            }
            default: {
                ViewPager2 pager = activity.quickViewPager;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Moving the slider by hand shows that verse; while this screen's session plays, letting go
     * plays from it, otherwise the list scrolls to it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        List items = activity.contentAdapter.items;
        if (fromUser && items != null && progress < items.size()) {
            activity.updateCurrentLabel((Track) items.get(progress));
            if (!SessionLookup.isActiveFor(activity.contentType)) {
                ContentActivity.scrollToPosition(activity, progress, false, 0);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ContentPlayer player = ContentPlayer.instance;
        if (player != null && SessionLookup.isActiveFor(activity.contentType)) {
            player.selectTrack(seekBar.getProgress(), false);
        }
    }
}
