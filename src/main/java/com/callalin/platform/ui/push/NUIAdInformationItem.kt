package com.callalin.platform.ui.push

/**
 * Represents an item in the ad information view.
 *
 * @property adInformationViewOrder The order of the item in the ad information view.
 * @property title The title of the item.
 * @property subTitle The subtitle of the item.
 * @property isChecked Indicates whether the item is checked or not.
 *
 * This class provides constants for the order of different types of ad information items.
 */
data class NUIAdInformationItem(
    val adInformationViewOrder: Int,
    val title: String,
    val subTitle: String = "",
    var isChecked: Boolean
) {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     * A copy always starts enabled.
     */
    var isEnabled: Boolean = true

    /**
     * The adapter picks each row's controls by these values. Any other order shows neither a
     * switch nor an arrow.
     */
    companion object {
        const val ITEM_ORDER_AD_PUSH = 1
        const val ITEM_ORDER_NIGHT_PUSH = 2
        const val ITEM_ORDER_PHONE_NUMBER_COLLECTION = 3
        const val ITEM_ORDER_EMAIL_COLLECTION = 4
        const val ITEM_ORDER_EXACT_ALARM = 5
    }
}
