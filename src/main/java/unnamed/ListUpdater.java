/*
 * Routes a change notice by kind: kind 0 asks a PlayerStateManager to schedule a notify, and any
 * other kind refreshes one adapter row.
 */
package unnamed;

public final class ListUpdater {
    public final byte kind;
    public final Object target;

    public ListUpdater(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void notifyChanged(PlaylistEntry entry, int position) {
        switch (kind) {
            case 0: {
                ((PlayerStateManager) target).scheduleNotify();
                return;
            }

            default: {
                ((ItemAdapter) target).notifier.notifyRangeChanged(position - 2, 1);
            }
        }
    }
}
