package com.callalin.tm.ui.fragment.main

import android.view.View

import com.callalin.tm.databinding.FragmentMainMyRoomBinding

import functions.ActionCallback

class HideEmojiLayoutAction(
    private val binding: FragmentMainMyRoomBinding
) : ActionCallback<Unit> {
    override operator fun invoke() {
        // GONE rather than INVISIBLE, so the layout stops taking space.
        binding.emojiLayout.visibility = View.GONE
    }
}
