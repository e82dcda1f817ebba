/*
 * Models how a tapped push notification is handled: an action kind, a category and a target URL,
 * packed as a Parcelable. The from function reads the numeric codes from a JSON object and maps
 * them through the two enums. It then picks the URL field that matches the action, and for deep or
 * app links the field also depends on the configured store.
 */
package com.callalin.platform.ui.push.model

import android.os.Parcelable

import com.google.gson.JsonObject
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.utils.NXPJsonUtil

import kotlinx.parcelize.Parcelize

/**
 * 푸시 설정 값에 따른 action을 가지고 있는 DTO
 */
@Parcelize
data class NUINotificationActionInfo @JvmOverloads constructor(
    val action: Action,
    val actionType: ActionType = ActionType.NotDefined,
    val url: String = ""
) : Parcelable {

    enum class Action(val value: Int) {
        WebLink(0), DeepLink(1), AppLink(2), AppLaunch(3), Upstream(4), Video(-2), NotDefined(-1);

        companion object {
            /**
             * Looks up the entry by its numeric code, so a code with no entry, such as 7, falls
             * back to NotDefined, the same result as -1.
             */
            fun of(value: Int) = values().find { it.value == value } ?: NotDefined
        }
    }

    enum class ActionType(val type: Int) {
        MAIL(0), AUCTION(1), SHOP(2), NOTI(3), COMMUNITY(4), CUSTOMER_CENTER(5), ETC(6), NotDefined(-1);

        companion object {
            /**
             * Uses the same fallback as Action.of, so an unknown type such as 9 becomes NotDefined
             * instead of throwing.
             */
            fun of(type: Int) = values().find { it.type == type } ?: NotDefined
        }
    }

    companion object {
        fun from(jsonObject: JsonObject): NUINotificationActionInfo {
            val action = Action.of(NXPJsonUtil.getIntFromJsonObject(jsonObject, "action"))
            // The urls object is read once here and shared by every branch below that needs a URL.
            val urlJsonObject = jsonObject.getAsJsonObject("urls")
            val url = when (action) {
                Action.DeepLink, Action.AppLink -> {
                    // 스토어에 따른 URL 값 return
                    val storeType = NXPApplicationConfigManager.getInstance().storeType
                    // Prefixes are matched ignoring case, so a store type of "GooglePlay" selects
                    // playUrl. Any store matching none of the three prefixes gives an empty URL,
                    // even for a deep link.
                    when {
                        storeType.startsWith(
                            "samsung",
                            true
                        ) -> {
                            NXPJsonUtil.getStringFromJsonObject(
                                urlJsonObject,
                                "galaxyUrl"
                            )
                        }

                        storeType.startsWith(
                            "one",
                            true
                        ) -> {
                            NXPJsonUtil.getStringFromJsonObject(
                                urlJsonObject,
                                "oneUrl"
                            )
                        }

                        storeType.startsWith(
                            "google",
                            true
                        ) -> {
                            NXPJsonUtil.getStringFromJsonObject(
                                urlJsonObject,
                                "playUrl"
                            )
                        }

                        else -> {
                            ""
                        }
                    }
                }

                // Upstream and WebLink read their own URL fields, regardless of the store.
                Action.Upstream -> {
                    NXPJsonUtil.getStringFromJsonObject(urlJsonObject, "upUrl")
                }

                Action.WebLink -> {
                    NXPJsonUtil.getStringFromJsonObject(
                        urlJsonObject,
                        "webUrl"
                    )
                }

                else -> {
                    ""
                }
            }

            // AppLaunch, Video and NotDefined fall through to an empty URL. actionType is decoded
            // on its own, so an unknown code there changes neither the action nor the URL.
            return NUINotificationActionInfo(
                action = action,
                actionType = ActionType.of(
                    NXPJsonUtil.getIntFromJsonObject(
                        jsonObject,
                        "actionType"
                    )
                ),
                url = url
            )
        }
    }
}
