/*
 * Wraps a repository that reads and writes an on/off policy state, adding login checks,
 * eligibility checks, terms agreement and error translation around it. The checked flows
 * (disablePolicy, enablePolicy, getPolicy) run inside runCatching. Each first requires a valid
 * session, then asks the PolicyManagerDelegate for policies of type 6, and fails with the
 * not-eligible error when none exist or, for enable and disable, when the status is 0. Only after
 * that is the repository called. Every repository result passes through rethrowError, so callers
 * see NUIError failures with localized messages, while the "Directly" variants skip all checks and
 * only write the state.
 */
package com.callalin.platform.ui.policy.nexonopenapi

import android.app.Activity
import android.content.Context
import com.callalin.core.push.NXPPolicy
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.bolt.policy.model.NXPNexonOpenApiEnable
import com.callalin.core_ktx.policy.NXPNexonOpenApiPolicy
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.terms.NXPTermsManager
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.policy.nexonopenapi.model.NUINexonOpenApiEnable
import com.callalin.platform.ui.policy.nexonopenapi.view.NUINexonOpenApiPolicyDialog
import com.callalin.platform.ui.push.PolicyManagerDelegate
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.suspendCancellableCoroutine

class NUINexonOpenApiPolicy {

    /**
     * A single repository instance serves every get and set call made through this object.
     */
    private val repository = NXPNexonOpenApiPolicy()

    /**
     * Suspends until the terms dialog reports back. A code of 0 counts as success, and any other
     * code makes the returned error object itself the failure.
     */
    private suspend fun acceptTerms(
        activity: Activity,
        termsList: List<NXToyTerm>,
        loginTermsList: List<NXToyTerm>
    ): Result<NUIError> = suspendCancellableCoroutine { cont ->
        NXPTermsManager.getInstance().showTermsAgreementFromPolicyDialog(
            activity, termsList, loginTermsList
        ) {
            cont.safeResume(
                if (it.code == 0) Result.success(it)
                else Result.failure(it)
            )
        }
    }

    /**
     * A null error and an error with code 0 both count as success. A null policy list becomes an
     * empty list rather than a failure, which callers then treat as not eligible.
     */
    private suspend fun findPolicies(
        context: Context,
        manager: PolicyManagerDelegate
    ): Result<List<NXPPolicy>> = suspendCancellableCoroutine { cont ->
        manager.getPolicyListV2(context.applicationContext) { error, policies ->
            if (error == null || error.code == 0) {
                cont.safeResume(
                    Result.success(
                        policies.orEmpty().filter {
                            it.type == 6
                        }
                    )
                )
            } else {
                cont.safeResume(Result.failure(error))
            }
        }
    }

    /**
     * Only checks that a valid session is present, so it never calls the delegate or the network.
     */
    private fun checkLogin(): Result<Unit> {
        return if (NXToySessionManager.getInstance().validSession != null) {
            Result.success(Unit)
        } else {
            Result.failure(getInvalidAuthError())
        }
    }

    private fun getInvalidAuthError(): NUIError {
        return NUIError(
            NXToyErrorCode.TOYSERVER_AUTH_NOT_VALID.code,
            "not logged in user."
        )
    }

