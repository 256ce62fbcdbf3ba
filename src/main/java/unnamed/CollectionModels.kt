package unnamed

import kotlinx.serialization.Serializable

/** A verse kept in a bookmark collection. */
@Serializable
class CollectionVerse(@JvmField val sura: Int, @JvmField val verse: Int, @JvmField val addedAt: Long)

/** A bookmark collection: index is its place in the custom order. */
@Serializable
class CollectionItem(
    @JvmField var id: Int,
    @JvmField var index: Int,
    @JvmField var title: String,
    @JvmField val createdAt: Long,
    @JvmField val verses: ArrayList<CollectionVerse> = ArrayList())

/** What is saved under "collections": the sort order and the collections. */
@Serializable
class CollectionState(@JvmField val order: Int, @JvmField val collections: List<CollectionItem>)
