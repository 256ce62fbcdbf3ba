/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix that is adjusted for the
 * display's rotation and transposed. onSensorChanged builds the matrix in two scratch arrays,
 * copies the result into rotationMatrix while holding lock, then wakes any thread waiting on the
 * listener's monitor. copyRotationMatrix reads that copy back under the same lock. unregister
 * detaches the sensor listener and posts a DispatchRunnable to the handler, and does nothing while
 * the handler is null.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

public final class RotationVectorListener extends SensorListenerBase {

   public MessageHandler handler;
   public final SensorManager sensorManager;
   public final Display display;
   public final float[] rawMatrix;
   public final float[] remappedMatrix;
   /**
    * Stays null until the first non-zero event, so copyRotationMatrix returns false until then.
    */
   public float[] rotationMatrix;
   public final Object lock;
   public RotationUpdateListener listener;

   public RotationVectorListener(Context context) {
      super();
      this.sensorManager = (SensorManager)context.getSystemService("sensor");
      this.display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
      this.rawMatrix = new float[9];
      this.remappedMatrix = new float[9];
      this.lock = new Object();
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      float[] values = event.values;

      // An all-zero vector is skipped, so it never replaces the last published matrix.
      if (values[0] == 0.0f && values[1] == 0.0f && values[2] == 0.0f)
         return;

      synchronized (this.lock) {
         if (this.rotationMatrix == null) this.rotationMatrix = new float[9];
      }

      SensorManager.getRotationMatrixFromVector(this.rawMatrix, values);

      // Axis arguments are SensorManager constants: 1 and 2 are X and Y, 129 and 130 their
      // negatives. For example, rotation 1 (90 degrees) maps X to Y and Y to minus X. Rotation 0
      // or any other value copies the matrix unchanged.
      switch (this.display.getRotation()) {
         default:
            System.arraycopy(this.rawMatrix, 0, this.remappedMatrix, 0, 9);
            break;
         case 1:
            SensorManager.remapCoordinateSystem(this.rawMatrix, 2, 129, this.remappedMatrix);
            break;
         case 2:
            SensorManager.remapCoordinateSystem(this.rawMatrix, 129, 130, this.remappedMatrix);
            break;
         case 3:
            SensorManager.remapCoordinateSystem(this.rawMatrix, 130, 1, this.remappedMatrix);
            break;
      }

      // Transpose the 3x3 matrix in place.
      float tmp = this.remappedMatrix[1];
      // Swapping index pairs 1/3, 2/6 and 5/7 of the row-major array turns rows into columns; the
      // diagonal 0, 4, 8 stays put.
      this.remappedMatrix[1] = this.remappedMatrix[3];
      this.remappedMatrix[3] = tmp;
      float tmp2 = this.remappedMatrix[2];
      this.remappedMatrix[2] = this.remappedMatrix[6];
      this.remappedMatrix[6] = tmp2;
      float tmp3 = this.remappedMatrix[5];
      this.remappedMatrix[5] = this.remappedMatrix[7];
      this.remappedMatrix[7] = tmp3;

      // Only this final nine-value copy is guarded, so a reader holding the lock never sees a
      // half-written matrix.
      synchronized (this.lock) {
         System.arraycopy(this.remappedMatrix, 0, this.rotationMatrix, 0, 9);
      }

      // Reading listener once into a local keeps the null check and the monitor use on the same
      // object.
      RotationUpdateListener localListener = this.listener;
      if (localListener != null) {
         Object monitor = localListener.monitor;
         synchronized (monitor) {
            monitor.notifyAll();
         }
      }
   }

   /**
    * The caller's array must hold at least nine floats. The method returns false and leaves the
    * array untouched until a first event has been processed.
    */
   public final boolean copyRotationMatrix(float[] matrixCopy) {
      synchronized (this.lock) {
         if (this.rotationMatrix != null) {
            System.arraycopy(this.rotationMatrix, 0, matrixCopy, 0, 9);
            return true;
         }
         return false;
      }
   }

   public final void unregister() {
      // A null handler makes repeated calls a no-op, because the handler is cleared once the
      // release has been posted.
      if (this.handler == null) {
         return;
      }

      this.sensorManager.unregisterListener(this);

      this.handler.post(new DispatchRunnable((byte)6));

      this.handler = null;
   }
}