    private fun invalidNetworkError(context: Context): NUIError {
        return NUIError(
            NXToyErrorCode.INVALID_NETWORK.code,
            NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_check_network)
        )
    }

    private fun notEligibleForFeatureError(context: Context): NUIError {
        return NUIError(
            NXToyErrorCode.CODE_POLICY_SETTING_NOT_ELIGIBLE_FOR_FEATURE.code,
            NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_policy_terms_not_using_msg)
        )
    }

    private fun operationFailedError(context: Context): NUIError {
        return NUIError(
            NXToyErrorCode.CODE_POLICY_SETTING_OPERATION_FAILED.code,
            NUILocaleManager.localizedContext(context)
                .getString(R.string.npres_push_sms_error)
        )
    }

    /**
     * Success passes through unchanged. runCatching around a throw always yields a failure, so
     * this only swaps the exception. For example, an NXPError with a null errorText becomes an
     * NUIError with the same code and "" text, and unknown exception types collapse to the
     * operation-failed error.
     */
    private fun <T> Result<T>.rethrowError(context: Context): Result<T> {
        val throwable = exceptionOrNull() ?: return this

        return runCatching {
            throw when (throwable) {
                is NXPNexonOpenApiPolicy.InvalidNetworkException -> {
                    invalidNetworkError(context)
                }

                is NXPNexonOpenApiPolicy.OperationFailedException -> {
                    operationFailedError(context)
                }

                is NXPError -> {
                    NUIError(
                        throwable.errorCode,
                        throwable.errorText ?: "",
                        throwable.errorDetail ?: "",
                        throwable.cause
                    )
                }

                is NUIError -> {
                    throwable
                }

                else -> {
                    operationFailedError(context)
                }
            }
        }
    }

    /**
     * true is sent as 1 and false as 2. checkEnableState treats only a stored 1 as enabled, so 2
     * or any other value reads back as disabled.
     */
    private fun NUINexonOpenApiEnable.toNXPNexonOpenApiEnable(): NXPNexonOpenApiEnable {
        return NXPNexonOpenApiEnable(
            if (state) {
                1
            } else {
                2
            }
        )
    }

    private suspend fun setPolicy(
        enable: NUINexonOpenApiEnable,
        context: Context
    ): Result<NUINexonOpenApiEnable> {
        // On success the requested value is echoed back rather than read again from the server.
        return repository.setPolicy(enable.toNXPNexonOpenApiEnable())
            .map {
                enable
            }.rethrowError(context)
    }

    /**
     * Unlike getPolicy, this makes no login or eligibility check before reading the state.
     */
    internal suspend fun checkEnableState(context: Context): Result<NUINexonOpenApiEnable> {
        return repository.getPolicy()
            .mapCatching {
                NUINexonOpenApiEnable(it.state == 1)
            }
            .rethrowError(context)
    }

    suspend fun disablePolicy(
        context: Context,
        manager: PolicyManagerDelegate
    ): Result<NUINexonOpenApiEnable> = runCatching {
        // Login is checked before the policy lookup, so a logged-out user gets the auth error
        // without the delegate being asked for policies.
        checkLogin().getOrThrow()

        val policies = findPolicies(context, manager).getOrThrow()

        if (policies.isEmpty()) {
            throw notEligibleForFeatureError(context)
        }

        // Only the first type-6 policy decides the status. A status of 0 blocks disabling, and any
        // other value disables without involving terms.
        val status = manager.getPolicyStatus(
            NXToySessionManager.getInstance().session.loginTermsList,
            policies.first()
        )

        if (status == 0) {
            throw notEligibleForFeatureError(context)
        }

        setPolicy(NUINexonOpenApiEnable(false), context).getOrThrow()
    }

    /**
     * Skips the login, eligibility and terms checks and only writes the disabled state.
     */
    suspend fun disablePolicyDirectly(
        context: Context,
    ): Result<NUINexonOpenApiEnable> = setPolicy(NUINexonOpenApiEnable(false), context)

    suspend fun enablePolicy(
        activity: Activity,
        manager: PolicyManagerDelegate
    ): Result<NUINexonOpenApiEnable> = runCatching {
        checkLogin().getOrThrow()

        val policies = findPolicies(activity, manager).getOrThrow()

        if (policies.isEmpty()) {
            throw notEligibleForFeatureError(activity)
        }

        val loginTermsList = NXToySessionManager.getInstance().session.loginTermsList
        val status = manager.getPolicyStatus(
            loginTermsList,
            policies.first()
        )

        // A status of 0 rejects, 2 requires terms agreement first, and any other value enables
        // immediately.
        when (status) {
            0 -> {
                throw notEligibleForFeatureError(activity)
            }

            // The policy's terms have to be agreed to before enabling it.
            2 -> {
                // Terms are gathered across all type-6 policies even though the status came from
                // the first one. Only terms whose isAgree is not 1 are shown for agreement.
                val allTerms = policies.flatMap { policy ->
                    manager.getPolicyTermsListFromLoginTermsList(
                        loginTermsList,
                        policy
                    )
                }
                val requiredTerms = allTerms.filter { it.isAgree != 1 }
                acceptTerms(
                    activity,
                    requiredTerms,
                    loginTermsList
                ).mapCatching {
                    setPolicy(NUINexonOpenApiEnable(true), activity).getOrThrow()
                }.recoverCatching {
                    throw operationFailedError(activity)
                }.getOrThrow()
            }

            else -> {
                setPolicy(NUINexonOpenApiEnable(true), activity).getOrThrow()
            }
        }
    }

    /**
     * Skips the login, eligibility and terms checks and only writes the enabled state.
     */
    suspend fun enablePolicyDirectly(
        context: Context,
    ): Result<NUINexonOpenApiEnable> = setPolicy(NUINexonOpenApiEnable(true), context)

    /**
     * Requires login and at least one type-6 policy but ignores the policy status, then reads the
     * stored state.
     */
    suspend fun getPolicy(
        context: Context,
        manager: PolicyManagerDelegate
    ): Result<NUINexonOpenApiEnable> = runCatching {
        checkLogin().getOrThrow()

        if (findPolicies(context, manager).getOrThrow().isEmpty()) {
            throw notEligibleForFeatureError(context)
        }

        checkEnableState(context).getOrThrow()
    }

    /**
     * Only builds and shows the dialog, with no login or eligibility check here. The delegate is
     * assigned inside apply, so the dialog has it before showDialog runs.
     */
    fun showPolicyDialog(
        activity: Activity,
        title: String,
        label: String,
        manager: PolicyManagerDelegate,
    ) {
        val dialog = NUINexonOpenApiPolicyDialog.newInstance(
            activity,
            title,
            label,
            NXPService.getAuthenticationEnvironment()
        ).apply {
            policyManagerDelegate = manager
        }
        dialog.showDialog(activity, "NUINexonOpenApiPolicyDialog")
    }
}
