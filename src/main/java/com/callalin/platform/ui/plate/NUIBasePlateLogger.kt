/*
 * Builds JSON log entries for a plate being shown, dismissed or having a recipe clicked, and
 * passes each one to the subclass's send. init must run first, because it sets the shared base map
 * of hashed session id, group and plate title that every event copies and then extends with its
 * own action.
 */
package com.callalin.platform.ui.plate

import com.callalin.core.session.NXToySessionManager
import com.callalin.core.util.NXCrypto.NXCrypto
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.plate.model.NUIPlate
import com.callalin.platform.ui.plate.model.NUIRecipe

abstract class NUIBasePlateLogger {

    companion object {
        private const val KEY_SESSION_ID = "contentsessionid"
        private const val KEY_PLATE_GROUP = "group"
        private const val KEY_PLATE_TITLE = "title"
        private const val KEY_PLATE_ACTION = "action"
        private const val KEY_RECIPE_CODE = "recipe"
        private const val KEY_RECIPE_TITLE = "recipename"
        private const val VALUE_ACTION_DISPLAY = "baseplateopened"
        private const val VALUE_ACTION_DISMISS = "baseplateclosed"
        private const val VALUE_ACTION_CLICK = "recipe"
    }

    /**
     * Only init assigns this, so calling any event method before init throws because the lateinit
     * property has not been initialised.
     */
    private lateinit var baseMap: Map<String, String>

    internal fun init(group: Int, plate: NUIPlate) {
        // Appending the current time in milliseconds to the user id, or to an empty string when
        // there is no session, makes each init produce a new hash.
        val input = (NXToySessionManager.getInstance().getSession()?.userId ?: "") + System.currentTimeMillis()
        val sha512 = NXCrypto.sha512(input.toByteArray())

        baseMap = mapOf(
            KEY_SESSION_ID to sha512,
            KEY_PLATE_GROUP to group.toString(),
            KEY_PLATE_TITLE to plate.title
        )
    }

    internal fun onDismiss() {
        // Working on a copy leaves the shared base map unchanged, and send is skipped if
        // serialisation returns null.
        NXPJsonUtil.toJsonString(baseMap.toMutableMap().apply {
            put(KEY_PLATE_ACTION, VALUE_ACTION_DISMISS)
        })?.let { this.send(it) }
    }

    internal fun onDisplay() {
        NXPJsonUtil.toJsonString(baseMap.toMutableMap().apply {
            put(KEY_PLATE_ACTION, VALUE_ACTION_DISPLAY)
        })?.let { this.send(it) }
    }

    fun onRecipeClick(recipe: NUIRecipe) {
        NXPJsonUtil.toJsonString(baseMap.toMutableMap().apply {
            put(KEY_RECIPE_CODE, recipe.code)
            put(KEY_RECIPE_TITLE, recipe.title)
            put(KEY_PLATE_ACTION, VALUE_ACTION_CLICK)
        })?.let { this.send(it) }
    }

    protected abstract fun send(log: String)
}
