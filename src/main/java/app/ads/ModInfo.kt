package app.ads

import org.json.JSONObject
import java.net.URI

/** One entry of the mods list. enabled marks an ad row, which is never cached. */
class ModInfo(
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val image: String,
    @JvmField val modUrl: URI,
    @JvmField val enabled: Boolean = false
) {
    /** Written under the keys that PageActivity and App.loadCache read. */
    fun toJson(): JSONObject = JSONObject()
        .put("title", title)
        .put("text", text)
        .put("image", image)
        .put("download", modUrl.toString())
}
