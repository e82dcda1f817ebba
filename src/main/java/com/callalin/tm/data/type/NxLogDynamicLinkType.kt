package com.callalin.tm.data.type

/**
 * NxLog Dynamic Link Type
 */
enum class NxLogDynamicLinkType(val type: Int) {
    /**
     * Each entry fixes its own numeric type, so reordering entries leaves the values unchanged.
     */
    None(0),
    FriendAdd(1),
    CodiShare(2)
}
