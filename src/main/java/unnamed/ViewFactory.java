/*
 * An interface for objects that return FutureResult from several inputs, report a type and a name,
 * and accept touch events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewFactory {
  FutureResult createView(Context context, View view, Activity activity);

  FutureResult createDefault();

  FutureResult createForContext(Context context);

  int getType();

  FutureResult createWithId(Context context, String str, View view);

  String getName();

  void onTouch(MotionEvent evt);
}
