/*
 * Holds the Arena account email, the tpa email and the tpa provider code as data-binding
 * observables. Until initialize sets all three, the two email fields hold null and the provider
 * code holds 0.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

internal class NUIArenaAccountMigrationCompletionViewModel {
    val tpaEmail: ObservableField<String> = ObservableField()
    val arenaAccountEmail: ObservableField<String> = ObservableField()
    val tpaProviderCode: ObservableInt = ObservableInt()

    fun initialize(arenaAccountEmail: String, tpaEmail: String, tpaProviderCode: Int){
        this.tpaEmail.set(tpaEmail)
        this.arenaAccountEmail.set(arenaAccountEmail)
        this.tpaProviderCode.set(tpaProviderCode)
    }
}
