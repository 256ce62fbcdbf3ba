/*
 * Runs one player callback on the host's current controls, chosen by the type byte. Every case
 * first reads host.controls and does nothing when it is null.
 */
package unnamed;

import android.os.Handler;

public final class ControlRunnable implements Runnable {
  public final byte type;

  public final PlayerHost host;

  public ControlRunnable(PlayerHost host, byte type){
    this.type = type;
    this.host = host;
  }

  @Override
  public final void run() {
    switch (this.type){
      case 0:
        PlayerControls controls = this.host.controls;
        if (controls != null) {
          controls.onPrepared();
        }
        break;
      case 1:
        PlayerControls view;
        // Clearing cancelled and removing any queued copy before posting keeps just one pending
        // progress task, which first fires after 250 ms. A PlayerAction of type 0 is posted right
        // behind it.
        if ((view = this.host.controls) != null) {
          PlayerTask task = view.progressTask;
          task.cancelled = false;

          // Restart the periodic task on the main thread.
          Handler handler = MainThread.handler;
          handler.removeCallbacks(task);
          handler.postDelayed(task, 250L);
          handler.post(new PlayerAction(view, (byte)0));
        }
        break;
      case 2:
        PlayerControls endedControls = this.host.controls;
        if (endedControls != null) {
          endedControls.onPaused();
          this.host.controls.onCompleted();
        }
        break;
      case 3:
        PlayerControls playingControls = this.host.controls;
        if (playingControls != null){
          // firstFrameShown is kept on the host, so onFirstFrame fires once per host, before the
          // first onPlaying.
          if(!this.host.firstFrameShown){
            playingControls.onFirstFrame();
            this.host.firstFrameShown = true;
          }
          this.host.controls.onPlaying();
        }
        break;
      // Type 4, and any byte not matched above, only reports a pause.
      default:
        PlayerControls pausedControls = this.host.controls;
        if(pausedControls != null){
          pausedControls.onPaused();
        }
        break;
    }
  }
}
