/*
 * Builds the CommonRequest sent with requests by combining the saved locale, the parameters from
 * ToyLocalDataSource, the stored ADID preference and Build device info. A first-contact flag in
 * the companion object starts true. The first TRUE_OR_FALSE request clears it and reports true,
 * and later ones report false until initFirstContact sets it again.
 */
package com.callalin.tm.data.manager

import android.os.Build
import com.callalin.tm.data.datasource.local.ToyLocalDataSource
import com.callalin.tm.data.model.request.CommonRequest
import com.callalin.tm.data.model.request.Device
import com.callalin.tm.data.pref.TMPrefManager
import com.callalin.tm.data.type.FirstContactType
import com.callalin.tm.util.TimeUtil
import javax.inject.Inject

class CommonRequestDataManager @Inject constructor(
    private val toyLocalDataSource: ToyLocalDataSource,
    private val tmPrefManager: TMPrefManager,
    private val localeManager: LocaleManager,
) {

    suspend fun getCommonRequestParameter(firstContactType: FirstContactType): CommonRequest {
        val localType = localeManager.getLocale()
        val toyParam = toyLocalDataSource.awaitReadyParam()

        // With no saved locale, the country code stands in as the language. For example, a null
        // locale gives language = toycountrycode.
        val language = localType?.language ?: toyParam.toycountrycode
        val timeBias = TimeUtil.getBiasMinutes()
        val uuid = toyParam.uuid
        // A missing ADID preference becomes an empty string instead of null, and a null npaCode
        // below is handled the same way.
        val adid: String = tmPrefManager.getString(TMPrefManager.Key.ADID, null) ?: ""
        val appSetId = toyParam.appSetId
        val npaCode: String = toyParam.npaCode ?: ""
        val ngsmToken = toyParam.ngsmToken
        val os: String = Build.VERSION.RELEASE
        val name: String = Build.MODEL
        val device: Device = Device("AOS", os, name)
        val storeType: Int = toyParam.storeType
        val countryCode = toyParam.toycountrycode
        val nxsnId: String = toyParam.npsn.toString()
        val nxsnTicketKey = toyParam.npToken
        // TRUE always reports a first contact and consumes the pending one
        val isFirstContact: Boolean = when (firstContactType) {
            FirstContactType.TRUE_OR_FALSE -> getFirstContact()
            FirstContactType.TRUE -> {
                firstContact = false
                true
            }
            // NXLOG_TRUE and FALSE report a fixed value and leave the shared flag unchanged.
            FirstContactType.NXLOG_TRUE -> true
            FirstContactType.FALSE -> false
        }

        return CommonRequest(
            timeBias,
            uuid,
            adid,
            appSetId,
            npaCode,
            ngsmToken,
            4,
            device,
            storeType,
            countryCode,
            language,
            nxsnId,
            nxsnTicketKey,
            isFirstContact
        )
    }

    /**
     * Reads and clears the shared flag, so the first call after a reset returns true and a second
     * call returns false.
     */
    private fun getFirstContact(): Boolean {
        return if (firstContact) {
            firstContact = false
            true
        } else false
    }

    fun initFirstContact() {
        firstContact = true
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares the same flag for the life of the
         * process.
         */
        private var firstContact = true
    }
}
