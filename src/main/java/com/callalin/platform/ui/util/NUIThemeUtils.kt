/*
 * Resolves theme attributes from the context's theme and turns the `toyThemeType` string attribute
 * into a color mode that drives night-mode handling. `getThemeType` parses that attribute into a
 * `ThemeType`, which `getCurrentColorSystem` and `getCurrentNUIUserInterfaceStyle` map to public
 * enums. Only DayNight themes let `initNUIUserInterfaceStyle` or `setCurrentNUIUserInterfaceStyle`
 * change night mode. The chosen style is stored through `NXToyCommonPreferenceController`, and the
 * flag set by `setCurrentNUIUserInterfaceStyle` makes later init calls reuse the stored style
 * instead of manifest metadata. The URI helpers add a dark-theme query parameter when the current
 * color system is dark.
 */
@file:JvmName("NUIThemeUtils")

package com.callalin.platform.ui.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.platform.ui.R

@JvmOverloads
internal fun getAttributeResourceId(
    context: Context,
    @AttrRes resourceId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
) = context.theme.run {
    resolveAttribute(resourceId, typedValue, resolveRefs)
    typedValue.resourceId
}

/**
 * Any other prefix falls back to LIGHT, so "Night" maps to LIGHT.
 */
private fun String.toColorMode(): ColorMode =
    when (this) {
        "Light" -> ColorMode.LIGHT
        "Dark" -> ColorMode.DARK
        "DayNight" -> ColorMode.DAY_NIGHT
        else -> ColorMode.LIGHT
    }

