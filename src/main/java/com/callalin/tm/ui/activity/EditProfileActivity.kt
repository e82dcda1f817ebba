/*
 * Screen where the user picks a profile background, outline and position from rows of border
 * views, previews the result, and then saves, shares or leaves. Taps only call setters on
 * ProfileViewModel. The screen is redrawn by collecting `viewModel.myProfile` while started, which
 * moves a "selected" drawable onto the matching borders. The `selecte*` fields remember the last
 * drawn choices, so a row is cleared only when its choice changed. `onCreate` must assign
 * `binding` before `setLayout` and `observe`, because the lazy border lists read it.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callalin.tm.R
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.data.model.Profile
import com.callalin.tm.databinding.ActivityEditProfileBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.viewmodel.ProfileViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.ShareUtil
import com.callalin.tm.util.image.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(){

    @Inject
    lateinit var appStateManager: AppStateManager

    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: ActivityEditProfileBinding

    /**
     * These lists are lazy so they read `binding` only after `onCreate` has assigned it; reading
     * the lateinit earlier would throw. The list order gives the index passed to the view model.
     */
    private val backgroundBorders by lazy { listOf(binding.backgroundBorder1, binding.backgroundBorder2, binding.backgroundBorder3, binding.backgroundBorder4, binding.backgroundBorder5) }
    private val outlineBorders by lazy { listOf(binding.outlineBorder1, binding.outlineBorder2, binding.outlineBorder3, binding.outlineBorder4, binding.outlineBorder5) }
    private val positionBorders by lazy { listOf(binding.positionBorder1, binding.positionBorder2, binding.positionBorder3) }

    /**
     * Start empty, so the first emission clears every row before highlighting, unless a profile
     * value is itself empty.
     */
    private var selecteBackground: String = ""
    private var selecteOutline: String = ""
    /**
     * Holds the chosen position ID and its twin on the other side, three slots away.
     */
    private var selectePosition: Pair<String, String> = Pair("", "")

    /**
     * Hands this screen's view model to the base class for error handling.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }

    override fun onNetworkConnected() {
        // No-op
    }

    override fun onNetworkDisconnected() {
        // No-op
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }

        fun startActivity(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here first, because `setLayout` and `observe` below touch the lazy lists that
        // depend on it.
        binding = ActivityEditProfileBinding.inflate(layoutInflater).also { setContentView(it.root) }
        applyEdgeToEdgeInsets(binding.root)
        setLayout()
        observe()
    }

    private fun observe() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myProfile.collect { profile ->
                    if(selecteBackground != profile.background) {
                        backgroundBorders.forEach { border ->
                            border.foreground = null
                        }
                    }
                    if(selecteOutline != profile.outLine) {
                        outlineBorders.forEach { border ->
                            border.foreground = null
                        }
                    }
                    // Clears only when the new position matches neither ID in the pair. For
                    // example, with a previous pair of index 1 and index 4, switching to index 4
                    // matches `second`, so border 1 keeps its highlight across a side toggle.
                    if(selectePosition.first != profile.position && selectePosition.second != profile.position) {
                        positionBorders.forEach { border ->
                            border.foreground = null
                        }
                    }

                    selecteBackground = profile.background
                    selecteOutline = profile.outLine
                    // Index 0..2 is one side and 3..5 the other. For example, index 4 pairs with
                    // index 1, and index 1 pairs with index 4.
                    val index = Profile.Position_ID_List.indexOf(profile.position)
                    // The paired position is the same slot on the opposite side (offset by 3)
                    selectePosition = Pair(
                        profile.position,
                        if(index > 2) Profile.Position_ID_List[index - 3] else Profile.Position_ID_List[index + 3]
                    )

                    val standImgUrl = viewModel.standImageUrl
                    val backgroundColor = viewModel.selectColor(profile.background)
                    val outlineColor = viewModel.selectColor(profile.outLine)
                    val leftStand = null
                    // The preview is drawn only when the view model has a stand image URL;
                    // otherwise only the borders update.
                    standImgUrl?.let {
                        binding.profileView.preview(it, profile, backgroundColor, outlineColor, leftStand)
                    }
                    val selectedDrawable = AppCompatResources.getDrawable(this@EditProfileActivity, R.drawable.border_inner_line_selected)
                    val directionSelectedDrawable = AppCompatResources.getDrawable(this@EditProfileActivity, R.drawable.direction_border_inner_line_selected)
                    // `indexOf` maps the stored ID back to its slot in the row, which lines up
                    // with the lists above.
                    backgroundBorders[Profile.Background_ID_List.indexOf(profile.background)].foreground = selectedDrawable
                    outlineBorders[Profile.Outline_ID_List.indexOf(profile.outLine)].foreground = selectedDrawable

                    // Folds both sides onto the three position borders. For example, index 4 gives
                    // border 1, and index 1 also gives border 1.
                    val directionIndex = if(index > 2) index - 3 else index
                    val directionBorderIndex = positionBorders[directionIndex]
                    directionBorderIndex.foreground = directionSelectedDrawable

                    // The side decides the character image. Indices below 3 use one image and 3..5
                    // use the other.
                    if(index < 3) {
                        binding.positionIv.setBackgroundResource(R.drawable.img_profile_az_cha1)
                    } else {
                        binding.positionIv.setBackgroundResource(R.drawable.img_profile_az_cha2)
                    }
                }
            }
        }
    }

    private fun setLayout() {
        binding.exitBtn.setOnClickListener {
            finish()
        }

        binding.saveBtn.setOnClickListener {
            // `finish` is passed as the callback, so the screen stays open until the view model
            // invokes it after `editProfile`.
            viewModel.editProfile { finish() }
        }

        binding.shareBtn.setOnClickListener {
            nxLogManager.sendNxLogProfilePlayPlayerEvent(
                "profile-share",
                "profile-share-try",
                "profile-share-try"
            )
            val profileView = binding.profileView
            // The image to share is taken from the current preview view, so it reflects unsaved
            // choices too.
            val bitmap = ImageUtil.getBitmapFromViewOval(profileView)
            ShareUtil.shareImageBitmap(this, bitmap,"")

        }

        // Toggles between the left (0..2) and right (3..5) position sets
        binding.positionBtn.setOnClickListener {
            // Keeps the same slot and flips the side. For example, position 1 becomes 4, and
            // position 5 becomes 2.
            if(viewModel.position > 2){
                viewModel.setPosition(viewModel.position - 3)
            }else{
                viewModel.setPosition(viewModel.position + 3)
            }
        }

        backgroundBorders.forEach { border ->
            border.setOnClickListener {
                // The index of the tapped border in its list (0..4) is the value sent to the view
                // model.
                viewModel.setBackground(backgroundBorders.indexOf(border))
            }
        }
        outlineBorders.forEach { border ->
            border.setOnClickListener {
                viewModel.setOutline(outlineBorders.indexOf(border))
            }
        }
        positionBorders.forEach { border ->
            border.setOnClickListener {
                // Keeps the current side. For example, on the right side, tapping the third border
                // sends 2 + 3 = 5; on the left side, it sends 2.
                viewModel.setPosition(if(viewModel.isProfileLeft())
                    positionBorders.indexOf(border)
                else
                    positionBorders.indexOf(border) + 3)
            }
        }
    }

}
