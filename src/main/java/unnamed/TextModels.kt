package unnamed

import kotlinx.serialization.Serializable

/**
 * A text of assets/texts.json: language is its table in quran.db, kind its type (1 Arabic,
 * 2 transliteration, 3 extra translation, 4 Bangla translation), searchable whether it has a search
 * index, enabled whether it is shown, position its display order, script whether its text is encrypted.
 */
@Serializable
class SearchField(
    @JvmField var id: Int,
    @JvmField var title: String,
    @JvmField var language: String,
    @JvmField var fileName: String,
    @JvmField var kind: Int,
    @JvmField var searchable: Boolean,
    @JvmField var enabled: Boolean,
    @JvmField var position: Int,
    @JvmField var script: Boolean
)

/** The stored shown/hidden choice of one text ("activetexts" preference). */
@Serializable
class ActiveText(@JvmField val id: Int, @JvmField val title: String, @JvmField val enabled: Boolean)
