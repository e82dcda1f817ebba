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
    // Mini-game setting as JSON ({"collectionId": Int, "fixed": Int}); kept in the alarmMission
    // column's JSON, so the table stays as it is. Null when the mission has none.
    var miniGameSetting: String? = null,
): Serializable {
}
