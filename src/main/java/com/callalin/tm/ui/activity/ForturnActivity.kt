/*
 * Runs a fortune draw: the user opens a scratch layer, then either scratches it or skips, and both
 * paths go through tryFortune, which asks the view model for today's fortune, flashes a lightning
 * overlay and, half a second later, swaps the layout to the result card. Two view-model flows
 * drive the rest: todayFortune fills both fortune text views once it carries a non-empty id, and
 * isTodayFortuneChecked shows the completed layout unless a draw already set isTry. setLayout and
 * observe run after setContentView because they touch bound views.
 */
package com.callalin.tm.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callalin.tm.R
import com.callalin.tm.databinding.ActivityForturnBinding
import com.callalin.tm.ui.viewmodel.ForturnViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.StatusBarUtil
import com.callalin.tm.util.setTopMargin
import com.callalin.tm.util.applyEdgeToEdgeInsets
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForturnActivity : Hilt_ForturnActivity() {
    private val binding by lazy { ActivityForturnBinding.inflate(layoutInflater) }
    private val viewModel: ForturnViewModel by viewModels()

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.applyEdgeToEdgeInsets(false, true)

        setFullScreen()
        StatusBarUtil.setLightStatusBar(this, true)
        binding.topLayout.setTopMargin(this)
        setLayout()
        observe()
    }

    private fun setLayout() {
        binding.fortuneBgIv.setBackgroundResource(viewModel.getBackgroundDrawble())
        // Swallows clicks so they do not reach the views underneath the scratch layer
        binding.scratchCl.setOnClickListener { }
        binding.backBtn.setOnClickListener { finish() }
        // Only shows the scratch layer; the draw itself starts from the scratch view's reveal
        // callback or from the skip button.
        binding.forturnBtn.setOnClickListener {
            StatusBarUtil.setLightStatusBar(this, false)
            binding.scratchCl.visibility = View.VISIBLE
                nxLogManager.sendNxLogFortunePlayPlayerEvent("fortune-confirm","fortune-confirm-start")
         }
        binding.skipBtn.setOnClickListener {
            // Disabled before tryFortune so a second tap cannot start another request and flash;
            // the delayed result step then hides the button.
            binding.skipBtn.isEnabled = false
            tryFortune()
            nxLogManager.sendNxLogFortunePlayPlayerEvent("fortune-skip","fortune-confirm-start")
        }
        binding.okBtn.setOnClickListener { finish() }
        binding.scratchView.onRevealListener = {
            tryFortune()
            nxLogManager.sendNxLogFortunePlayPlayerEvent("draw","fortune-confirm-start")
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    private fun tryFortune() {
        // Set before the view-model calls so that when isTodayFortuneChecked emits true for this
        // draw, completeFortune returns early and the result layout stays.
        isTry = true
        viewModel.requestTodayFortune()
        viewModel.checkTodayFortune()

        val lightningOverlay: View = binding.lightningOverlay
        flashLightningQuick(lightningOverlay)

        // Fires 500 ms after the flash starts, inside the overlay's hold phase (300 to 600 ms at
        // alpha 1), so the layout swap happens while the overlay is at full alpha.
        Handler(mainLooper).postDelayed({
            binding.okBtn.visibility = View.VISIBLE
            binding.okTv.visibility = View.VISIBLE

            binding.cardGlowCl.visibility = View.VISIBLE
            binding.miniCardGlowIv.visibility = View.GONE
            binding.characterIv.visibility = View.INVISIBLE
            binding.npcIv.visibility = View.INVISIBLE
            binding.npcBalloonTv.visibility = View.INVISIBLE
            binding.skipBtn.visibility = View.GONE
            binding.skipTv.visibility = View.GONE
            binding.scratchViewTv.visibility = View.GONE
            binding.scratchView.visibility = View.GONE
            binding.forturnBtn.visibility = View.GONE
            binding.forturnTv.visibility = View.GONE

            nxLogManager.sendNxLogFortunePlayPlayerEvent("fortune-confirm", "fortune-confirm-button", "fortune-result", viewModel.todayFortune.value.id)

            pulseLightning(binding.cardGlowIv)
        }, 500L)
    }

    private fun completeFortune() {
        // Because of this check, only an isTodayFortuneChecked emission with no draw in this
        // instance shows the completed layout with the mini card and the second text view.
        if (isTry) return
        binding.forturnTv.visibility = View.GONE
        binding.forturnBtn.visibility = View.GONE
        binding.npcBalloonTv.visibility = View.VISIBLE
        binding.npcBalloonTv.text = getString(R.string.Dlg_InGame_Fortune_Desc2)
        binding.scratchCl.visibility = View.GONE
        binding.characterIv.visibility = View.VISIBLE
        binding.npcIv.visibility = View.VISIBLE

        binding.okTv.visibility = View.GONE
        binding.okBtn.visibility = View.GONE
        binding.cardGlowCl.visibility = View.GONE
        binding.miniCardGlowIv.visibility = View.VISIBLE
        binding.fortuneTv2.visibility = View.VISIBLE
    }

    /**
     * Alpha goes from 0.5 to 1 in 500 ms and back in 500 ms, a 1000 ms cycle with no end count.
     */
    fun pulseLightning(imageView: ImageView) {
        ObjectAnimator.ofFloat(imageView, "alpha", 0.5f, 1f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    private fun observe() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a running handler when a newer value arrives; values
                    // with an empty id are skipped, so both text views keep their content until a
                    // fortune with an id arrives.
                    viewModel.todayFortune.collectLatest { fortune ->
                        if (fortune.id.isNotEmpty()) {
                            val text = viewModel.getFortuneText()
                            binding.fortuneTv1.text = text
                            binding.fortuneTv2.text = text
                        }
                    }
                }
                launch {
                    viewModel.isTodayFortuneChecked.collectLatest { completed ->
                        if (completed) completeFortune()
                    }
                }
            }
        }
    }

    /**
     * The base activity's network check, connection callbacks and error banner are all turned off
     * here.
     */
    override fun shouldCheckNetworkAndFetchData(): Boolean = false

    override fun onNetworkDisconnected() {}

    override fun onNetworkConnected() {}

    /**
     * Never reset and not kept in savedInstanceState, so a recreated activity starts with false.
     */
    private var isTry = false

    override fun isErrorBannerVisible(): Boolean =
        false

    /**
     * Plays three steps in order: 0 to 1 over 300 ms, a 300 ms hold, then 1 to 0 over 500 ms, 1100
     * ms in all, after which the end listener sets GONE so the overlay no longer covers the
     * screen.
     */
    fun flashLightningQuick(overlay: View) {
        overlay.visibility = View.VISIBLE

        // 1. Nhanh lóe sáng
        val onOff = ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f).apply {
            duration = 300 // Thời gian 1 lần nháy
        }
        // A 1 to 1 animator changes nothing and only holds full alpha between flash and fade.
        val onOff2 = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 1f).apply {
            duration = 300 // Thời gian 1 lần nháy
        }

        // 2. Mờ dần (fade out)
        val fadeOut = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f).apply {
            duration = 500 // Fade out nhanh
        }

        // 3. Ghép lại
        val lightning = AnimatorSet().apply {
            playSequentially(onOff, onOff2, fadeOut)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    overlay.visibility = View.GONE
                }
            })
        }

        // 4. Bắt đầu
        lightning.start()
    }

    companion object {
        fun startActivity(context: Context) {
            val i = Intent(context, ForturnActivity::class.java)
            // NEW_TASK lets callers start this from a non-activity context; EXCLUDE_FROM_RECENTS
            // keeps the task out of the recents list.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(i)
        }
    }
}
