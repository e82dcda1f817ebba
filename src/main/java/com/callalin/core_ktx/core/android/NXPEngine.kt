/*
 * Detects whether the app runs on the Unity or Unreal game engine by trying to load their known
 * classes, and checks whether a given activity belongs to either. Class lookups are lazy and done
 * at most once. A Unity activity that does not extend the player activity still counts if a field
 * of the player type appears somewhere up its class hierarchy. That result is cached by class
 * name.
 */
package com.callalin.core_ktx.core.android

import android.app.Activity
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory

object NXPEngine {
    private const val UNITY_MAIN_ACTIVITY_CLASS_NAME = "com.unity3d.player.UnityPlayerActivity"
    private const val UNITY_PLAYER_CLASS_NAME = "com.unity3d.player.UnityPlayer"

    private const val UE_GAME_ACTIVITY_CLASS_NAME = "com.epicgames.unreal.GameActivity"
    private const val UE4_GAME_ACTIVITY_CLASS_NAME = "com.epicgames.ue4.GameActivity"

    val unrealClass: Class<*>? by lazy {
        loadClassOrNull(UE_GAME_ACTIVITY_CLASS_NAME)
            ?: loadClassOrNull(UE4_GAME_ACTIVITY_CLASS_NAME)
    }

    val unityClass: Class<*>? by lazy {
        loadClassOrNull(UNITY_MAIN_ACTIVITY_CLASS_NAME)
    }

    val unityPlayerClass: Class<*>? by lazy {
        loadClassOrNull(UNITY_PLAYER_CLASS_NAME)
    }

    /**
     * Computed once when the object initializes, so reading it forces both lazy lookups.
     */
    val isEngine = (unrealClass != null) or (unityClass != null)

    private fun loadClassOrNull(className: String): Class<*>? {
        return try {
            // Passing false means probing does not run the class's static initializers.
            Class.forName(className, false, NXPEngine::class.java.classLoader)
        } catch (_: Throwable) {
            null
        }
    }

    fun isUnityActivity(activity: Activity): Boolean {
        if (unityClass != null) {
            if (unityClass?.isAssignableFrom(activity.javaClass) == true) return true
            val cls = activity.javaClass
            val clsName = cls.name
            // The hierarchy scan runs once per class name, and later calls reuse the cached
            // answer.
            if (unityActivityCheckedMap.contains(clsName).not()) {
                unityActivityCheckedMap[cls.name] = hasMember(cls, UNITY_PLAYER_CLASS_NAME)
            }
            return unityActivityCheckedMap[clsName] ?: false
        }
        return false
    }

    fun isUnrealActivity(activity: Activity): Boolean {
        return (unrealClass?.isAssignableFrom(activity.javaClass)) ?: false
    }

    // Walks the class hierarchy up to Activity looking for a field of the given type
    private fun hasMember(cls: Class<out Activity>?, memberTypeName: String): Boolean {
        // Stops with false at Activity itself or a null class; any reflection failure is logged
        // and also yields false.
        return cls?.takeIf { Activity::class.java.name != it.name }?.runCatching {
            return declaredFields.any { it.type.name == memberTypeName } || hasMember(
                superclass as Class<out Activity>,
                memberTypeName
            )
        }?.onFailure {
            ToyLog.e(DefaultCategory.COMMON, "isUnityClass exception: $it")
        }?.getOrDefault(false) ?: false
    }

    private val unityActivityCheckedMap = mutableMapOf<String, Boolean>()
}
