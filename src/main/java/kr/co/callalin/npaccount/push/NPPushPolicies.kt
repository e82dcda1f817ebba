package kr.co.callalin.npaccount.push

import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * Push message settings
 @param adPolicy Advertisement Push Policy
 @param nightPolicy Evening push policy
 @param gamePolicies Game push policy
 */
data class NPPushPolicies(
    var adPolicy: NPPushPolicy? = null,
    var nightPolicy: NPPushPolicy? = null,
    val gamePolicies: MutableMap<String, NPPushPolicy> = LinkedHashMap()
){

    /**
    Get game push policy
     */
    fun getGamePolicy(key: String) : NPPushPolicy? {
        return gamePolicies[key]
    }

    /**
    Get all game push policies
     */
    fun getGamePolicyList() : List<NPPushPolicy> {
        return gamePolicies.values.toList()
    }

    /**
    Set Ad Policy
     */
    fun setEnableAdPolicy(enable: Boolean){
        // The existing ad policy is toggled in place; when none exists, one is created with key
        // "1" and default name and category.
        if(adPolicy != null){
            adPolicy?.enable = enable
        } else {
            adPolicy = NPPushPolicy(
                key = "1",
                enable = enable
            )
        }
    }

    /**
    Set night policy
     */
    fun setEnableNightPolicy(enable: Boolean){
        if(nightPolicy != null){
            nightPolicy?.enable = enable
        } else {
            // Mirrors the ad policy, but a missing night policy is created with key "2".
            nightPolicy = NPPushPolicy(
                key = "2",
                enable = enable
            )
        }

    }

    /**
    Set game policy
     */
    fun setGamePolicy(policy: NPPushPolicy){
        gamePolicies[policy.key] = policy
    }

    fun setGamePolicyEnable(key:String, enabled: Boolean){
        // A known key is toggled in place; an unknown key gets a new policy with default name and
        // category, so this never fails on absent keys.
        gamePolicies[key]?.let { policy ->
            policy.enable = enabled
        } ?: run {
            gamePolicies[key] = NPPushPolicy(key = key, enable = enabled)
        }
    }

    companion object {
        /**
        * Parses a JSON string into an NPPushPolicies object.
        *
        * @param jsonString The JSON string to parse.
        * @return A new instance of NPPushPolicies with populated data, or a default instance if parsing fails.
        */
        @JvmStatic
        fun from(jsonString: String) : NPPushPolicies {
            // Falls back to an empty instance when parsing yields null, so callers never receive
            // null.
            return NXPJsonUtil.fromObject(jsonString, NPPushPolicies::class.java) ?: NPPushPolicies()
        }
    }

    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this)?: "{}"
    }
}
