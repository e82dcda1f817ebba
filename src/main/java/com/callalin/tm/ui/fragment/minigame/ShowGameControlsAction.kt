package com.callalin.tm.ui.fragment.minigame

import android.view.View

internal class ShowGameControlsAction(private val fragment: MiniGamePapulatusFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.choiceCl.visibility = View.VISIBLE
        fragment.binding.numberLayout.visibility = View.VISIBLE
        // The game starts only after the choices and number pad are visible, and before the
        // progress bar shows.
        fragment.startGame()
        fragment.binding.progress.visibility = View.VISIBLE
    }
}
