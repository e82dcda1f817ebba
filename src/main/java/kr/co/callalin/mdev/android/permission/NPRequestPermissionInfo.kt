/*
 * Holds an optional title and a map from permission name to NUIPermission that keeps insertion
 * order. Builder collects entries in its own instance, and build copies the map, so later
 * addPermission calls do not change infos that were already built. Builder never sets a title, so
 * every built info has a null title.
 */
package kr.co.callalin.mdev.android.permission

import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.policy.permission.NUIPermission

import java.util.LinkedHashMap

import kotlin.jvm.JvmOverloads

data class NPRequestPermissionInfo(
    var title: String? = null,
    val requestPermissionsHashMap: LinkedHashMap<String, NUIPermission> = LinkedHashMap()
) {

    @JvmOverloads
    fun addPermission(name: String, description: String? = null) {
       // Adding a name that is already present replaces its description, and the name keeps its
       // original position.
       requestPermissionsHashMap[name] = NUIPermission(name, description)
    }

    /**
     * Collects permissions in the order they are added; build returns a new info each time.
     */
    class Builder {
        private val info = NPRequestPermissionInfo()

        @JvmOverloads
        fun addPermission(name: String, description: String? = null): Builder {
            info.addPermission(name, description)
            return this
        }

        fun build(): NPRequestPermissionInfo =
            NPRequestPermissionInfo(info.title, LinkedHashMap(info.requestPermissionsHashMap))
    }

    @ExcludeFromDocs
    override fun toString(): String {
        // Serialises the object to JSON and falls back to "{}" when NXPJsonUtil returns null.
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }
}
