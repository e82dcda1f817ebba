/*
 * Maps a tutorial step number to its tutorial screen; any unknown number falls back to WELCOME.
 */
package com.callalin.tm.ui.viewmodel.tutorial

enum class TutorialFragmentType(
    val step: Int
) {
    WELCOME(0),
    PERMISSION(1),
    OPENPASS(2),
    NICKNAME(3),
    AVATAR(4),
    ALARM(5),
    TAB_GUIDE_ALARM(6),
    TAB_GUIDE_MY_ROOM(7),
    TAB_GUIDE_THEME(8),
    COMPLETE(9),
    END(100);

    companion object {
        /**
         * END uses 100, so from(100) gives END, while from(10) gives WELCOME.
         */
        fun from(step: Int) = TutorialFragmentType.values().find { it.step == step } ?: WELCOME
    }
}
