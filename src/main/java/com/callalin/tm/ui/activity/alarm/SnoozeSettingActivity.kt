/*
 * Lets the user pick a snooze length in minutes and returns it to the caller as an activity
 * result. A caller starts it through the companion startActivity with its own
 * ActivityResultLauncher. onCreate reads the passed minutes into selectedMinutes and builds the
 * list from that value, and the list's click callback then overwrites selectedMinutes. Only the OK
 * button sends the value back, under SELECTED_MINUTE_KEY.
 */
package com.callalin.tm.ui.activity.alarm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.databinding.ActivitySnoozeSettingBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.adapter.alarm.SnoozeSettingRecyclerAdapter
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

class SnoozeSettingActivity : BaseActivity() {

    private val binding: ActivitySnoozeSettingBinding by lazy {
        ActivitySnoozeSettingBinding.inflate(layoutInflater)
    }

    /**
     * Holds the current choice. It is seeded from the launching Intent in onCreate and replaced on
     * each list click.
     */
    var selectedMinutes: Int = 0

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisconnected() {

    }

    companion object {
        const val SELECTED_MINUTE_KEY = "SELECTED_MINUTE_KEY"
        /**
         * Private, so the incoming minutes can only be supplied through startActivity below.
         * Callers read the result through the public SELECTED_MINUTE_KEY.
         */
        private const val SNOOZE_MINUTES_KEY = "snoozeMinutesKey"

        fun startActivity(
            context: Context,
            minutes: Int?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            Intent(context, SnoozeSettingActivity::class.java).apply {
                putExtra(SNOOZE_MINUTES_KEY, minutes)
                launcher.launch(this)
            }
        }
    }

    private fun setRecyclerviewAdapter(minutes: Int) {
        // If an adapter is already attached, it is only refreshed and the minutes argument is not
        // passed on. A new adapter built from minutes is created only when none is attached.
        binding.recyclerView.adapter?.run {
            when (this) {
                is SnoozeSettingRecyclerAdapter -> {
                    notifyDataSetChanged()
                }
            }

        } ?: kotlin.run {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SnoozeSettingActivity)

                adapter = SnoozeSettingRecyclerAdapter(minutes, onClickItem = {
                    selectedMinutes = it
                })
            }
        }
    }

    override fun isErrorBannerVisible(): Boolean {
        return false
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.apply {
            applyEdgeToEdgeInsets(this)
        }

        binding.apply {
            // Closing here sets no result, so the launcher receives RESULT_CANCELED and no
            // minutes.
            backBtn.setOnClickListener {
                finish()
            }

            okBtn.setOnClickListener {
                Intent().apply {
                    putExtra(SELECTED_MINUTE_KEY, selectedMinutes)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }

        // If the extra is missing or null, getIntExtra yields 10.
        selectedMinutes = intent.getIntExtra(SNOOZE_MINUTES_KEY, 10)
        setRecyclerviewAdapter(selectedMinutes)
    }
}
