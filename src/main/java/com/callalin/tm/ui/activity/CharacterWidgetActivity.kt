/*
 * Full-screen host that shows MainMyRoomFragment inside the layout's fragment container.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.callalin.tm.databinding.ActivityCharacterWidgetBinding
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CharacterWidgetActivity : Hilt_CharacterWidgetActivity() {

    /**
     * Inflated lazily on its first access, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityCharacterWidgetBinding.inflate(layoutInflater) }
    /**
     * This instance is used only on first creation; after a recreation the restored fragment is
     * kept and this one stays unused.
     */
    private val mainMyRoomFragment = MainMyRoomFragment()
    companion object {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context.
        fun startActivity(context: Context) {
            val starter = Intent(context, CharacterWidgetActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // After a recreation the FragmentManager restores the fragment itself, and replacing it
        // again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentLayout.id, mainMyRoomFragment)
                .commit()
        }

    }

}
