/*
 * Data binding adapters that fill the arena migration screens' text views from localized
 * templates. Two adapters build a provider label from a login type code and an optional masked
 * email. Error text shows or hides itself depending on content, and the last access date renders
 * only when one is present.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.callalin.platform.ui.R

import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.toy.android.ui.auth.util.NPLoginUIUtil

@BindingAdapter("migrationCompletedProviderCode", "migrationCompletedTPAEmail")
fun setArenaAccountMigrationCompletionDescription(
    textview: TextView,
    providerCodeForMigration: Int,
    maskedEmailForMigration: String?
) {
    val providerName = NPLoginUIUtil.getNameFromLoginType(providerCodeForMigration)
    // The label for name N and email e is "N+e". A null, empty or whitespace-only email gives only
    // N.
    val provider = if (!maskedEmailForMigration.isNullOrBlank()) {
        "${providerName}+${maskedEmailForMigration}"
    } else {
        providerName
    }
    val localeManager = NXToyLocaleManager.getInstance(textview.context)
    // The result has two lines: the creation-completion text, then the migration-completion
    // template with the provider label put into its format placeholder.
    textview.text = String.format(
        "%s\n%s",
        localeManager.getString(R.string.npres_auth_arena_account_creation_completion_text),
        String.format(
            localeManager.getString(R.string.npres_auth_arena_account_migration_completion_text),
            provider
        )
    )
}

@BindingAdapter("providerCodeForMigration", "maskedEmailForMigration")
fun setArenaAccountMigrationNoticeDescription(
    textview: TextView,
    providerCodeForMigration: Int,
    maskedEmailForMigration: String?
) {
    val providerName = NPLoginUIUtil.getNameFromLoginType(providerCodeForMigration)
    val provider = if (!maskedEmailForMigration.isNullOrBlank()) {
        "${providerName}+${maskedEmailForMigration}"
    } else {
        providerName
    }
    // The notice template receives the same provider label built above, as its only format
    // argument.
    textview.text = String.format(
        NXToyLocaleManager.getInstance(textview.context)
            .getString(R.string.npres_auth_arena_account_migration_notice_description_text),
        provider
    )
}

/**
 * With requireAll false, either attribute may be bound on its own.
 */
@BindingAdapter(value = ["errorMessage", "hideWhenEmpty"], requireAll = false)
fun setErrorMessage(textview: TextView, errorMessage: String?, hideWhenEmpty: Boolean = true) {
    textview.text = errorMessage
    // The view is hidden for a null or empty message and shown otherwise, but only when
    // hideWhenEmpty is true. Otherwise visibility is left as it was.
    if (hideWhenEmpty) {
        textview.visibility = if (errorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

@BindingAdapter("arenaAccountLastAccessDate")
fun setLastAccessDate(textview: TextView, lastAccessDate: String?) {
    // A null or empty date returns early, leaving the view's existing text untouched.
    if (lastAccessDate.isNullOrEmpty()) return
    textview.text = String.format(
        NXToyLocaleManager.getInstance(textview.context)
            .getString(R.string.npres_auth_arena_prev_account_last_access_date_text),
        lastAccessDate
    )
}