fun getAttributeData(
    context: Context,
    @AttrRes resourceId: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int = context.theme.run {
    resolveAttribute(resourceId, typedValue, resolveRefs)
    typedValue.data
}


/**
 *
 * Theme
 */

fun getCurrentColorSystem(context: Context) =
    run {
        // `getThemeType` throws `IllegalArgumentException` when the theme lacks `toyThemeType`, so
        // this call throws too.
        val themeType = getThemeType(context)
        when (themeType.mode) {
            ColorMode.LIGHT -> {
                NUIColorSystem.LIGHT
            }
            ColorMode.DARK -> {
                NUIColorSystem.DARK
            }
            // DayNight follows the current configuration's night flag here, not the stored user
            // preference.
            ColorMode.DAY_NIGHT -> {
                if (themeType.isSystemInDarkTheme) {
                    NUIColorSystem.DARK
                } else {
                    NUIColorSystem.LIGHT
                }
            }
        }
    }

fun getCurrentNUIUserInterfaceStyle(context: Context): NUIUserInterfaceStyle =
    when (getThemeType(context).mode) {
        ColorMode.LIGHT -> {
            NUIUserInterfaceStyle.LIGHT
        }
        ColorMode.DARK -> {
            NUIUserInterfaceStyle.DARK
        }
        ColorMode.DAY_NIGHT -> {
            // For DayNight, this reports the stored preference code rather than the configuration.
            // An unknown stored value becomes LIGHT.
            when (NXToyCommonPreferenceController.getInstance().getUserInterfaceStyle()) {
                NUIUserInterfaceStyle.SYSTEM.toInt() -> NUIUserInterfaceStyle.SYSTEM
                NUIUserInterfaceStyle.LIGHT.toInt() -> NUIUserInterfaceStyle.LIGHT
                NUIUserInterfaceStyle.DARK.toInt() -> NUIUserInterfaceStyle.DARK
                else -> NUIUserInterfaceStyle.LIGHT
            }
        }
    }

// The theme attribute holds "<ColorMode>-<Theme|...>", e.g. "DayNight-Theme"
private fun getThemeType(context: Context): ThemeType =
    run {
        val value = android.util.TypedValue()
        val theme = context.theme
        if (theme.resolveAttribute(R.attr.toyThemeType, value, true)) {
            val identifier = value.string
            // For example, "DayNight-Theme" splits into ["DayNight", "Theme"], which gives mode
            // DAY_NIGHT and isTheme true.
            val splitIdentifier = identifier.split("-")
            val mode = splitIdentifier[0]
            val isTheme = splitIdentifier[1]
            // Masks the night bits of `uiMode`, so this is true only for `UI_MODE_NIGHT_YES`.
            val isDarkMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            return@run ThemeType(mode.toColorMode(), isDarkMode, isTheme == "Theme")
        } else {
            throw IllegalArgumentException("The resource on this component requires your app theme to be ToyTheme (or ToyResource applied).")
        }
    }

fun initNUIUserInterfaceStyle(context: Context) {
    // Fixed Light or Dark themes return here, so no night mode is applied or stored.
    if (!isThemeChangeable(context)) return

    // Once `setCurrentNUIUserInterfaceStyle` has run, the stored preference wins over the manifest
    // metadata.
    val uiStyle = if (NXToyCommonPreferenceController.getInstance().isUserInterfaceStyleChangedByAPI()) {
        getCurrentNUIUserInterfaceStyle(context)
    } else {
        readUIStyleMetaData(context)
            .onFailure { ToyLog.dd("[Theme] Meta Data Read Failed: ${it.message}") }
            .run { NUIUserInterfaceStyle.valueOf(getOrDefault(-1)) }
    }

    setNightModeWithUIStyle(context, uiStyle)
}

private fun isThemeChangeable(context: Context) = getThemeType(context).mode == ColorMode.DAY_NIGHT

private fun readUIStyleMetaData(context: Context): Result<Int> =
    runCatching {
        // From Android 13 onward the overload takes `ApplicationInfoFlags`; older versions use the
        // deprecated int-flag call.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        
        // -1 serves as the absence marker, so a manifest value of -1 is also reported as missing.
        // Any exception thrown here becomes a failed `Result`.
        applicationInfo.metaData.getInt("UserInterfaceStyle", -1).takeIf { it != -1 } ?: throw Exception("MetaData is not found in AndroidManifest.xml.")
    }

fun setCurrentNUIUserInterfaceStyle(context: Context, uiStyle: NUIUserInterfaceStyle) {
    if (!isThemeChangeable(context)) return

    // The night mode is applied before the flag is set. Later init calls then read the stored
    // style instead of the metadata.
    setNightModeWithUIStyle(context, uiStyle)
    NXToyCommonPreferenceController.getInstance().setUserInterfaceStyleChangedByAPI(true)
}

private fun setNightModeWithUIStyle(context: Context, uiStyle: NUIUserInterfaceStyle) {
    // From Android 12 onward, the per-application night mode is set through `UiModeManager`. Older
    // versions set the AppCompat default night mode instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val mode = when (uiStyle) {
            NUIUserInterfaceStyle.SYSTEM -> UiModeManager.MODE_NIGHT_AUTO
            NUIUserInterfaceStyle.LIGHT -> UiModeManager.MODE_NIGHT_NO
            NUIUserInterfaceStyle.DARK -> UiModeManager.MODE_NIGHT_YES
        }
        uiModeManager.setApplicationNightMode(mode)
    } else {
        val mode = when (uiStyle) {
            NUIUserInterfaceStyle.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            NUIUserInterfaceStyle.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            NUIUserInterfaceStyle.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
    
    // Storing the code lets `getCurrentNUIUserInterfaceStyle` report this style for DayNight
    // themes.
    NXToyCommonPreferenceController.getInstance().setUserInterfaceStyle(uiStyle.toInt())
    ToyLog.dd("[Theme] Set Night Mode With $uiStyle")
}

/**
 * LIGHT returns the same Uri. DARK appends theme=dark, so "path?a=1" becomes
 * "path?a=1&theme=dark".
 */
fun Uri.toColorSystemUri(colorSystem: NUIColorSystem): Uri {
    return when (colorSystem) {
        NUIColorSystem.LIGHT -> this
        NUIColorSystem.DARK -> this.buildUpon().appendQueryParameter("theme", "dark").build()
    }
}

/**
 * LIGHT returns the string as it is, without parsing it.
 */
fun String.toColorSystemUrl(colorSystem: NUIColorSystem): String {
    return when (colorSystem) {
        NUIColorSystem.LIGHT -> this
        NUIColorSystem.DARK -> Uri.parse(this).toColorSystemUri(colorSystem).toString()
    }
}

/**
 * The color system is resolved from the theme on every call.
 */
fun Uri.toCurrentColorSystemUri(context: Context): Uri {
    return toColorSystemUri(getCurrentColorSystem(context))
}

fun String.toCurrentColorSystemUrl(context: Context): String {
    return toColorSystemUrl(getCurrentColorSystem(context))
}
