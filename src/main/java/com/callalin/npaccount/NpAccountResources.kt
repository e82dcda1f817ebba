/*
 * Gives a few R.id and R.layout values fixed names, grouped in nested objects. @JvmField turns
 * each one into a static field, so Java code reads it directly without a getter or INSTANCE.
 */
package com.callalin.npaccount

/**
 * Readable names for this module's view and layout ids, as the SDK screens refer to them.
 */
object NpAccountResources {
    object Id {
        @JvmField val createAccountButton = R.id.createAccountButton
        @JvmField val guideLink = R.id.guideLink
        @JvmField val verifyButton = R.id.verifyButton
        @JvmField val resendButton = R.id.resendButton
        @JvmField val cancelButton = R.id.cancelButton
        @JvmField val confirmButton = R.id.confirmButton
    }

    object Layout {
        @JvmField val arenaAccountMigrationNotice = R.layout.nui_arena_account_migration_notice_view
        @JvmField val emailVerificationLayout = R.layout.nui_arena_account_email_verification_view
        @JvmField val migrationCompletionLayout = R.layout.nui_arena_account_migration_completion_view
    }
}
