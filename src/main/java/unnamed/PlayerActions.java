package unnamed;

/** Intent actions of the player: the notification's buttons and the screen it opens. */
public final class PlayerActions {
    public static final String OPEN_NOTI = "com.taldario.arabicbanglaquran.player.OPEN_NOTI";
    public static final String NEXT = "com.taldario.arabicbanglaquran.player.NEXT";
    public static final String PREVIOUS = "com.taldario.arabicbanglaquran.player.PREVIOUS";
    public static final String PAUSE = "com.taldario.arabicbanglaquran.player.PAUSE";
    public static final String PLAY = "com.taldario.arabicbanglaquran.player.PLAY";
    public static final String CLOSE = "com.taldario.arabicbanglaquran.player.CLOSE";
}
