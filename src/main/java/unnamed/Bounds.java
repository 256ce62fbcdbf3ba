/*
 * Immutable rectangle with a style tag, stored as edges rather than as a size.
 */
package unnamed;

public final class Bounds {
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;
  public final int style;

  public Bounds(float left, float top, float width, float height, int style) {
    this.left = left;
    this.top = top;
    // Edges are derived once: left 10 and width 5 give right 15.
    this.right = left + width;
    this.bottom = top + height;
    this.style = style;
  }
}
