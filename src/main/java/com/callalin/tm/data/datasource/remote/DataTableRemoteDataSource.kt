/*
 * Fetches content tables from ContentApi and returns each wrapped in a NetworkResult. Every method
 * follows one pattern: local resultCode and message variables are captured by the lambda passed to
 * handleNetworkResult and filled from the response. After that call returns, they are handed with
 * its result to getAfterNetworkResult. Only the payload, or one list field of it, is returned from
 * the lambda, so the code and message reach getAfterNetworkResult only through the captured
 * variables. The methods share no state and can be called in any order.
 */
package com.callalin.tm.data.datasource.remote

import com.callalin.tm.data.db.entity.ActionDuraionInfo
import com.callalin.tm.data.db.entity.WidgetBackgroundInfo
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.internet.api.ContentApi
import com.callalin.tm.data.internet.getAfterNetworkResult
import com.callalin.tm.data.internet.handleNetworkResult
import com.callalin.tm.data.mapper.convertToFriends
import com.callalin.tm.data.model.FAQ
import com.callalin.tm.data.model.FortuneTableInfo
import com.callalin.tm.data.model.OnboardingImages
import com.callalin.tm.data.model.TmItem
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.request.DataTableRequest
import com.callalin.tm.data.model.request.TableType
import com.callalin.tm.data.model.response.Emoji
import javax.inject.Inject

/**
 * Holds only the injected ContentApi, so one instance can serve every table fetch.
 */
class DataTableRemoteDataSource @Inject constructor(private val contentApi: ContentApi) {

    suspend fun getActionDurationTable(): NetworkResult<List<ActionDuraionInfo>> {
        // Starts at -1 and keeps that value, with the initial message, if the lambda stops before
        // the assignments below; getAfterNetworkResult then receives these starting values.
        var resultCode = -1L
        var message = ""
        // Assigning to resultCode and message inside the lambda is what lets getAfterNetworkResult
        // see the server's code and message, since the lambda's own result is just the table.
        val networkResult = handleNetworkResult {
            val response = contentApi.getActionDurationTable()
            resultCode = response.code
            message = response.message

            response.data.actiontable
        }
        // Reads resultCode and message only after handleNetworkResult has returned, so any values
        // set inside the lambda are already in place.
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getBGMContainer(): NetworkResult<BGMContainer> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getBGMContainer()
            resultCode = response.code
            message = response.message

            response.data
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getDataTableWidgetNpcFriend(): NetworkResult<List<Friend>> {
        var resultCode = -1L
        var message = ""

        val networkResult = handleNetworkResult {
            // Unlike the methods that call a dedicated endpoint, this one names the table through
            // a DataTableRequest built from the enum's value.
            val tableType = DataTableRequest(TableType.NPC_FRIEND_TABLE.value)

            val response = contentApi.getDataTableWidgetNpcFriend(tableType)
            resultCode = response.code
            message = response.message

            // The raw response data is mapped with convertToFriends inside the lambda, so a
            // failure during mapping happens within handleNetworkResult as well.
            response.data.convertToFriends()
        }

        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getEmojiInfo(): NetworkResult<List<Emoji>> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getEmojiInfo()
            resultCode = response.code
            message = response.message

            response.data.emojis
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }


    suspend fun getFAQInfo(): NetworkResult<List<FAQ>> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getFAQInfo()
            resultCode = response.code
            message = response.message

            // Only the faqs list is returned; any other fields of the response data are dropped
            // here.
            response.data.faqs
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getFortuneTable(): NetworkResult<FortuneTableInfo> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getFortuneTable()

            resultCode = response.code
            message = response.message

            // The whole data object is returned, not one list field, because callers expect a
            // FortuneTableInfo.
            response.data
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )

    }

    suspend fun getOnboardingBannerTable(): NetworkResult<OnboardingImages> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            // Sends the onboarding banner table type through the tutorial image endpoint, and the
            // response data is returned as OnboardingImages.
            val onboardingBannerTable = DataTableRequest(TableType.ONBOARDING_BANNER_TABLE.value)
            val response = contentApi.getDataTableWidgetTutorialImage(onboardingBannerTable)

            resultCode = response.code
            message = response.message

            response.data
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getTmItemsTable(): NetworkResult<List<TmItem>> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getTmItemsTable()
            resultCode = response.code
            message = response.message

            // Only the tmItem list from the response data is passed on.
            response.data.tmItem
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }

    suspend fun getWidgetBackgroundTable(): NetworkResult<List<WidgetBackgroundInfo>> {
        var resultCode = -1L
        var message = ""
        val networkResult = handleNetworkResult {
            val response = contentApi.getWidgetBackgroundTable()
            resultCode = response.code
            message = response.message

            // Returns the widgetbackground list as the payload; the code and message have already
            // been captured above.
            response.data.widgetbackground
        }
        return networkResult.getAfterNetworkResult(
            resultCode,
            message,
        )
    }
}
