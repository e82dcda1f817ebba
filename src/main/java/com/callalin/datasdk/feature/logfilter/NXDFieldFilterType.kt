package com.callalin.datasdk.feature.logfilter

/**
 * Represents how a field should be processed by the filtering feature.
 */
enum class NXDFieldFilterType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    NXDFieldFilterTypeNone,
    NXDFieldFilterTypeExclude,
    NXDFieldFilterTypeHashing,
    NXDFieldFilterTypeMasking
}
