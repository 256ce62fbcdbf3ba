/*
 * A character node with child nodes. The constructor stores the character and the child list, then
 * builds a 256-slot table from each character code to the child with that character.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharNode {
  public final char ch;
  public final ArrayList children;

  public CharNode(char ch, List list, ArrayList children) {
    this.ch = ch;
    this.children = children;
    // Maps each character to its only matching child; no match or several matches give null.
    CharNode[] table = new CharNode[256];
    // Only codes 0 to 255 are scanned, so a child whose character is above 255 never lands in the
    // table. Each code walks the whole child list again.
    for (int i = 0; i < 256; i++) {
      Iterator it = this.children.iterator();
      Object next = null;
      boolean found = false;
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        Object candidate = it.next();
        if (((CharNode) candidate).ch == i) {
          if (found) {
            next = null;
            break;
          } else {
            found = true;
            next = candidate;
          }
        }
      }
      table[i] = (CharNode) next;
    }
  }
}
