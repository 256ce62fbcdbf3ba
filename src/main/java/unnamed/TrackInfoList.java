package unnamed;

import java.util.ArrayList;

/** The surahs in their order. */
public final class TrackInfoList extends ArrayList<TrackInfo> {
}
