/*
 * Fetches and updates push notification policies through the request postman. getPolicy splits the
 * server response into ad, night and game policies, and caches the ad and night enable flags in
 * companion fields that every instance shares. setPolicy checks the new policies against the
 * cached ad flag, builds two parameter maps, posts them and caches the flags again on success. If
 * no ad flag is cached yet, setPolicy first runs getPolicy and then goes on whether or not that
 * fetch succeeded. The check and the post run later in a coroutine on the main dispatcher.
 */
package com.callalin.platform.ui.push

import android.content.Context
import androidx.annotation.UiThread
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.push.request.v2.NXToyGetPolicyRequest
import com.callalin.core.push.request.v2.NXToyPostPolicyRequest
import com.callalin.core.push.result.v2.NXToyGetPolicyResult
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.toylog.ToyLog
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.push.interfaces.NUIPushSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NUIPushSettingImplV2 : NUIPushSetting {
    /**
     * getPolicy 호출 시 adPolicy 값 캐싱
     */
    private fun cachePushPolicies(pushPolicies: NUIPushPolicies) {
        pushPolicies.adPolicy?.let {
            adPushEnabled = it.enable
        }

        pushPolicies.nightPolicy?.let {
            nightPushEnabled =it.enable
        }

        ToyLog.d("[cache Info] adPushEnabled:${adPushEnabled}  nightPushEnabled:${nightPushEnabled}")
    }

    @UiThread
    private fun executeRunnable(runnable: Runnable) {
        // 코루틴 사용
        CoroutineScope(Dispatchers.Main).launch {
            runnable.run()
        }

    }

    /**
     * null or false 비교를 위해
     */
    private fun NUIPushPolicy?.isEmptyOrDisabled(): Boolean
    {
        return this == null || !this.enable
    }
    /**
     * This is the exact negation of isEmptyOrDisabled: it is true only for a non-null policy whose
     * enable flag is set.
     */
    private fun NUIPushPolicy?.isEnabledPolicy(): Boolean
    {
        return this != null && this.enable
    }
    /**
     * Make request params(gamePolicy: push setting info for game, toyPolicy:push setting info for toy common)
     */
    private fun makeGamePolicyParams(pushPolicies: NUIPushPolicies): Map<String, Any>
    {
        // Each game policy key maps to its Boolean enable flag; if a key appears twice in
        // gamePolicyList, the later entry wins.
        val gamePolicyParams: MutableMap<String, Any> = mutableMapOf()
        val gamePolicies = pushPolicies.gamePolicyList

        ToyLog.dd("========  gamePush setting info ======")
        for (policy in gamePolicies) {
            ToyLog.dd("policy index:${policy.key} , isEnabled:${policy.enable}")
            gamePolicyParams[policy.key] = policy.enable
        }

        return gamePolicyParams
    }

    private fun makeToyPolicyParams(pushPolicies: NUIPushPolicies): Map<String, Any>
    {
        // The map holds at most two entries, and a missing policy is left out rather than sent as
        // false; for example, ad enabled and night null gives {adKey: true}.
        val toyPolicyParams: MutableMap<String, Any> = mutableMapOf()
        val adPolicy = pushPolicies.adPolicy
        val nightPolicy = pushPolicies.nightPolicy

        ToyLog.dd("========  toyPush setting info ======")
        adPolicy?.let {
            ToyLog.dd("adPolicy index:${adPolicy.key} , isEnabled:${adPolicy.enable}")
            toyPolicyParams[adPolicy.key] = adPolicy.enable
        }

        nightPolicy?.let {
            ToyLog.dd("nightPolicy index:${nightPolicy.key} , isEnabled:${nightPolicy.enable}")
            toyPolicyParams[nightPolicy.key] = nightPolicy.enable
        }

        return toyPolicyParams
    }

    private fun validatePolicies(pushPolicies: NUIPushPolicies ): NUIError?
    {
        // For example, with the cached ad flag false, ad off and night on, this returns
        // PushSettingNightPushViolation. A null cache, which happens when the preceding getPolicy
        // failed, skips the first branch.
        val adPolicy = pushPolicies.adPolicy
        val nightPolicy = pushPolicies.nightPolicy

        // 캐싱된 광고 푸시 설정이 ON 되어있을 경우 검증 오류 없음
        if(adPushEnabled == true)
        {
            // 광고 푸시 설정이 OFF 인경우에만
            if(adPolicy != null && !adPolicy.enable){
                // This changes the caller's object in place, and makeToyPolicyParams reads it
                // afterwards, so the request sends the night policy as disabled.
                pushPolicies.setEnableNightPolicy(false)
            }
            return null
        }

        if(adPolicy.isEmptyOrDisabled() && nightPolicy.isEnabledPolicy())
        {
            val errorCode = NUIPushErrorCode.PushSettingNightPushViolation

            return NUIError(errorCode.value, errorCode.message, errorCode.message)
        }
        else
        {
            return null
        }

    }

    override fun getPolicy(
        context: Context,
        listener: ((NUIError?, NUIPushPolicies?) -> Unit)?
    ) {
        val request = NXToyGetPolicyRequest(
            NXToyCommonPreferenceController.getInstance().locale)
        NXToyRequestPostman.getInstance().postRequest(request) { requestResult ->
            if(requestResult.errorCode != NXToyErrorCode.SUCCESS.code)
            {
                // On failure the cache is left untouched and the listener receives the error with
                // null policies.
                ToyLog.d("get policy failed. errorCode:${requestResult.errorCode} message:${requestResult.errorText}")
                listener?.invoke(
                    NUIError(
                        requestResult.errorCode,
                        requestResult.errorText,
                        requestResult.errorDetail), null)
            }
            else
            {
                val nuiPushPolicies = NUIPushPolicies()
                val getPolicyResult = requestResult as NXToyGetPolicyResult
                getPolicyResult.push?.policies?.let {

                    for (map in it) {
                        // The !! throws if the server leaves out enable for any push policy.
                        val policy = NUIPushPolicy(map.key, map.value.enable!!, map.value.name)

                        // Only keys "1" and "2" are kept from the push section; any other key
                        // there is dropped.
                        if (map.key == KEY_AD_PUSH_POLICY) {
                            nuiPushPolicies.adPolicy = policy
                        } else if (map.key == KEY_NIGHT_PUSH_POLICY) {
                            nuiPushPolicies.nightPolicy = policy
                        }
                    }
                }

                // 게임에 따라 달라지는 정책
                getPolicyResult.kind?.policies?.let {
                    for (map in it) {
                        // Game policies also need a category, and a missing one throws here.
                        val policy = NUIPushPolicy(map.key,
                            map.value.enable!!,
                            map.value.name,
                            map.value.category!!)

                        nuiPushPolicies.putGamePolicy(policy)
                    }
                }

                // The cache is filled before the listener runs, so a setPolicy called from inside
                // the listener already sees the flags.
                cachePushPolicies(nuiPushPolicies)

                listener?.invoke(null, nuiPushPolicies)
            }
        }
    }

    override fun setPolicy(
        context: Context,
        policies: NUIPushPolicies,
        pushKey: String,
        listener: ((NUIError?) -> Unit)?
    ) {

        val setPolicyRunnable = Runnable {
            val validateError = validatePolicies(policies)

            // 광고 푸시가 off 인 상태에서 나이트 정책을 on으로 변경을 하는 경우
            if(validateError != null)
            {
                listener?.invoke(validateError)
            }
            else
            {
                val toyPolicyParams = makeToyPolicyParams(policies)
                val gamePolicyParams = makeGamePolicyParams(policies)

                val setPushPolicyRequest = NXToyPostPolicyRequest(toyPolicyParams, gamePolicyParams)
                NXToyRequestPostman.getInstance().postRequest(setPushPolicyRequest) { requestResult ->
                    requestResult.requestTag = NXToyRequestTag.SetPushPolicy.value
                    // Only a successful post refreshes the cached flags, so a failed post keeps
                    // the earlier values.
                    if(requestResult.errorCode == NXToyErrorCode.SUCCESS.code)
                    {
                        cachePushPolicies(policies)
                    }

                    // The listener always gets an NUIError, carrying the SUCCESS code when the
                    // post worked, so callers must look at its code and not just check for null.
                    listener?.invoke(NUIError(requestResult.errorCode,
                        requestResult.errorText,
                        requestResult.errorDetail))
                }
            }

        }

        // 캐싱된 adPushEnabled 값이 없는 경우 getPolicy 호출 후 setPolicy 수행
        if(adPushEnabled != null)
        {
            executeRunnable(setPolicyRunnable)
        }
        else
        {
            // The fetch result is ignored, so after a failed fetch the check runs with a null ad
            // cache.
            getPolicy(context)  { _,_ ->
                executeRunnable(setPolicyRunnable)
            }
        }
    }

    companion object
    {
        // A null value means no policy has been loaded or saved yet, and setPolicy uses that to
        // decide whether to fetch first.
        private var adPushEnabled: Boolean? = null /* 광고 푸시 설정 사용 여부 */
        private var nightPushEnabled: Boolean? = null /* 나이트 푸시 설정 여부 */

        const val KEY_AD_PUSH_POLICY = "1"
        const val KEY_NIGHT_PUSH_POLICY = "2"

        const val RESPONSE_KIND = "kind"
        const val RESPONSE_NAME = "name"
        const val RESPONSE_PUSH = "push"
        const val RESPONSE_POLICIES = "policies"
        const val RESPONSE_ENABLE = "enable"
    }
}
