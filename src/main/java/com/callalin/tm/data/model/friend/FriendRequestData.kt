/*
 * Groups two required strings with one nullable value of any type.
 */
package com.callalin.tm.data.model.friend

data class FriendRequestData(
        val sourceVal: String,
        val name: String,
        val blah: Any?
)
