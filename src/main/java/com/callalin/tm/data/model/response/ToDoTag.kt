/*
 * Holds a tag's id, name and integer icon code, and turns that code into a drawable resource id.
 * The no-argument getIconResId reads this tag's own icon. getIconList builds tags with only the
 * icon set, one for each code from 0 to 12, so each of them resolves to its own drawable.
 */
package com.callalin.tm.data.model.response

import com.google.gson.annotations.SerializedName
import com.callalin.tm.R

import java.io.Serializable

// 태그 모델 클래스
data class ToDoTag(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("icon") var icon: Int = -1,
) : Serializable {
    /**
     * Codes outside 0 to 12 fall back to ic_todo_icon_default. This includes the default icon of
     * -1, so an icon of 13 or -1 gives the default drawable.
     */
    fun getIconResId(icon: Int): Int =
        when (icon) {
            0 -> R.drawable.ic_todo_icon_0
            1 -> R.drawable.ic_todo_icon_1
            2 -> R.drawable.ic_todo_icon_2
            3 -> R.drawable.ic_todo_icon_3
            4 -> R.drawable.ic_todo_icon_4
            5 -> R.drawable.ic_todo_icon_5
            6 -> R.drawable.ic_todo_icon_6
            7 -> R.drawable.ic_todo_icon_7
            8 -> R.drawable.ic_todo_icon_8
            9 -> R.drawable.ic_todo_icon_9
            10 -> R.drawable.ic_todo_icon_10
            11 -> R.drawable.ic_todo_icon_11
            12 -> R.drawable.ic_todo_icon_12
            else -> R.drawable.ic_todo_icon_default
        }

    fun getIconResId(): Int = getIconResId(icon)

    // 0 ~ 12
    fun getIconList(): List<ToDoTag> =
        listOf(
            ToDoTag(icon = 0),
            ToDoTag(icon = 1),
            ToDoTag(icon = 2),
            ToDoTag(icon = 3),
            ToDoTag(icon = 4),
            ToDoTag(icon = 5),
            ToDoTag(icon = 6),
            ToDoTag(icon = 7),
            ToDoTag(icon = 8),
            ToDoTag(icon = 9),
            ToDoTag(icon = 10),
            ToDoTag(icon = 11),
            ToDoTag(icon = 12)
        )

}
