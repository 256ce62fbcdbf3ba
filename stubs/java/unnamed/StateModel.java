package unnamed;

/** Compile-only stand-in for androidx.lifecycle's ViewModel; only library cases use it. */
public class StateModel {
}
