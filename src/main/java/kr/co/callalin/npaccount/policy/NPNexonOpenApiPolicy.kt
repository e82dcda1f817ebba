/*
 * Adapts a policy use case to callback-style listeners for reading and switching a policy on or
 * off. Each public method launches a coroutine on the main dispatcher, calls the use case, and
 * converts its Kotlin Result into the listener's result type. The get and set paths pass the
 * singleton policy manager, while the direct path calls separate use-case methods that take only a
 * Context. Errors of type NUIError keep their code, message and detail; any other exception is
 * logged and mapped to a fixed not-eligible code with a localized message.
 */
package kr.co.callalin.npaccount.policy

import android.app.Activity
import android.content.Context

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Policy
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.policy.nexonopenapi.NUINexonOpenApiPolicy
import com.callalin.platform.ui.policy.nexonopenapi.model.NUINexonOpenApiEnable
import com.callalin.platform.ui.util.NUILocaleManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.callalin.npaccount.listener.NPGetNexonOpenApiPolicyListener
import kr.co.callalin.npaccount.policy.result.NPNexonOpenApiPolicyResult
import kr.co.callalin.toy.listener.NPListener

@ExcludeFromDocs
class NPNexonOpenApiPolicy {

    /**
     * One use-case instance serves every call made on this object.
     */
    private val useCase = NUINexonOpenApiPolicy()

    /**
     * 넥슨 약관(Nexon Open API)정책 조회하기
     *
     * 이 메서드는 현재 사용자의 넥슨 약관정책사용 여부를 조회합니다.
     *
     * @param context 화면 및 리소스 처리를 위한 Context 객체
     */
    fun getPolicy(
        context: Context,
        listener: NPGetNexonOpenApiPolicyListener
    ) {
        // Each call builds its own scope that nothing cancels, so the listener runs even if the
        // caller's screen has gone, and it is invoked on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val policyManager = NXPPolicyManager.getInstance()
            val result = useCase.getPolicy(context, policyManager)
            listener.onResult(result.toNPNexonOpenApiPolicyResult(context))
        }
    }

    /**
     * 넥슨 약관(Nexon Open API)정책 설정하기
     *
     * 약관정책 사용 여부에 따라 Open API policy를 활성화 또는 비활성화합니다.
     *
     * @param activity 현재 화면의 Activity 객체 (UI 처리를 위해 필요)
     */
    fun setPolicy(
        activity: Activity,
        enable: Boolean,
        listener: NPListener
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val policyManager = NXPPolicyManager.getInstance()

            // The flag only picks which use-case path runs; both results go through the same
            // mapping.
            val result = if (enable) {
                useCase.enablePolicy(activity, policyManager)
            } else {
                useCase.disablePolicy(activity, policyManager)
            }

            listener.onResult(result.toNXToyResult(activity))
        }
    }

    /**
     * Unlike setPolicy, this variant takes a plain Context and passes no policy manager to the use
     * case.
     */
    fun setPolicyDirectly(
        context: Context,
        enable: Boolean,
        listener: NPListener
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = if (enable) {
                useCase.enablePolicyDirectly(context)
            } else {
                useCase.disablePolicyDirectly(context)
            }

            listener.onResult(result.toNXToyResult(context))
        }
    }


    /**
     * A failure yields an error result with no ResultSet attached, so callers must check the code
     * before reading result; on success the code is 0 and result carries the state.
     */
    private fun Result<NUINexonOpenApiEnable>.toNPNexonOpenApiPolicyResult(context: Context) : NPNexonOpenApiPolicyResult {
        return this.exceptionOrNull()?.let {
            when (it) {
                is NUIError -> {
                    NPNexonOpenApiPolicyResult(
                        code = it.code,
                        text = it.message,
                        detail = it.detail
                    )
                }
                else -> {
                    // Unrecognized exceptions are logged here because the returned code and
                    // message no longer show what actually went wrong.
                    ToyLog.e(Policy.OPEN_API, "Unknown Error $it")

                    NPNexonOpenApiPolicyResult(
                        code = NXToyErrorCode.CODE_POLICY_SETTING_NOT_ELIGIBLE_FOR_FEATURE.code,
                        text =
                            NUILocaleManager.localizedContext(context).getString(R.string.npres_policy_terms_not_using_msg) ,
                        detail = ""
                    )
                }
            }
        } ?: kotlin.run {
            // This cannot throw, since a null exceptionOrNull means the Result succeeded.
            val result = getOrThrow()

            NPNexonOpenApiPolicyResult(
                code = 0,
                text = "",
                detail = ""
            ).also {
                it.result = NPNexonOpenApiPolicyResult.ResultSet(
                    enable = result.state,
                )
            }
        }
    }

    /**
     * On success this returns code 0 with empty text and detail, since the caller's listener only
     * needs to know the change succeeded.
     */
    private fun Result<NUINexonOpenApiEnable>.toNXToyResult(context: Context) : NXToyResult {
        return this.exceptionOrNull()?.let {
            when (it) {
                is NUIError -> {
                    NXToyResult(
                        it.code,
                        it.message,
                        it.detail
                    )
                }

                else -> {
                    ToyLog.e(Policy.OPEN_API, "Unknown Error $it")

                    // This form passes only a code and a message, with no detail argument.
                    NXToyResult(
                        NXToyErrorCode.CODE_POLICY_SETTING_NOT_ELIGIBLE_FOR_FEATURE.code,
                        NUILocaleManager.localizedContext(context)
                            .getString(R.string.npres_policy_terms_not_using_msg)
                    )
                }
            }
        } ?: NXToyResult(0, "", "")
    }
}
