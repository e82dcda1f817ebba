/*
 * Gathers widget settings behind one class: a fixed in-memory catalogue of widget ids and preview
 * images, plus getters, setters and clear calls that pass straight through to WidgetPref,
 * ChallengePref or TMPrefManager. Nothing besides the catalogue is cached here, so each property
 * read goes to the preference store again. Widget size is kept per device type, using the
 * application context to work out which type applies.
 */
package com.callalin.tm.data.datasource.local

import android.content.Context
import com.callalin.tm.R
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.UserEventData
import com.callalin.tm.data.model.widget.Widget
import com.callalin.tm.data.pref.ChallengePref
import com.callalin.tm.data.pref.TMPrefManager
import com.callalin.tm.data.pref.WidgetPref
import com.callalin.tm.data.type.FriendType
import com.callalin.tm.util.DeviceScreenSizeUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WidgetLocalDatasource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tMPrefManager: TMPrefManager,
    private val widgetPref: WidgetPref,
    private val challengePref: ChallengePref
) {
    /**
     * Catalogue ids are 0 and 2 through 8 with no entry for 1; callers receive this same list from
     * getWidgets, so edits they make change it for this instance.
     */
    private val widgets: MutableList<Widget> = arrayListOf(
        Widget(0, R.drawable.img_basic_widget),
        Widget(2, R.drawable.img_challenge_complete_a),
        Widget(3, R.drawable.img_world_tripper_widget),
        Widget(4, R.drawable.img_instant_item_widget_appear),
        Widget(5, R.drawable.img_widget_boss_a),
        Widget(6, R.drawable.img_widget_friend_a),
        Widget(7, R.drawable.img_widget_thx_message_a),
        Widget(8, R.drawable.img_tm4_widget_a),
    )

    fun isEnabledWidgetAnimation(): Boolean {
        return widgetPref.isEnabledWidgetAnimation()
    }

    /**
     * Overloads by parameter: the no-argument forms of these names read a flag and the Boolean
     * forms write it.
     */
    fun isEnabledWidgetAnimation(isEnabled: Boolean) {
        widgetPref.isEnabledWidgetAnimation(isEnabled)
    }

    fun isEnabledMyWidget(): Boolean {
        return widgetPref.isEnabledMyWidget()
    }

    fun isEnabledMyWidget(isEnabled: Boolean) {
        widgetPref.isEnabledMyWidget(isEnabled)
    }

    fun isEnabledMyRoomAnimation(): Boolean {
        return widgetPref.isEnabledMyRoomAnimation()
    }

    fun isEnabledMyRoomAnimation(isEnabled: Boolean) {
        widgetPref.isEnabledMyRoomAnimation(isEnabled)
    }

    fun setFriendWidget(friend: Friend, positon: Int) {
        widgetPref.setFriendWidget(friend, positon)
    }

    /**
     * Stores a placeholder Friend flagged isEmpty that carries only the type, so the slot at
     * positon holds no real friend but keeps its type.
     */
    fun setFriendWidget(friendType: FriendType, positon: Int) {
        widgetPref.setFriendWidget(Friend(isEmpty = true, friendType = friendType), positon)
    }

    fun initWidgetAnimation() {
        widgetPref.initWidgetAnimation()
    }

    fun isWidgetLarge(): Boolean {
        // The key joins IS_WIDGET_SIZE with the device type, so each type keeps its own flag, and
        // an unset flag reads as true; saveIsWidgetLarge builds the key the same way and must stay
        // in step.
        return tMPrefManager.getBoolean(
            TMPrefManager.Key.IS_WIDGET_SIZE + DeviceScreenSizeUtil.getDeviceType(context),
            true
        )
    }

    fun saveIsWidgetLarge(isWidgetLarge: Boolean) {
        tMPrefManager.set(
            TMPrefManager.Key.IS_WIDGET_SIZE + DeviceScreenSizeUtil.getDeviceType(context),
            isWidgetLarge
        )
    }

    fun clearMatchingOnOff() {
        // Clearing restores matching to on rather than removing the stored value.
        widgetPref.matchingOnOff = true
    }

    fun getWidgets(): MutableList<Widget> {
        return widgets
    }

    var myWidgetUserEvent: UserEventData?
        get() = widgetPref.myWidgetUserEvent
        set(match) {
            widgetPref.myWidgetUserEvent = match
        }

    var myWidget: MyWidget
        get() = widgetPref.myWidget
        set(myWidget) {
            widgetPref.myWidget = myWidget
        }

    fun clearMyWidget() {
        widgetPref.clearMyWidget()
    }

    fun setMyWidgetRoomContainer(myWidgetRoomContainer: MyWidgetRoomContainer) {
        widgetPref.setMyWidgetRoomContainer(myWidgetRoomContainer)
    }

    fun getMyWidgetRoomContainer(): MyWidgetRoomContainer? {
        return widgetPref.myWidgetRoomContainer
    }

    fun setMyChallengeSummary(list: List<TMChallenge>) {
        challengePref.setMyChallengeSummary(list)
    }

    fun getMyChallengeSummary(): List<TMChallenge>? {
        return challengePref.getMyChallengeSummary()
    }

    var matchingOnOff: Boolean
        get() = widgetPref.matchingOnOff
        set(onOff) {
            widgetPref.matchingOnOff = onOff
        }

    var matchingOnOffTime: Long
        get() = widgetPref.matchingOnOffTime
        set(time) {
            widgetPref.matchingOnOffTime = time
        }

    var friendWidgets: List<Friend>
        get() = widgetPref.friendWidgets
        set(friendWidgets) {
            widgetPref.friendWidgets = friendWidgets
        }

    var matchWidget: MyWidget?
        get() = widgetPref.matchWidget
        set(matchedWidget) {
            // Unlike myWidget this property is nullable, so assigning null is passed on to the
            // preference; clearMatchWidget is a separate call.
            widgetPref.matchWidget = matchedWidget
        }

    fun clearMatchWidget() {
        widgetPref.clearMatchWidget()
    }

    fun clearMyChallengeSummary() {
        challengePref.clearMyChallengeSummary()
    }

    fun clearFriendWidgets() {
        widgetPref.clearFriendWidgets()
    }

    var widgetInstasllationGuideTime: Long
        get() = widgetPref.widgetInstasllationGuideTime
        set(time) {
            // The time is stored as given; this class applies no unit or check to it, as with
            // matchingOnOffTime.
            widgetPref.widgetInstasllationGuideTime = time
        }
}
