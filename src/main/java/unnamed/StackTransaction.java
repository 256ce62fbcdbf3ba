/*
 * Wraps one FragmentTransaction begun at construction; set the four animation fields before
 * calling add or remove, because each call copies their current values into the transaction.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction with slide animations: set the animations, add or remove, commit. */
public final class StackTransaction {
    public final FragmentTransaction transaction;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public StackTransaction(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public final void add(int containerId, Fragment fragment, String tag, int op) {
        // Custom animations apply to the operations added after them, so they are set again right
        // before each one.
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        transaction.add(containerId, fragment, tag);
    }

    public final void remove(Fragment fragment) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        transaction.remove(fragment);
    }

    public final void commit(boolean allowStateLoss) {
        // commitAllowingStateLoss is for commits after the activity's state is saved, where commit
        // throws IllegalStateException.
        if (allowStateLoss) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }
}
