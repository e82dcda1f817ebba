/*
 * Single-method callback, so a lambda can be passed for it.
 */
package kr.co.callalin.npaccount.listener

/**
 * Callback that receives the meta value of an advertisement banner the user clicked.
 */
public fun interface NPBannerClickListener {
    public fun onClickBanner(meta: String)
}
