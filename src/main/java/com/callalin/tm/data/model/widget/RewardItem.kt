/*
 * Describes a reward item read by Gson: string keys, name, description and image URL, numeric ids
 * and counts, and an equip flag. The raw item type stays private and is exposed only as an
 * InventoryItemType through itemType.
 */
package com.callalin.tm.data.model.widget

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.inventory.InventoryItemType

data class RewardItem(
    @SerializedName("namestringkey") val nameStringKey: String,
    @SerializedName("descriptionstringkey") val descriptionStringKey: String,
    @SerializedName("itemno") val itemNo: Long,
    @SerializedName("itemid") val itemId: Long,
    @SerializedName("itemsn") val itemSN: Long,
    @SerializedName("itemidsn") val itemIdSN: Long,
    @SerializedName("categorytype") val categoryType: Int,
    @SerializedName("itemtype") private val _itemType: Int,
    @SerializedName("itemrarity") val itemRarity: Long,
    @SerializedName("stackcount") val stackCount: Long,
    @SerializedName("tradetype") val tradeType: Long,
    @SerializedName("displayorder") val displayOrder: Long,
    @SerializedName("createtime") val createTime: String?,
    @SerializedName("isequip") val isEquip: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageurl") val imageUrl: String
) {
    /**
     * This is a getter, so getType runs on every read rather than once at parse time, and Gson
     * still fills the private _itemType by reflection.
     */
    val itemType: InventoryItemType get() = InventoryItemType.getType(_itemType)
}
