/*
 * Random-access list that can give back a SlicableList from a given index onward.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SlicableList
    extends List, RandomAccess
{

    public abstract SlicableList sliceFrom(int i);
}
