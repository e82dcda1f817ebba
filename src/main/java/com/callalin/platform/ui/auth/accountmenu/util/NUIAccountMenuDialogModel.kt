/*
 * Holds observable state for data binding. isLoading turns true while a sign-in runs and false
 * when its callback arrives, and loginResult then receives the outcome. setLoginViewDelegate must
 * be called first. Without a delegate, requestSignIn returns at once and leaves both values
 * untouched.
 */
package com.callalin.platform.ui.auth.accountmenu.util

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.auth.delegate.NUILoginViewDelegate
import kr.co.callalin.npaccount.auth.result.internal.ToyLoginResult

/**
 * State of an account-menu page that signs in with another provider: whether a sign-in is running,
 * and the result of the last one.
 */
class NUIAccountMenuDialogModel {
    private val isLoading = ObservableBoolean(false)

    val loginResult = ObservableField<ToyLoginResult?>()

    private var loginViewDelegate: NUILoginViewDelegate? = null

    fun isLoading(): ObservableBoolean = isLoading

    internal fun setLoginViewDelegate(loginViewDelegate: NUILoginViewDelegate) {
        this.loginViewDelegate = loginViewDelegate
    }

    /**
     * Signs in with the given provider. The result always arrives as a ToyLoginResult, so
     * observers can read it the same way for success and failure.
     */
    fun requestSignIn(activity: Activity, loginType: NXToyLoginType) {
        val delegate = loginViewDelegate ?: return
        isLoading.set(true)
        delegate.loginWithType(activity, loginType.value) { result: NXToyResult ->
            isLoading.set(false)
            // A result of any other type is copied field by field into a new ToyLoginResult,
            // keeping its code, text, detail and request tag.
            loginResult.set(
                result as? ToyLoginResult
                    ?: ToyLoginResult(result.errorCode, result.errorText, result.errorDetail, result.requestTag)
            )
        }
    }
}
