/*
 * Starts the four services of a ServiceGroup in a fixed order: primary, secondary, support, then
 * extra.
 */
package unnamed;

public final class ServicesStarter implements Startable {
    public final ServiceGroup services;

    public ServicesStarter(ServiceGroup services) {
        this.services = services;
    }

    @Override // unnamed.Startable
    public final void start() {
        // Each field is cast to its concrete type just before it starts. A wrong type or null
        // field throws and leaves the later services unstarted.
        ServiceGroup group = this.services;
        PrimaryService primary = (PrimaryService) group.primaryService;
        primary.start();
        SecondaryService secondary = (SecondaryService) group.secondaryService;
        secondary.start();
        SupportService support = (SupportService) group.supportService;
        support.start();
        ExtraService extra = (ExtraService) group.extraService;
        extra.start();
    }
}
