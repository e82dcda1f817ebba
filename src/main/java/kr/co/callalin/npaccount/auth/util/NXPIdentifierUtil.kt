package kr.co.callalin.npaccount.auth.util

import android.content.Context
import com.callalin.core.preference.NXToyCommonPreferenceController

/**
 * Device identifiers the sign-in sends.
 */
object NXPIdentifierUtil {

    /**
     * The identifier a second-factor check binds the device by: the SDK's device uuid, without
     * hyphens and upper-cased.
     */
    @JvmStatic
    fun getOtpDeviceIdentifier(context: Context): String =
        NXToyCommonPreferenceController.getInstance().uuid.replace("-", "").uppercase()
}
