package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.manager.ErrorResolver
import kotlinx.serialization.Serializable

/**
 * A named bundle of profiling questions.
 *
 * @property rawName Raw pack name.
 * @property localizedName Locale-keyed pack names, resolved using the platform locale at runtime.
 * @property localizedDescription Locale-keyed descriptions, resolved using the platform locale at runtime.
 * @property sequence Positional order of the pack.
 */
@Serializable
data class KmmProfilingQuestionPack(
    val rawName: String? = null,
    val localizedName: LocalizedStrings? = null,
    val localizedDescription: LocalizedStrings? = null,
    val sequence: Int = 0
) : TimedRecord() {

    /**
     * Display name resolved from locale-keyed [localizedName], falling back to the first available entry.
     * Uses [rawName] only when [localizedName] is absent.
     */
    val displayName: String?
        get() = localizedName.let { if (it != null) it.getPlatformLocalized() ?: it.getFirstAvailable() else rawName }

    /** Description text resolved from locale-keyed [localizedDescription], falling back to first available. */
    val descriptionText: String?
        get() = localizedDescription?.let { it.getPlatformLocalized() ?: it.getFirstAvailable() }

    /** True unless the check is enabled and no non-blank platform-localized name exists. */
    fun hasLocalizedName(): Boolean {
        // Only the platform-locale entry counts here, so a pack can still show a displayName from
        // another locale or from name while this returns false. A null localizedName counts as
        // blank. When localization is not required, localizedName is never read.
        return !ErrorResolver.isLocalizationRequired() || !localizedName?.getPlatformLocalized().isNullOrBlank()
    }
}
