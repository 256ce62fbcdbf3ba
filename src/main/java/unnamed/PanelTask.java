/*
 * Runnable that runs one of two actions on the panel of a PanelHost, chosen by mode. Mode 0 runs
 * the primary action, and any other mode runs the secondary action.
 */
package unnamed;

public final class PanelTask implements Runnable {
    public final byte mode;
    public final PanelHost host;

    public PanelTask(PanelHost b3, byte paramByte) {
        this.mode = paramByte;
        this.host = b3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The panel is cast to PanelController when the task runs, not when it is built,
                // so another panel type fails only at run time.
                PanelController controller = (PanelController) this.host.panel;
                controller.primaryAction.execute();
                break;
            default:
                PanelController panelController = (PanelController) this.host.panel;
                panelController.secondaryAction.execute();
                break;

        }
    }
}
