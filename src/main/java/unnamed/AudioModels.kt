package unnamed

import kotlinx.serialization.Serializable

/**
 * A reciter of assets/reciters.json. selected marks the reciters the player uses; it is stored in
 * the "reciters" (or "contentreciters") preference as a ReciterSetting.
 */
@Serializable
class Reciter(@JvmField val id: Int, @JvmField val name: String, @JvmField val language: String = "ar") {
    @JvmField var selected: Boolean = false
}

/** The stored choice of one reciter. */
@Serializable
class ReciterSetting(@JvmField val id: Int, @JvmField val selected: Boolean)

/** What played last; every field is -1 when nothing did. trackListId is the ayah. */
@Serializable
class LastPlayed(@JvmField val playlistId: Int, @JvmField val reciterId: Int, @JvmField val trackId: Int, @JvmField val trackListId: Int, @JvmField val timeMillis: Int)

/** A stored playlist; type is its sort order. */
@Serializable
class PlaylistData(@JvmField val id: Int, @JvmField val name: String, @JvmField val createdAt: Long, @JvmField val tracks: List<TrackReference>, @JvmField val updatedAt: Long, @JvmField val type: Int)

/** A stored playlist item: the surah id, its progress and when it was added. */
@Serializable
class TrackReference(@JvmField val id: Int, @JvmField val progress: Long, @JvmField val addedAt: Long)
