/*
 * Tracks enabled flags for an ad policy, a night policy and game policies keyed by policy key,
 * converted to and from JSON through NXPJsonUtil. Each setter flips enable on an existing policy
 * or creates one under the matching key, and from() returns an empty instance when parsing yields
 * null.
 */
package com.callalin.platform.ui.push

import com.callalin.core_ktx.core.utils.NXPJsonUtil

data class NUIPushPolicies(
    var adPolicy: NUIPushPolicy? = null,
    var nightPolicy: NUIPushPolicy? = null,
    val gamePolicies : MutableMap<String, NUIPushPolicy> = mutableMapOf()
) {

    /**
     * Builds a new list on every read, so edits to it never reach gamePolicies.
     */
    val gamePolicyList: List<NUIPushPolicy>
        get() = if (gamePolicies.values.isEmpty()) {
            ArrayList()
        } else {
            mutableListOf(*gamePolicies.values.toTypedArray())
        }

    fun getGamePolicy(key: String): NUIPushPolicy? {
        return gamePolicies[key]
    }

    /**
     * A policy whose key is already stored replaces the old entry.
     */
    internal fun putGamePolicy(policy: NUIPushPolicy?) {
        if(null == policy) return
        gamePolicies[policy.key] = policy
    }

    fun setEnableAdPolicy(enable: Boolean) {
        this.adPolicy?.let {
            it.enable = enable
        } ?: run {
            this.adPolicy = NUIPushPolicy(key = AD_PUSH_KEY, enable = enable)
        }
    }

    fun setEnableNightPolicy(enable: Boolean) {
        this.nightPolicy?.let {
            it.enable = enable
        } ?: run {
            this.nightPolicy = NUIPushPolicy(key = NIGHT_PUSH_KEY, enable = enable)
        }
    }

    /**
     * Mutates the stored instance in place, so anyone holding it sees the new flag.
     */
    fun setGamePolicyEnable(key: String, enabled:Boolean) {
        gamePolicies[key]?.let {
            it.enable = enabled
        } ?: run {
            gamePolicies[key] = NUIPushPolicy(key = key, enable = enabled)
        }
    }

    override fun toString(): String =
        NXPJsonUtil.toJsonString(this) ?: "{}"

    companion object {
        const val AD_PUSH_KEY = "1"
        const val NIGHT_PUSH_KEY = "2"

        @JvmStatic
        fun from(jsonString: String): NUIPushPolicies {
            return NXPJsonUtil.fromObject(jsonString, NUIPushPolicies::class.java)
                ?: NUIPushPolicies()
        }
    }
}
