/*
 * Exposes FAQ addresses for several topics as flows, resolved for the current locale from one FAQ
 * list that is fetched remotely and cached in a state flow. When collected, each property's flow
 * makes sure the list is loaded, finds its fixed id, picks the address for the active locale and
 * ensures it carries the os=A parameter. All properties share the list, so one successful fetch
 * serves later collections until a refresh is requested.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.model.FAQ
import com.callalin.tm.data.type.LocaleType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@Singleton
class FAQRepository
@Inject
constructor(
    private val dataTableRemoteDataSource: DataTableRemoteDataSource,
    private val localeManager: LocaleManager,
) {
    // An empty list means nothing is loaded yet or the last fetch failed, so the next collection
    // fetches again.
    private val faqs: MutableStateFlow<List<FAQ>> = MutableStateFlow(emptyList())

    // Each property is a getter, so every access builds a new flow.
    val catalogBackgroundFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("1")

    val catalogGoodNoteFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("14")

    val catalogKakaoThemeFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("12")

    val catalogPcFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("5")

    val catalogWatchFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("3")

    val followerFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("18")

    val friendListFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("22")

    val friendWidgetFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("10")

    val makeCharacterFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("6")

    val myRoomFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("8")

    val myRoomPublicScopeFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("16")

    val standbyFaqAddr: Flow<String?>
        get() = getNullableFaqAddrFlow("20")

    // Emits null when the id is absent, the locale has no branch, that locale's active flag is not
    // "1", or the address is empty.
    private fun getNullableFaqAddrFlow(id: String): Flow<String?> =
        faqs
            .onStart { getFAQInfo() }
            .map {
                it
                    .firstOrNull { faq -> faq.id == id }
                    ?.let { faq ->
                        val nullableAddr =
                            when (localeManager.locale) {
                                LocaleType.Korea -> when {
                                    faq.activeKr == "1" -> faq.addrKr
                                    else -> null
                                }

                                LocaleType.UnitedStatesOfAmerica -> when {
                                    faq.activeEn == "1" -> faq.addrEn
                                    else -> null
                                }

                                LocaleType.Japan -> when {
                                    faq.activeJp == "1" -> faq.addrJp
                                    else -> null
                                }

                                LocaleType.China -> when {
                                    faq.activeHans == "1" -> faq.addrHans
                                    else -> null
                                }

                                LocaleType.Taiwan -> when {
                                    faq.activeHant == "1" -> faq.addrHant
                                    else -> null
                                }

                                else -> null
                            }

                        // Make sure the address carries the "os=A" parameter
                        when {
                            nullableAddr.isNullOrEmpty() -> null
                            // For example "...?a=1" becomes "...?a=1&os=A", while an address
                            // already containing os=A is kept as is.
                            nullableAddr.contains("os=A") -> nullableAddr
                            else -> "$nullableAddr&os=A"
                        }
                    }
            }

    suspend fun getFAQInfo(isRefresh: Boolean = false) {
        // Skips the network call when a list is cached, unless isRefresh is true.
        if (faqs.value.isNotEmpty() && !isRefresh) {
            return
        }

        faqs.value = when (val result = dataTableRemoteDataSource.getFAQInfo()) {
            is NetworkResult.Success -> {
                result.data
            }

            is NetworkResult.Error -> {
                // A failed fetch clears the cache, including a list loaded before a refresh.
                listOf()
            }
        }
    }
}
