/*
 * Inflates the theme tab and turns each tap into a launch of another activity through that
 * screen's startActivity helper. Every handler reads activity at tap time and does nothing once
 * the fragment is detached, so a late tap never crashes. binding is assigned in onCreateView and
 * used in onViewCreated, which the fragment lifecycle always calls afterwards.
 */
package com.callalin.tm.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.databinding.FragmentMainMapleThemeBinding
import com.callalin.tm.ui.activity.BackgroundEditorActivity
import com.callalin.tm.ui.activity.MainStandByPreviewActivity
import com.callalin.tm.ui.activity.MainThemeCatalogActivity
import com.callalin.tm.ui.activity.MainThemeStudioActivity
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The theme tab of MainActivity: four entries, each opening its own screen. The catalog button
 * opens the theme catalog, the standby card the standby set-up, the theme studio card the studio
 * and the background maker card the background editor.
 */
@AndroidEntryPoint
class MainMapleThemeFragment : Hilt_MainMapleThemeFragment() {

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * This is lateinit and is set in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentMainMapleThemeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent, so the root gets no layout params from a container here.
        binding = FragmentMainMapleThemeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top margin is applied only while a host activity exists, since setTopMargin takes it
        // as an argument.
        activity?.let { activity ->
            binding.topLayout.setTopMargin(activity)
        }

        // activity?.let drops a tap that lands after detach, where requireActivity would throw
        // instead.
        binding.catalogBtn.setOnClickListener {
            activity?.let { MainThemeCatalogActivity.startActivity(it) }
        }

        // The card and the button on it lead to the same screen.
        binding.standbyCl.setOnClickListener {
            activity?.let { MainStandByPreviewActivity.startActivity(it) }
        }
        binding.standbyImgBtn.setOnClickListener {
            activity?.let { MainStandByPreviewActivity.startActivity(it) }
        }

        binding.themeStudioCl.setOnClickListener {
            activity?.let { MainThemeStudioActivity.startActivity(it) }
        }
        binding.themeStudioImgBtn.setOnClickListener {
            activity?.let { MainThemeStudioActivity.startActivity(it) }
        }

        // bgmakerCl and makeBgMoveCl both open the background editor, just as the standby and
        // studio pairs above share a screen.
        binding.bgmakerCl.setOnClickListener {
            activity?.let { BackgroundEditorActivity.startActivity(it) }
        }
        binding.makeBgMoveCl.setOnClickListener {
            activity?.let { BackgroundEditorActivity.startActivity(it) }
        }
    }
}
