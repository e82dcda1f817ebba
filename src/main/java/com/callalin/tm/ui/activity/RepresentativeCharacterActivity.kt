/*
 * The account and world buttons open bottom sheets. The view model's selectedGuName and
 * selectedWorld pairs label those buttons, and its avatar list refills the grid. The adapter
 * starts with an empty list and the currently selected id. It then receives each new list and
 * redraws through its own customNotifyDataSetChanged. A tapped avatar goes to the view model's
 * setter, whose callback shows a dialog. An avatar without info shows a different dialog.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.ui.adapter.RepresentativeCharacterRecyclerViewAdapter
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.representative_character.SelectAccountBottomSheet
import com.callalin.tm.ui.dialog.representative_character.SelectWorldBottomSheet
import com.callalin.tm.ui.viewmodel.RepresentativeCharacterViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Choice of the representative Maple character shown on the widgets. The characters are filtered
 * by account and world (bottom sheets); a tapped one becomes the representative character.
 */
@AndroidEntryPoint
class RepresentativeCharacterActivity : Hilt_RepresentativeCharacterActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RepresentativeCharacterActivity::class.java))
        }
    }

    private val viewModel: RepresentativeCharacterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_representative_character)
        // The layout is used without binding, so the content root receives the insets.
        val root = findViewById<View>(android.R.id.content)!!
        applyEdgeToEdgeInsets(root)

        findViewById<TextView>(R.id.titleTv)!!.text = getString(R.string.view_title_setting_representativecharacter)
        findViewById<View>(R.id.backBtn)!!.setOnClickListener { finish() }

        val selectAccountTv = findViewById<TextView>(R.id.select_account_tv)!!
        val selectWorldTv = findViewById<TextView>(R.id.select_world_tv)!!
        findViewById<View>(R.id.select_account_btn)!!.setOnClickListener {
            // Each tap shows a new sheet instance under a fixed tag.
            SelectAccountBottomSheet().show(supportFragmentManager, "SelectAccountBottomSheet")
        }
        findViewById<View>(R.id.select_world_btn)!!.setOnClickListener {
            SelectWorldBottomSheet().show(supportFragmentManager, "SelectWorldBottomSheet")
        }

        val adapter = RepresentativeCharacterRecyclerViewAdapter(
            listOf(),
            viewModel.selectedCharacterId ?: "",
            onAvatarSelected = { mapleAvatar ->
                // The tapped character is applied at once; the list marks it as selected.
                viewModel.setBaseMapleStoryCharacter(mapleAvatar) {
                    // The dialog has an empty title. It appears from the callback, that is, after
                    // the view model has handled the choice.
                    DialogUtil.showDialog(this, "", getText(R.string.popup_desc_maplecharacter_desc2))
                }
            },
            onNoAvatarInfo = {
                DialogUtil.showDialog(this, "", getText(R.string.popup_desc_maplecharacter_desc1))
            }
        )
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            // Three characters per grid row.
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }

        // Only the second element of each pair is shown as the label.
        viewModel.selectedGuName.observe(this) { selectAccountTv.text = it.second }
        viewModel.selectedWorld.observe(this) { selectWorldTv.text = it.second }
        viewModel.mapleAvatars.observe(this) { mapleAvatars ->
            adapter.mapleAvatars = mapleAvatars
            adapter.customNotifyDataSetChanged()
        }
        viewModel.progressing.observe(this) { isProgressing ->
            findViewById<View>(R.id.progressView)!!.visibility = if (isProgressing) View.VISIBLE else View.GONE
            setStatusBarColor(isProgressing)
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
