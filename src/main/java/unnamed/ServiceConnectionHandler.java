/*
 * One ServiceConnection class serves five kinds of owner, and the kind byte decides how target is
 * cast and what connect and disconnect do. Kinds 0 and 1 flip an activity's bound flag. On connect
 * they also register the activity with the running player singleton so it gets the current state.
 * Kind 2 and the default kind pass the binder to their manager inside a posted or queued task.
 * Kind 3 wraps the binder as the billing override service and records its state on the bridge.
 * Disconnects clear the bound flags, drop the override service or post a matching task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

import java.util.List;

public final class ServiceConnectionHandler implements ServiceConnection {
    /**
     * Its runtime type must match kind: AudioActivity for 0, ContentActivity for 1, ServiceConnMgr
     * for 2, BillingClientBridge for 3 and LmdConnectionManager otherwise. A mismatch fails with
     * ClassCastException on the first callback.
     */
    public final Object target;
    public final byte kind;
    public ServiceConnectionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                // A null binder throws NullPointerException before the activity is marked bound.
                service.getClass();
                ((AudioActivity) this.target).isServiceBound = true;
                final QuranPlayer player = QuranPlayer.instance;
                if (player != null) {
                    AudioActivity activity = (AudioActivity) this.target;
                    // State is pushed only when addIfAbsent returns true, so an activity already
                    // in the list is not sent it again.
                    if (player.activities.addIfAbsent(activity)) {
                        activity.updatePlaybackState(player.playbackState, player.currentTrack, player.getDisplayRepeatCount());
                    }
                }
                break;
            case 1:
                ((ContentActivity) this.target).isServiceBound = true;
                ContentPlayer s = ContentPlayer.instance;
                if (s != null) {
                    ContentActivity p = (ContentActivity) this.target;
                    // On a first registration the activity is brought up to date. A PLAYING or
                    // PAUSE state is replayed, and any state other than STOP also sends a progress
                    // notice with the track's playlist index. indexOf gives -1 if the track is not
                    // in the playlist.
                    if  (s.listeners.addIfAbsent(p)){
                        if (s.playbackState == PlaybackState2.PLAYING){
                            Track x = s.currentTrack;
                            x.getClass();
                            s.notifyPlaying(x);
                        } else if (s.playbackState == PlaybackState2.PAUSE) {
                            Track x = s.currentTrack;
                            x.getClass();
                            s.notifyPaused(x);
                        }
                        if (s.playbackState != PlaybackState2.STOP) {
                            List w = s.playlist;
                            w.getClass();
                            int index = w.indexOf(s.currentTrack);
                            Track x = s.currentTrack;
                            x.getClass();
                            s.notifyProgress(index, x);
                        }
                    }
                }
                // Content type 3 also subscribes the activity's listener to the shared
                // CollectionsViewModel.
                if (((ContentActivity) this.target).contentType == 3) {
                    final CollectionsViewModel w = CollectionsViewModel.getInstance(((ContentActivity)this.target).getApplication());
                    w.listeners.addIfAbsent(((ContentActivity) this.target).activityListener);
                }
                break;
            case 2:
                // Level 4 is Log.INFO.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    "onServiceConnected: ".concat(String.valueOf(componentName));
                }
                ((ServiceConnMgr)this.target).post(
                        new DatabaseTask(this, service, (byte) 28));
                break;
            case 3:
                BillingLogger.info("BillingClientTesting", "Billing Override Service connected.");
                IBinder service1 = service;
                BillingClientBridge b = (BillingClientBridge) this.target;
                int marker = OverrideStub.marker;
                OverrideService overrideService;
                // queryLocalInterface returns the in-process implementation when the service lives
                // in this process. Otherwise calls go through a proxy over the binder.
                if (service1 == null) overrideService = null;
                else {
                    IInterface queryLocalInterface = service1.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    if (queryLocalInterface instanceof OverrideService) overrideService = (OverrideService) queryLocalInterface;
                    else overrideService = new OverrideServiceProxy(service1, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", (byte) 3);
                }
                b.overrideService = overrideService;
                // State 2 is stored before handleConnection runs; disconnect sets it back to 0.
                b.overrideState = 2;
                b.handleConnection(26);
                break;
            default:
                Object[] args = {componentName};
                LmdConnectionManager manager = (LmdConnectionManager) this.target;
                ((FormatLogger) manager.logger).log("LmdServiceConnectionManager.onServiceConnected(%s)", args);
                // The binder is wrapped in a BinderTask and passed to the manager's enqueue
                // instead of being used in this callback.
                manager.enqueue(new BinderTask(this, service, (byte) 28));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ((AudioActivity) this.target).isServiceBound = false;
                break;
            case 1:
                ((ContentActivity) this.target).isServiceBound = false;
                break;
            case 2:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    "onServiceDisconnected: ".concat(String.valueOf((Object)componentName));
                }
                ((ServiceConnMgr)this.target).post(new DisconnectTask(this, (byte) 15));
                break;
            case 3:
                BillingLogger.warn("BillingClientTesting", "Billing Override Service disconnected.");
                BillingClientBridge b = (BillingClientBridge) this.target;
                // Drops the stored override service and sets its state to 0.
                b.overrideService = null;
                b.overrideState = 0;
                break;
            default:
                Object[] args = {componentName};
                LmdConnectionManager manager = (LmdConnectionManager) this.target;
                ((FormatLogger) manager.logger).log("LmdServiceConnectionManager.onServiceDisconnected(%s)", args);
                // Mirrors the connect path: a ReleaseTask goes through the same enqueue.
                manager.enqueue(new ReleaseTask(this, (byte) 24));
        }
    }
}
