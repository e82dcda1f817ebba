package com.callalin.tm.data.model.alarm

import java.io.Serializable

/**
 * Defaults give no mission (NONE, id 0), three repeats and EASY balance.
 */
data class AlarmMission(
    val id: Int = AlarmMissionType.NONE.id,
    val title: Int = -1,
    val image: Int = -1,
    var repeatCnt: Int = MissionRepeatCnt.THREE.repeat,
    var balance: Int = MissionLevel.EASY.level,
    var isEndImmediately: Boolean = false,
): Serializable {
}
