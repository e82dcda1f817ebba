/*
 * Gson builds this aggregate from one JSON object of banners, widgets, owner, challenges and
 * to-dos.
 */
package com.callalin.tm.data.model.home

import com.google.gson.annotations.SerializedName
import com.callalin.tm.data.model.response.ToDo
import com.callalin.tm.data.model.response.challenge.TMChallenge
import com.callalin.tm.data.model.widget.OwnerBrief
import com.callalin.tm.data.model.widget.WidgetData

data class Home(
        @SerializedName("bannerlist") val banners: List<Banner>,
        @SerializedName("widget") val widget: WidgetData?,
        @SerializedName("ownerbrief") val ownerBrief: OwnerBrief,
        @SerializedName("matched") val matched: WidgetData,
        @SerializedName("challenges") val challenges: List<TMChallenge>?,
        @SerializedName("todos") val toDos: List<ToDo>?)
