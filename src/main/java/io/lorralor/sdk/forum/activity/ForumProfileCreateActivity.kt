/*
 * Lets the user pick a forum profile icon and enter a nickname, then saves both through
 * KmmForumManager. onCreate inflates the layout, loads the normal and highlighted cell
 * backgrounds, pre-fills the name and icon from the current account when account ids exist, and
 * builds the icon grid. Tapping a cell and typing in the field update the selection state, and the
 * confirm button is re-checked after each change. Confirming starts a coroutine that saves the
 * profile, shows a toast, returns RESULT_OK with a "refresh" extra and finishes. On failure it
 * reports the error and stops the button's loading state.
 */
package io.lorralor.sdk.forum.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources

import io.lorralor.sdk.databinding.ActivityForumProfileCreateBinding

import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.manager.KmmForumManager
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmUserCodeManager
import io.lorralor.sharedmodule.utils.KmmCommonUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForumProfileCreateActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForumProfileCreateBinding
    private var defaultBackground: Drawable? = null
    private var selectedBackground: Drawable? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var selectedTag: String? = null
    private var profileName: String? = null
    private var hasProfile = false

    /**
     * Reads the live field text rather than profileName. "A" keeps the button disabled, while "Al"
     * enables it once a tag is set.
     */
    private fun updateConfirmButton() {
        binding.confirmButton.isEnabled = selectedTag != null && binding.textInput.textField.text.toString().length > 1
    }

    /**
     * Makes one cell for each array entry that contains either marker and skips every other entry.
     * The cell and its image both carry the entry string as their tag. A cell starts highlighted
     * when it matches selectedTag, which onCreate may already have filled from the account.
     */
    private fun populateIcons() {
        val icons = resources.getStringArray(SharedResources.SharedArrays.forumProfileIcons)
        icons.forEach {
            try {
                if (it.contains("icons8") || it.contains("nf60")) {
                    // UNDEFINED positions let GridLayout place cells in order, and weight 1f on
                    // both axes shares the free space evenly.
                    val params = GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f)
                    )

                    val imageView = ImageView(this)
                    imageView.setImageResource(ForumIcons.getProfileIcon(this, it))
                    imageView.tag = it

                    val background = RelativeLayout(this, null).apply {
                        layoutParams = params
                        setBackground(if (it == selectedTag) selectedBackground else defaultBackground)
                        tag = it
                    }

                    val imageParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    imageParams.setMargins(20, 20, 20, 20)
                    imageView.layoutParams = imageParams
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    background.setOnClickListener(itemClickListener)
                    background.addView(imageView)
                    binding.iconContainer.addView(background)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The clicked view is the cell itself, so its tag becomes the selected icon name. A non-String
     * tag leaves selectedTag null and keeps the button disabled.
     */
    private var itemClickListener = View.OnClickListener {
        Util.performHapticFeedback(it)
        // Resets every cell first, so that only the clicked one stays highlighted.
        clearSelection()
        it.background = selectedBackground
        selectedTag = it.tag as? String
        updateConfirmButton()
    }

    /**
     * Gives each direct child of the grid the same default Drawable.
     */
    private fun clearSelection() {
        binding.iconContainer.apply {
            for (position in 0 until childCount) {
                getChildAt(position).background = defaultBackground
            }
        }
    }

    /**
     * Sends the current profileName, which is either the pre-filled nickname or the typed text,
     * together with selectedTag and the account name.
     */
    private fun callSetForumProfile() {
        scope.launch {
            try {
                val userCode = KmmUserCodeManager.getEncryptedUserCode(KmmIdentityManager.loadTestUserCode(this@ForumProfileCreateActivity))

                KmmForumManager.setForumProfile(profileName, selectedTag, KmmIdentityManager.account?.name, userCode)
                runOnUiThread {
                    Toast.makeText(this@ForumProfileCreateActivity, SharedResources.SharedStrings.forumProfileSaved, Toast.LENGTH_LONG).show()
                }

                // The "refresh" flag lets the calling screen know the profile changed.
                val returnIntent = Intent()
                returnIntent.putExtra("refresh", true)
                setResult(RESULT_OK, returnIntent)
                finish()
            } catch (e: Throwable) {
                // Hiding the loading state lets the user press confirm again.
                KmmCommonUtil.reportError(e)
                binding.confirmButton.hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForumProfileCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        defaultBackground = AppCompatResources.getDrawable(this, SharedResources.SharedDrawables.forumIconBackground)
        selectedBackground = AppCompatResources.getDrawable(this, SharedResources.SharedDrawables.forumIconBackgroundSelected)

        binding.confirmButton.setOnClickListener {
            Util.performHapticFeedback(it)
            // Loading is shown before the request and is hidden only on failure or in onStop.
            binding.confirmButton.showLoading()
            callSetForumProfile()
        }
        // With existing account ids, the nickname and icon come from the account. Otherwise the
        // button stays disabled until input arrives.
        if (KmmIdentityManager.hasAccountIds()) {
            binding.textInput.textField.setText(KmmIdentityManager.account?.forumNickname)
            hasProfile = true
            binding.confirmButton.setEnabled(hasProfile)
            // profileName is set directly because the text listener is attached only after setText
            // has already run.
            profileName = KmmIdentityManager.account?.forumNickname
            selectedTag = KmmIdentityManager.account?.forumIcon
        } else binding.confirmButton.isEnabled = false

        // Keeps profileName in step with each edit.
        binding.textInput.addTextChangeListener(null, null) {
            profileName = it.toString()
            updateConfirmButton()
        }
        binding.textInput.setHintText(resources.getString(SharedResources.SharedStrings.forumProfileNameHint))
        // Re-checks the button now that the pre-filled values are in place.
        updateConfirmButton()
        populateIcons()
    }

    /**
     * Stops the loading indicator whenever the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        binding.confirmButton.hideLoading()
    }
}
