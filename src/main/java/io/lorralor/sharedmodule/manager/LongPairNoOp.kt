package io.lorralor.sharedmodule.manager

/** Callback that ignores its two long arguments. */
internal object LongPairNoOp : (Long, Long) -> Unit {
    /**
     * Both arguments are ignored; use wherever a (Long, Long) callback is required.
     */
    override fun invoke(p1: Long, p2: Long) {}
}
