package unnamed;

/** Compile-only stand-in for Ktor's client pipeline phases; only library cases use it. */
public class ClientPhases {
    public static final PhaseMarker RECEIVE = new PhaseMarker("Receive", (byte) 0);
    public static final PhaseMarker SEND = new PhaseMarker("Send", (byte) 0);
}
