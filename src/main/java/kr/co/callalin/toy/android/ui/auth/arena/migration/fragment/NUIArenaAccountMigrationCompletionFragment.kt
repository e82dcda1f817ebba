/*
 * Shows the final screen of an account migration. The view model is initialized from the account
 * email, third-party email and provider code passed to newInstance, and the layout is bound to it.
 * The confirm button calls dispatchSuccessResult, and the navigation back button is made
 * invisible.
 */
package kr.co.callalin.toy.android.ui.auth.arena.migration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.callalin.npaccount.NpAccountResources
import com.callalin.npaccount.databinding.ArenaAccountMigrationCompletionBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIFragment
import kr.co.callalin.npaccount.NXToyLocaleManager
import kr.co.callalin.toy.android.ui.auth.arena.migration.viewmodel.NUIArenaAccountMigrationCompletionViewModel

class NUIArenaAccountMigrationCompletionFragment : NUIFragment() {

    private var binding : ArenaAccountMigrationCompletionBinding? = null

    private var completionViewModel = NUIArenaAccountMigrationCompletionViewModel()

    companion object {
        // The three values travel in the arguments bundle under the keys read back in
        // onViewCreated. The provider code is stored as an Int.
        fun newInstance(emailAccountID : String, tpaEmail : String, tpaProviderCode : Int) : NUIArenaAccountMigrationCompletionFragment {
            val fragment = NUIArenaAccountMigrationCompletionFragment()

            val bundle = Bundle().apply {
                putString("accountEmail", emailAccountID)
                putString("tpaEmail", tpaEmail)
                putInt("currentProviderCode", tpaProviderCode)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    private val clickHandler = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            when (v.id) {
                NpAccountResources.Id.confirmButton -> {
                    // The result is dispatched only while a view binding exists, so a click
                    // arriving after onDestroyView does nothing.
                    if (binding != null) {
                        dispatchSuccessResult()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ArenaAccountMigrationCompletionBinding>(
                inflater,
                NpAccountResources.Layout.migrationCompletionLayout,
                container,
                false
        )

        return binding?.root
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()

        // Released so the fragment holds no view reference after the view is destroyed. The
        // confirm handler checks for this null.
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.viewModel = completionViewModel

            val localeManager = NXToyLocaleManager.getInstance(applicationContext)

            it.confirmButton.run {
                text = localeManager.getString(R.string.confirm)
                setOnClickListener(clickHandler)
            }

            // Missing strings become empty, and a missing provider code reads as 0, the Bundle
            // default for getInt.
            arguments.let { bundle ->
                completionViewModel.initialize(
                    bundle.getString("accountEmail").orEmpty(),
                    bundle.getString("tpaEmail").orEmpty(),
                    bundle.getInt("currentProviderCode")
                )
            }
        }

        // This runs even when no binding was created, because it sits outside the binding block.
        navigationController?.setBackButtonVisibility(View.INVISIBLE)
    }
}
