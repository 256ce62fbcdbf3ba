/*
 * Supplies a basic ActivityOptions from the platform's makeBasic factory, with no options set.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {

   public static ActivityOptions basicOptions() {
      return ActivityOptions.makeBasic();
   }
}
