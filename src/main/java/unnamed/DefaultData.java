package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the player starts with: the first reciter selected, and an empty Favorites playlist (id 2). */
public final class DefaultData {
    public static final List<ReciterSetting> reciterDefaults = Collections.singletonList(new ReciterSetting(1, true));
    public static final List<PlaylistData> playlistDefaults = Collections.singletonList(new PlaylistData(2, "Favorites", 0L, new ArrayList<>(), 0L, 0));
}
