/*
 * Mirrors the JSON of the policy reply. It has two optional groups, each a map from policy key to
 * a policy with its state, name and category.
 */
package com.callalin.core.push.result.v2

import com.callalin.core.requestpostman.result.NXToyResult

/**
 * The push policies of the user: push holds the toy-wide ones (ad and night push), kind the
 * game's own, each keyed by policy key.
 */
class NXToyGetPolicyResult : NXToyResult() {
    var push: PolicyGroup? = null
    var kind: PolicyGroup? = null

    class PolicyGroup {
        var policies: Map<String, Policy>? = null
    }

    class Policy {
        /**
         * Nullable, so a policy that the reply leaves without a state reads as null, not false.
         */
        var enable: Boolean? = null
        var name: String? = null
        var category: Category? = null
    }

    /**
     * The group a game policy is listed under.
     */
    class Category {
        var name: String? = null
    }
}
