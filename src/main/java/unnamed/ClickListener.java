/*
 * Serves several screens' buttons from one class: the kind given to the constructor picks the
 * branch, and target is cast to that branch's screen or dialog type, so a mismatched pair throws
 * ClassCastException. Kind 0 starts the AudioDownloader service once per missing track. Kind 1
 * validates an InputDialog and passes the text to its callbacks. Kind 3 connects billing before
 * launching the purchase. The default branch builds an InputDialog through DelegateBuilder, and
 * that dialog's callbacks receive the entered name.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;

import java.util.Objects;

/**
 * Button clicks, by kind: 0 download every track of the reciter not yet downloaded, 1 the input
 * sheet's OK (checks the text, then hands it on), 2 close a bottom sheet, 3 buy the ad block, 5 ask the
 * name of a new playlist.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AudioDownloaderActivity activity = (AudioDownloaderActivity) target;
                Application app = activity.getApplication();
                // getAudioCategory scans the disk for this reciter on first use. Only
                // NOT_DOWNLOADED items get an intent, so items in any other status are not started
                // again. Each item goes out as its own START_DOWNLOAD with the reciter id as
                // "ruid" and the track id as "tuid".
                for (Object track : AudioDataProvider.Companion.getInstance(app).getAudioCategory(activity.reciterUid).items) {
                    DownloadItem item = (DownloadItem) track;
                    if (item.status == DownloadStatus.NOT_DOWNLOADED) {
                        Intent intent = new Intent(activity, AudioDownloader.class);
                        intent.setAction(ServiceActions.START_DOWNLOAD);
                        intent.putExtra("ruid", activity.reciterUid);
                        intent.putExtra("tuid", item.info.id);
                        activity.startService(intent);
                    }
                }
                return;
            }
            case 1: {
                InputDialog inputDialog = (InputDialog) target;
                // Trimming comes before both checks. Whitespace-only input counts as empty, and "
                // ab  " is measured and saved as "ab".
                String text = String.valueOf(inputDialog.inputField.getText()).trim();
                if (text.isEmpty()) {
                    inputDialog.inputLayout.setError(inputDialog.minLengthErrorMessage);
                } else if (text.length() > inputDialog.maxLength) {
                    inputDialog.inputLayout.setError(inputDialog.lengthErrorMessage);
                } else {
                    // The error is cleared, the text stored and the dialog hidden before the
                    // callback runs. With callbacks null, the text is only stored.
                    inputDialog.inputLayout.setError(null);
                    inputDialog.text = text;
                    inputDialog.dialog.hide();
                    if (inputDialog.callbacks != null) {
                        inputDialog.callbacks.invoke(text);
                    }
                }
                return;
            }
            case 2:
                ((BottomDialogController) target).hide();
                return;
            case 3: {
                // Connects the screen's client, then buys the product loadDonations checks; a failed
                // setup shows the screen's message for its code.
                DonationActivity activity = (DonationActivity) target;
                activity.billingClient.startConnection(new BillingListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult result) {
                        // Only code 0 launches the flow. Any other code goes to processPurchases
                        // with no purchase list.
                        if (result.responseCode == 0) {
                            activity.billingClient.launchBillingFlow(activity, ((App) activity.getApplication()).getData(1, 3));
                        } else {
                            activity.processPurchases(result, null);
                        }
                    }
                });
                return;
            }
            // Handles kind 5 and every kind not listed above, so any such kind must come with a
            // PlaylistsFragment target.
            default: {
                PlaylistsFragment fragment = (PlaylistsFragment) target;
                DelegateBuilder builder = new DelegateBuilder(fragment.requireContext(), Objects.requireNonNull(fragment.requireActivity().getWindow()));
                builder.setTitle(fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_title));
                InputDialog inputDialog = (InputDialog) builder.target;
                inputDialog.inputLayout.setPlaceholderText(fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_placeholder));
                inputDialog.minLengthErrorMessage = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_invalid);
                inputDialog.maxLength = 30;
                inputDialog.lengthErrorMessage = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_large);
                // The accepted name goes to a ByteSwitchFunction of kind 16 that holds this
                // fragment.
                inputDialog.callbacks = new ByteSwitchFunction(fragment, (byte) 16);
                builder.build().show();
            }
        }
    }
}
