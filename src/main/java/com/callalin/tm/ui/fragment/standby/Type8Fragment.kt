/*
 * Runs a slideshow on a standby screen that swaps the widget background between two images once
 * per second. A main-dispatcher coroutine writes to the binding's image view; it is started in
 * onViewCreated and held in imageAnimationJob. It is cancelled in onDestroyView before the views
 * go away, and again in onDestroy. Tapping the root view forwards to clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentStanbyType8Binding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint

class Type8Fragment : Hilt_Type8Fragment() {

    private lateinit var binding : FragmentStanbyType8Binding
    private val bgImgArray = arrayOf(R.drawable.premium_odng_bg_image,R.drawable.premium_odng_bg_image2)
    private var clock = 0
    var imageAnimationJob : Job? = null
    /**
     * Each access builds a new scope with its own Job, so the launched loop can be stopped only
     * through the Job that launch returns.
     */
    val scope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main + Job())
    private fun getJob(): Job = scope.launch {
        while(true) {
            binding.widgetBgIv.setImageResource(bgImgArray[clock % bgImgArray.size])
            clock++
            timber.log.Timber.d("clock : $clock")
            delay(1000L)
            // Resetting at an even count keeps the alternation: clock 999999 shows index 1, then
            // clock becomes 1000000 and resets to 0, so index 0 shows next.
            if(clock==1000000){
                clock = 0
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType8Binding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        imageAnimationJob?.cancel()
    }

    override fun onDestroyView() {
        imageAnimationJob?.cancel()
        imageAnimationJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.widgetBgIv.apply {
            setClipToOutline(true)
        }
        imageAnimationJob = getJob()
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }

}
