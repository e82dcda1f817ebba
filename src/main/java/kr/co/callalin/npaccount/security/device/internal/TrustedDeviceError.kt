/*
 * Maps trusted-device failures to numeric codes and a user-facing message taken either from a
 * string resource or from fixed text.
 */
package kr.co.callalin.npaccount.security.device.internal

import androidx.annotation.StringRes
import com.callalin.core.locale.NXPStringResourceReader
import com.callalin.platform.ui.R

internal enum class TrustedDeviceError(
    val code: Int,
    @StringRes private val messageResourceId: Int = -1,
    val message: String = ""
) {
    NEED_TO_LOGIN(5001, R.string.npres_common_need_to_login),
    CAN_NOT_REGISTER_ANYMORE(9301, R.string.npres_trusted_device_can_not_register_anymore),
    GUEST_UNSUPPORTED(9302, R.string.npres_trusted_device_does_not_support_guest_account),
    URL_ENCODING_FAILED(9303, message = "Failed to URL encoding"),
    INTERNAL_ERROR(9304, message = "Internal Error");

    fun getMessage(reader: NXPStringResourceReader): String {
        // The -1 default marks "no resource", so URL_ENCODING_FAILED and INTERNAL_ERROR return
        // their fixed text without using the reader.
        return if (messageResourceId == -1) message else reader.getString(messageResourceId)
    }

}
