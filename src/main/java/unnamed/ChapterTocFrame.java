/*
 * Holds the element id, top-level and ordered flags, child element ids and nested frames of one
 * chapter table-of-contents frame, tagged "CTOC" through the superclass. Two frames are equal only
 * when every one of these fields matches. elementId must be non-null, since equals and hashCode
 * call methods on it.
 */
package unnamed;

import java.util.Arrays;

/** Chapter table of contents Id3 frame. */
public final class ChapterTocFrame extends Id3Frame {

  public final boolean isTopLevel;
  public final boolean isOrdered;
  public final String elementId;
  public final String[] childElementIds;
  public final Id3Frame[] subFrames;

  public ChapterTocFrame(String elementId, boolean isTopLevel, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
    super("CTOC");
    this.elementId = elementId;
    this.isOrdered = isOrdered;
    this.isTopLevel = isTopLevel;
    this.childElementIds = childElementIds;
    this.subFrames = subFrames;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    ChapterTocFrame other = (ChapterTocFrame) obj;
    return isOrdered == other.isOrdered
        && isTopLevel == other.isTopLevel
        && elementId.equals(other.elementId)
        && Arrays.equals(childElementIds, other.childElementIds)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (isTopLevel ? 1 : 0);
    result = 31 * result + (isOrdered ? 1 : 0);
    // The two arrays are left out of the hash. Equal frames still hash alike, because equals
    // compares those arrays too.
    result = 31 * result + elementId.hashCode();
    return result;
  }
}
