/*
 * Builds the user's list of payout methods from the current session and sends bank details to a
 * cloud function. getMyPayouts always yields PayPal and Amazon entries. For Korean device
 * languages it also adds a bank entry, first loading the bank catalogue into the shared bankInfos
 * cache when that cache is empty. findBankInfo looks banks up only in that cache.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.plugins.ClientRequestException
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.model.KmmBankInfo
import io.lorralor.sharedmodule.model.Payout
import io.lorralor.sharedmodule.utils.KmmUtility
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlin.coroutines.cancellation.CancellationException

object KmmPayoutManager {
    /**
     * The cache stays empty if the fetch fails or returns no array, so a later Korean-language
     * call fetches it again.
     */
    var bankInfos: List<KmmBankInfo> = listOf()

    /**
     * Returns true when the given bank details differ from the stored ones
     * (or when stored details are incomplete)
     */
    fun matchesBankInfo(
        accNumber: String?, recName: String?, bankName: String?
    ) : Boolean {
        val userInfo = KmmIdentityManager.sessionInfo
        if(userInfo == null ||
            accNumber.isNullOrEmpty() ||
            recName.isNullOrEmpty() ||
            bankName.isNullOrEmpty()
        )
            return false

        // Fields are checked in order: account number, recipient name, then bank name. Once one
        // differs, the later ones are skipped, and a missing stored map counts as changed. For
        // example, stored "123"/"Kim"/"BankA" against "123"/"Kim"/"BankB" gives true.
        var changed = false
        userInfo.bankInfoMap?.run {
            get("accNumber")?.let { changed = it != accNumber }
            get("recName")?.let { if(!changed) changed = it != recName }
        } ?: run { changed = true }

        // With no stored bank record the result is true, whatever the earlier checks gave.
        userInfo.bankRecord?.let { if(!changed) changed = it.name != bankName } ?: return true
        return changed
    }

    fun findBankInfo(name: String?) : KmmBankInfo?
            = bankInfos.firstOrNull { it.bankName == name }

    @Throws(ClientRequestException::class)
    suspend fun getMyPayouts() : List<Payout>? {
        val userInfo = KmmIdentityManager.sessionInfo ?: return null
        val list = mutableListOf<Payout>().apply {
            add(Payout("paypal").also { p ->
                if(userInfo.paypalInfo != null)
                    p.identifier = userInfo.paypalAccount
            })

            add(Payout("amazon").also { p ->
                if(userInfo.amazonInfo != null)
                    p.identifier = userInfo.amazonAccount
            })

            // This is a case-insensitive prefix test, so "ko-KR" passes. Because apply is inline,
            // other languages return from getMyPayouts here with only the two entries.
            if(!Platform.language.startsWith("ko", true))
                return toList()
            
            if(bankInfos.isEmpty()) {
                // Any fetch failure is swallowed, leaving bankInfos as it was.
                try {
                    (KmmNetworkManager.callCloudFunction(
                        name = "getBankInfo",
                        params = mapOf("deviceLocale" to Platform.language),
                        resultType = JsonValueType.JSON_ARRAY
                    ) as? JsonArray)?.let { array ->
                        bankInfos =
                            array.map { KmmNetworkManager.json.decodeFromJsonElement<KmmBankInfo>(it) }
                    } ?: run {
                        KmmUtility.printTruncated("no infos found")
                    }
                }catch(_: Throwable){}
            }

            add(Payout("bank").also { p ->
                userInfo.bankInfoMap?.apply {
                    p.accountNumber = get("accNumber")
                    p.recipientName = get("recName")
                    userInfo.bankRecord?.name?.let { name ->
                        findBankInfo(name)?.let { p.bankInfo = it }
                    }

                    // The bank entry is enabled only when the session holds a bank map.
                    p.enabled = true
                }
            })
        }

        return list.toList()
    }

    fun findPayoutByType(type: String, list: List<Payout>?) : Payout? =
        list?.firstOrNull { it.type == type }

    @Throws(CancellationException::class, ClientRequestException::class)
    suspend fun updateBankInfo(
        accNumber: String?, recName: String?, bankInfoObjectId: String?
    ) {
        // Null arguments are sent as empty strings, and the response is ignored.
        KmmNetworkManager.callCloudFunction(
            name = "updateBankInfo",
            params = mapOf(
                "accNumber" to (accNumber ?: ""),
                "recName" to (recName ?: ""),
                "bankInfoObjectId" to (bankInfoObjectId ?: "")
            ), resultType = JsonValueType.JSON_OBJECT)
    }
}
