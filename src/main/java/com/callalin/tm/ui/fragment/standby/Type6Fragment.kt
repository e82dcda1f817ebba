/*
 * Shows the battery level on a standby screen. It observes the view model's battery value and, on
 * each update, picks one of two circular progress bars, sets a slime image by level band and
 * writes the percentage text. The binding is created in onCreateView and must exist before
 * onViewCreated registers the observer. Tapping the root view forwards to the view model's
 * clickShowCloseBtn.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.R
import com.callalin.tm.databinding.FragmentStanbyType6Binding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Type6Fragment : Hilt_Type6Fragment() {

    private lateinit var binding: FragmentStanbyType6Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentStanbyType6Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.battery.observe(viewLifecycleOwner) {
            // Cleared first so each branch below sets the drawable fresh.
            binding.batterySlimeIv.background = null
            // Bands: 20 or below uses the low bar and low image, 21 to 99 uses the normal bar with
            // the middle image, and 100 or above uses the high image. For example, 20 shows the
            // low bar at 20, and 57 shows the normal bar at 57 with the text "57%".
            if (it <= 20) {
                binding.progressbarCircleLow.apply {
                    progress = it
                }
                binding.progressbarCircle.visibility = View.INVISIBLE
                binding.progressbarCircleLow.visibility = View.VISIBLE
                binding.batterySlimeIv.background = resources.getDrawable(R.drawable.slime_level_low,null)
            } else {
                binding.progressbarCircle.apply {
                    progress = it
                }
                binding.progressbarCircleLow.visibility = View.INVISIBLE
                binding.progressbarCircle.visibility = View.VISIBLE
                if(it >= 100){
                    binding.batterySlimeIv.background = resources.getDrawable(R.drawable.slime_level_hight,null)
                }else{
                    binding.batterySlimeIv.background = resources.getDrawable(R.drawable.slime_level_middle,null)
                }
            }
            binding.batteryTv.text = "$it%"
        }
        binding.root.setOnClickListener { viewModel.clickShowCloseBtn() }
    }
}
