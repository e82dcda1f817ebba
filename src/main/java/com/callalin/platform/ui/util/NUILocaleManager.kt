/*
 * Reads and writes the app's locale and country through the common preference controller and
 * applies them to Android resources. The getters fall back to the device default Locale when
 * nothing is stored, so setLocale or setCountry must run first for a chosen value to take effect.
 * localizedContext and the deprecated getString overloads use getLocale by default.
 * loadLocatedCountry asks the network service for the country matching the SIM's MCC and MNC, and
 * on failure it falls back to the stored or device country.
 */
package com.callalin.platform.ui.util

import android.content.Context
import android.content.res.Configuration
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Localization
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.bolt.auth.response.NXPGetCountryResponse
import com.callalin.core_ktx.core.utils.NXPTelephonyUtil
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.core_ktx.service.NXPService
import com.callalin.platform.stat.NXPNXLog
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class NUILocaleManager {
    companion object {
        /**
         * The default argument calls getLocale on each call, so a locale saved with setLocale
         * applies to the next context created. The fresh Configuration carries only the locale,
         * which createConfigurationContext overrides on top of the context's own configuration.
         */
        @JvmStatic
        @JvmOverloads
        fun localizedContext(context: Context, locale: NXPLocale.LOCALE = getLocale()): Context {
            val configuration = Configuration()
            configuration.setLocale(locale.toStandardLocale())
            return context.createConfigurationContext(configuration)
        }

        @Deprecated(
            "Use localizedContext.getString(...) instead",
            ReplaceWith("localizedContext(context).getString(resourceId)"),
        )
        fun getString(context: Context, resourceId: Int): String {
            return getString(context, resourceId, getLocale().localeCode)
        }

        @Deprecated(
            "Use localizedContext.getString(...) instead",
            ReplaceWith("localizedContext(context).getString(resourceId)"),
        )
        fun getString(context: Context, resourceId: Int, locale: String): String {
            val localeCode = if (locale.isEmpty()) "" else locale
            // Negative ids are clamped to 0, so both a zero and a negative id return an empty
            // string without touching resources.
            val resId = resourceId.coerceAtLeast(0)

            if (resId == 0) {
                return ""
            }

            // An empty locale code makes NUILocalizedString fall back to the device default
            // locale.
            return NUILocalizedString.getText(context, localeCode, resId)
        }

        /**
         * A null argument is ignored and leaves the stored country unchanged.
         */
        fun setCountry(country: NXPLocale.COUNTRY?) {
            if (country != null) {
                NXToyCommonPreferenceController.getInstance()
                    .setCountry(country.countryCode)
            }
        }

        /**
         * A null locale changes nothing. Otherwise the code is both stored in preferences and
         * passed to NXPNXLog.
         */
        fun setLocale(locale: NXPLocale.LOCALE?) {
            if (locale != null) {
                NXToyCommonPreferenceController.getInstance()
                    .setLocale(locale.localeCode)
                NXPNXLog.setAppLocale(locale.localeCode)
            }
        }

        @JvmStatic
        fun getCountry(): NXPLocale.COUNTRY {
            val country = NXToyCommonPreferenceController.getInstance().getCountry()

            // An unset or empty stored value falls back to the device default country, for example
            // "KR" from a ko_KR system locale.
            return if (country.isNullOrEmpty()) {
                NXPLocale.getCountryCode(Locale.getDefault().country)
            } else {
                NXPLocale.getCountryCode(country)
            }
        }

        @JvmStatic
        fun getLocale(): NXPLocale.LOCALE {
            val instance = NXToyCommonPreferenceController.getInstance()
            val locale = NXToyCommonPreferenceController.getInstance().getLocale()

            // Falls back to the device locale string, such as "en_US", when the preference store
            // is missing or no locale code is stored.
            return if (instance.getPreference() == null || locale == null || locale.isEmpty()) {
                NXPLocale.getLocaleCode(Locale.getDefault().toString())
            } else {
                NXPLocale.getLocaleCode(locale)
            }
        }

        @JvmStatic
        fun loadLocatedCountry(
            context: Context,
            listener:
                ((nxpError: NXPError, country: String, countryCodeNumber: Int) -> Unit)?,
        ) {
            val mcc: String? = NXPTelephonyUtil.getMcc(context)
            val mnc: String? = NXPTelephonyUtil.getMnc(context)

            var iLocatedCountryMcc = 0
            var iLocatedCountryMnc = 0
            // mnc is parsed into a temporary before mcc is assigned, so a parse failure in either
            // one leaves both at 0. For example, "450" and "05" give 450 and 5, while a null value
            // gives 0.
            try {
                val parsedMnc = mnc?.toInt() ?: 0
                iLocatedCountryMcc = mcc?.toInt() ?: 0
                iLocatedCountryMnc = parsedMnc
            } catch (e: Exception) {
                // ignore
            }

            // The argument order is MNC first, then MCC.
            NXPService.getCountry(
                iLocatedCountryMnc, iLocatedCountryMcc,
                object : NXPNetworkCallback<NXPGetCountryResponse> {
                    override fun onSuccess(response: NXPGetCountryResponse) {
                        // The listener receives the response's error fields even on success, and a
                        // missing result yields an empty country string.
                        val country = response.result?.country ?: ""
                        val countryCodeNumber =
                            NXPLocale.getCountryCode(country).countryCodeNumber

                        listener?.invoke(
                            NXPError(
                                response.errorCode,
                                response.errorText,
                                response.errorDetail,
                            ),
                            country,
                            countryCodeNumber,
                        )
                    }

                    override fun onFailure(nxpError: NXPError) {
                        ToyLog.d(Localization.COUNTRY, "loadLocatedCountry result(failed):$nxpError")
                        // On failure the listener still gets a country, taken from the stored
                        // preference or the device default through getCountry.
                        val country: String = getCountry().countryCode
                        val countryCodeNumber: Int = getCountry().countryCodeNumber
                        listener?.invoke(nxpError, country, countryCodeNumber)
                    }
                },
            )
        }
    }
}
