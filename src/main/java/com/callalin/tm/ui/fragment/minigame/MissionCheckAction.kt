package com.callalin.tm.ui.fragment.minigame

internal class MissionCheckAction(
    private val count: Int,
    private val fragment: MiniGamePapulatusFragment,
) : () -> Unit {
    override fun invoke() {
        // Clears once count reaches miniGameRepeatCnt; below that, replays the monster skill with
        // no follow-up.
        if (count >= fragment.alarmViewModel.miniGameRepeatCnt) {
            fragment.setMissionClear()
        } else {
            fragment.setMonsterSkillAnimation(NoOpAction)
        }
    }
}
