/*
 * Adapts a delegate callback by kind. Kind 0 casts the argument to DownloadEvent and any other
 * kind casts it to ProgressEvent. Either way the delegate gets the event and the result is
 * VoidResult.INSTANCE.
 */
package unnamed;

import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MappingFunction implements DialogCallbacks {
  public final byte kind;
  public final DialogCallbacks delegate;

  public MappingFunction(DialogCallbacks d, byte b) {
    this.kind = b;
    this.delegate = d;
  }

  @Override
  public final Object apply(Object v) {
    byte kind = this.kind;
    VoidResult unit = VoidResult.INSTANCE;
    DialogCallbacks delegate = this.delegate;
    switch (kind) {
      case 0:
        {
          DownloadEvent event = (DownloadEvent) v;
          // Reading this static field makes sure AudioDownloader's class is initialized before the
          // delegate runs.
          AtomicBoolean running = AudioDownloader.running;
          // getClass null-checks the event. The cast before it throws ClassCastException if the
          // wrong type arrives for this kind.
          event.getClass();
          delegate.apply(event);
          return unit;
        }
      default:
        {
          ProgressEvent event = (ProgressEvent) v;
          event.getClass();
          delegate.apply(event);
          return unit;
        }
    }
  }
}
