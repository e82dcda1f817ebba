package com.callalin.tm.data.type.inventory

enum class InventoryItemType(val itemType: Int) {

    NONE(0),

    /** 피부 */
    SKIN(1),

    /** 헤어 */
    HAIR(2),

    /** 모자 */
    CAP(3),

    /** 성형 */
    FACE(4),

    /** 얼굴 장식 */
    ACCESSORY_FACE(5),

    /** 눈 장식 */
    ACCESSORY_EYES(6),

    /** 신발 */
    SHOES(7),

    /** 망토 */
    LONG_COAT(8),

    /** 포즈 */
    MOTION(9),

    /** 표정 */
    EMOTION(10);

    companion object {

        /**
         * Always returns its argument, since every entry matches itself.
         */
        fun getType(type: InventoryItemType): InventoryItemType = entries.first { it == type }

        /**
         * Unknown codes map to NONE rather than throwing.
         */
        fun getType(type: Int): InventoryItemType = entries.firstOrNull { it.itemType == type } ?: NONE
    }
}
