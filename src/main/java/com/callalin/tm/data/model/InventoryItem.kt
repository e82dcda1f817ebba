/*
 * Gson-mapped inventory record that keeps the raw integer codes for category, item type and rarity
 * private and exposes them only as enum types, converted again on each read. isNew is also
 * recomputed on every access from createTime and the device's current local time, so its value can
 * change while the object lives.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.type.inventory.InventoryCategoryType
import com.callalin.tm.data.type.inventory.InventoryItemType
import com.callalin.tm.data.type.inventory.InventoryRarityType
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class InventoryItem(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageurl") val imageUrl: String,
    @SerializedName("itemno") val itemNo: Long,
    @SerializedName("itemid") val itemId: Long,
    @SerializedName("itemsn") val itemSn: Long,
    @SerializedName("itemidsn") val itemIdSn: Long,
    @SerializedName("categorytype") private val _inventoryCategoryType: Int,
    @SerializedName("itemtype") private val _inventoryItemType: Int,
    @SerializedName("itemrarity") private val _itemRarity: Int,
    @SerializedName("stackcount") val stackCount: Int,
    @SerializedName("tradetype") val tradeType: Int,
    @SerializedName("displayorder") val displayOrder: Int,
    @SerializedName("createtime") val createTime: String,
    @SerializedName("isequip") val isEquip: Boolean,
    @SerializedName("namestringkey") val nameStringKey: String?,
    @SerializedName("descriptionstringkey") val descriptionStringKey: String?,
    @SerializedName("itemgender") val itemGender: Int,
) : Serializable {

    val inventoryCategoryType: InventoryCategoryType
        get() = InventoryCategoryType.fromType(_inventoryCategoryType)

    val inventoryItemType: InventoryItemType
        get() = InventoryItemType.getType(_inventoryItemType)

    val itemRarity: InventoryRarityType
        get() = InventoryRarityType.fromType(_itemRarity)

    /**
     * An item created six days ago is new, and one created eight days ago is not.
     */
    val isNew: Boolean
        get() {
            val now = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            // A createTime with fractional seconds or a zone offset does not match this pattern,
            // so parse throws DateTimeParseException.
            val createDateTime = LocalDateTime.parse(createTime, formatter)
            // isAfter is strict, so an item exactly seven days old is no longer new.
            return createDateTime.isAfter(now.minusDays(7))
        }
}
