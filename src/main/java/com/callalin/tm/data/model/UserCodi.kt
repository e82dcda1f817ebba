/*
 * Gson-mapped pairing of a linked account with its maple codi item, made Serializable for passing
 * whole.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserCodi(
    @SerializedName("codi")
    val codi: LinkedAccount,
    @SerializedName("maplecodi")
    val mapleCodi: CodiItem,
    @SerializedName("maplecodiimagelinkcontains")
    val isMapleCodiImageLinkContains: Boolean,
) : Serializable {
    /**
     * Recomputed on each read with no backing field, yielding an empty string when the ?. chain
     * gives null.
     */
    val mapleCodiImageUrl: String
        get() {
            return (mapleCodi.equipments?.avatarImageUrl ?: "")
        }
}
