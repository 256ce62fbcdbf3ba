/*
 * Implements three orderings in one Comparator, chosen by kind. Kind 0 orders buttons of a
 * MaterialButtonToggleGroup, 1 orders strings by membership in a list and then by natural String
 * order, and any other value orders items by CodecScorer score, highest first.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ChoiceComparator implements Comparator {
    public final Object data;
    public final byte kind;

    public ChoiceComparator(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int compare(Object first, Object second) {
        String left;
        String right;
        int compareTo;
        int byScore;
        byte b = this.kind;
        Object data = this.data;
        switch (b) {
            case 0:
                MaterialButton materialButton = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) data;
                // Boolean ordering puts false before true, so a button whose H is false comes
                // first.
                int byChecked = Boolean.valueOf(materialButton.H).compareTo(Boolean.valueOf(otherButton.H));
                if (byChecked != 0) {
                    return byChecked;
                }
                int byPressed = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                if (byPressed != 0) {
                    return byPressed;
                }
                // Ties fall back to child index, which gives layout order.
                return Integer.valueOf(toggleGroup.indexOfChild(materialButton)).compareTo(Integer.valueOf(toggleGroup.indexOfChild(otherButton)));
            case 1:
                // Strings contained in the list sort before the others
                List list = (List) data;
                left = (String) first;
                right = (String) second;
                if (list.contains(left)) {
                    if (!list.contains(right)) {
                        return -1;
                    }
                } else if (list.contains(right)) {
                    return 1;
                }
                // When both strings or neither are in the list, natural String order decides. With
                // list ["b"], "b" precedes "a", while comparing "c" with "a" puts "a" first.
                break;
            default:
                HashMap cache = CodecSelector.cache;
                CodecScorer scorer = (CodecScorer) data;
                // Subtracting first's score from second's ranks higher scores first: scores 5 and
                // 3 give -2, so first sorts ahead.
                byScore = scorer.score(second) - scorer.score(first);
                return byScore;
        }
        compareTo = left.compareTo(right);
        return compareTo;
    }
}
