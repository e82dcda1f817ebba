/*
 * Shows a full-screen, untitled dialog that lists languages from the activity-scoped view model.
 * The first non-empty list builds the adapter, and later lists replace its contents. Picking a
 * language logs the switch, stores the new locale through localeManager, starts the locale-change
 * flow of SplashActivity, and then calls otherThanSplashFinish on the application.
 */
package com.callalin.tm.ui.dialog.setting

import com.callalin.tm.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.GlobalApplication
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.model.TMLanguage
import com.callalin.tm.databinding.DiaolgSettingLanguageBinding
import com.callalin.tm.ui.activity.SplashActivity
import com.callalin.tm.ui.adapter.SettingLanguageAdapter
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import com.callalin.tm.util.applyEdgeToEdgeInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingLanguageDialog : Hilt_SettingLanguageDialog() {

    /**
     * Set in onCreateView, so the observer and the adapter callback can reach it only after the
     * view exists.
     */
    private lateinit var binding : DiaolgSettingLanguageBinding

    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var nxLogManager: NxLogManager

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * get.
     */
    private val viewModel : MainSettingFragmentViewModel by activityViewModels()


    private fun setLanguageAdapter(list : List<TMLanguage>){

        with(binding.recyclerview){
            // A null adapter means this is the first list, so the layout manager and adapter are
            // built once; later lists reuse the existing adapter.
            adapter.run {
                if(this == null){
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = SettingLanguageAdapter(list.toMutableList(),localeManager){ language ->

                        val locale = localeManager.locale
                        // The switch is logged only when both the current and the chosen locale
                        // are known.
                        if(locale != null && language?.localeType != null){
                            nxLogManager.playerEventLanguge( viewModel.getThemeId().value, locale.localLocale, language?.localeType!!.localLocale)
                        }

                        if(language?.localeType != null){
                            // Runs after the log call, so localeManager.locale still gives the
                            // previous locale when it is logged.
                            localeManager.setLocale( localeType = language.localeType )
                        }

                        // If the dialog is already detached, activity is null and no restart
                        // happens, though the locale is still set.
                        activity?.let {
                            SplashActivity.changeLocaleActivity(it)
                            (it.application as GlobalApplication).otherThanSplashFinish()
                        }
                    }

                }else if(this is SettingLanguageAdapter){
                    this.list = list.toMutableList()
                    notifyDataSetChanged()
                }
            }

        }

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dialog style resource id
        setStyle(STYLE_NO_TITLE, R.style.dialog_fullscreen_light);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCancelable(true)
            // The back key can still cancel the dialog, but a tap outside it cannot.
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgSettingLanguageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.applyEdgeToEdgeInsets()

            backBtn.setOnClickListener {
                dismiss()
            }
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; an
            // empty list is ignored and leaves the shown items as they are.
            viewModel.getLanguage()
                .observe(viewLifecycleOwner){ list ->
                    if(list.isNotEmpty()){
                        setLanguageAdapter(list)
                    }
                }

        }

    }






}
