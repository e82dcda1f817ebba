package com.callalin.tm.data.model

import com.callalin.tm.data.model.request.ImageCodeRequestItem
import com.callalin.tm.data.type.AvatarItemType

/**
 * Each entry's frame count matches the size of its duration list. A00 has three frames of 500, so
 * 1500 in total. A13 has 300 + 150 + 350 = 800.
 */
private val motionFrames = arrayListOf(
    MotionFrameDuration("A00", 3, arrayListOf(500, 500, 500)),
    MotionFrameDuration("A01", 3, List(3) { 400 }),
    MotionFrameDuration("A02", 4, List(4) { 180 }),
    MotionFrameDuration("A03", 4, List(4) { 400 }),
    MotionFrameDuration("A04", 1, List(1) { 400 }),
    MotionFrameDuration("A05", 2, arrayListOf(300, 300)),
    MotionFrameDuration("A06", 1, List(1) { 400 }),
    MotionFrameDuration("A07", 1, List(1) { 400 }),
    MotionFrameDuration("A08", 2, List(2) { 400 }),
    MotionFrameDuration("A09", 2, List(2) { 400 }),
    MotionFrameDuration("A10", 3, List(3) { 400 }),
    MotionFrameDuration("A11", 3, List(3) { 400 }),
    MotionFrameDuration("A12", 2, arrayListOf(300, 400)),
    MotionFrameDuration("A13", 3, arrayListOf(300, 150, 350)),
    MotionFrameDuration("A14", 3, List(3) { 400 }),
    MotionFrameDuration("A15", 3, List(3) { 400 }),
    MotionFrameDuration("A16", 4, List(4) { 400 }),
    MotionFrameDuration("A17", 3, List(3) { 400 }),
    MotionFrameDuration("A18", 3, List(3) { 400 }),
    MotionFrameDuration("A19", 4, List(4) { 400 }),
    MotionFrameDuration("A20", 3, List(3) { 400 }),
    MotionFrameDuration("A21", 3, List(3) { 400 }),
    MotionFrameDuration("A22", 3, List(3) { 400 }),
    MotionFrameDuration("A23", 4, List(4) { 400 }),
    MotionFrameDuration("A24", 2, List(2) { 400 }),
    MotionFrameDuration("A25", 2, List(2) { 400 }),
    MotionFrameDuration("A26", 3, List(3) { 400 }),
    MotionFrameDuration("A27", 3, List(3) { 400 }),
    MotionFrameDuration("A28", 3, List(3) { 400 }),
    MotionFrameDuration("A29", 4, List(4) { 400 }),
    MotionFrameDuration("A30", 3, List(3) { 400 }),
    MotionFrameDuration("A31", 5, List(5) { 400 }),
    MotionFrameDuration("A32", 3, List(3) { 400 }),
    MotionFrameDuration("A33", 1, List(1) { 1000 }),
    MotionFrameDuration("A34", 4, List(4) { 400 }),
    MotionFrameDuration("A35", 3, List(3) { 400 }),
    MotionFrameDuration("A36", 1, List(1) { 400 }),
    MotionFrameDuration("A37", 2, List(2) { 400 }),
    MotionFrameDuration("A38", 2, List(2) { 400 }),
    MotionFrameDuration("A39", 2, List(2) { 400 }),
    MotionFrameDuration("A40", 2, List(2) { 400 }),
    MotionFrameDuration("A41", 1, List(1) { 400 })
)

/**
 * Builds one request item per AvatarItemType, so the list always has one entry for every enum
 * value, in declaration order.
 */
fun Equipment.toImageCodeRequestList(): List<ImageCodeRequestItem> {
    return AvatarItemType.values().map { type ->
        val itemId = when (type) {
            // toIntOrNull gives null for a missing, non-numeric or out-of-range Int string, and
            // the elvis below turns that into -1.
            AvatarItemType.FA -> face?.toIntOrNull()
            AvatarItemType.SK -> skin?.toIntOrNull()
            AvatarItemType.HR -> hair?.toIntOrNull()
            AvatarItemType.CP -> cap?.toIntOrNull()
            AvatarItemType.GL -> gloves?.toIntOrNull()
            AvatarItemType.CA -> cape?.toIntOrNull()
            AvatarItemType.CT -> longCoat?.toIntOrNull()
            AvatarItemType.PA -> bottom?.toIntOrNull()
            AvatarItemType.WP -> weapon?.toIntOrNull()
            AvatarItemType.SI -> shield?.toIntOrNull()
            AvatarItemType.SO -> shoes?.toIntOrNull()
            AvatarItemType.EA -> earAcc?.toIntOrNull()
            AvatarItemType.FC -> accessoryFace?.toIntOrNull()
            AvatarItemType.EY -> accessoryEyes?.toIntOrNull()
            // These four types always get -1 and so are always sent as not equipped.
            AvatarItemType.GE, AvatarItemType.CW, AvatarItemType.JT, AvatarItemType.ET -> null
        } ?: -1

        // isEquip is derived only from the -1 sentinel, so a real item id of -1 would also read as
        // unequipped.
        ImageCodeRequestItem(
            type = type.value,
            itemId = itemId,
            isEquip = itemId != -1
        )
    }
}
