package unnamed;

/** Compile-only stand-in for a stream opener of a data-transport library; only library cases use it. */
public interface StreamOpener {
    DataStream openStream();
}
