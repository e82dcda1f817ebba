/*
 * Holds a profile's outline, background and position IDs as Gson reads them, each of which may be
 * null. Getters turn each into a non-null ID by falling back to the first constant of its group.
 * The companion lists the known IDs for each group.
 */
package com.callalin.tm.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Profile(
	@SerializedName("outline") val _outline: String?,
	@SerializedName("background") val _background: String?,
	@SerializedName("position") private val _position: String?
) : Serializable {

	companion object {

		const val Outline_ID_1: String = "10001001"
		const val Outline_ID_2: String = "10001002"
		const val Outline_ID_3: String = "10001003"
		const val Outline_ID_4: String = "10001004"
		const val Outline_ID_5: String = "10001005"
		/**
		 * The array follows the numbered constants, so index 0 holds the default outline,
		 * Outline_ID_1.
		 */
		val Outline_ID_List: Array<String> = arrayOf(
			Outline_ID_1,
			Outline_ID_2,
			Outline_ID_3,
			Outline_ID_4,
			Outline_ID_5
		)

		const val Position_ID_1: String = "12001001"
		const val Position_ID_2: String = "12001002"
		const val Position_ID_3: String = "12001003"
		const val Position_ID_4: String = "12001004"
		const val Position_ID_5: String = "12001005"
		const val Position_ID_6: String = "12001006"
		val Position_ID_List: Array<String> = arrayOf(
			Position_ID_1,
			Position_ID_2,
			Position_ID_3,
			Position_ID_4,
			Position_ID_5,
			Position_ID_6
		)

		const val Background_ID_1: String = "11001001"
		const val Background_ID_2: String = "11001002"
		const val Background_ID_3: String = "11001003"
		const val Background_ID_4: String = "11001004"
		const val Background_ID_5: String = "11001005"
		val Background_ID_List: Array<String> = arrayOf(
			Background_ID_1,
			Background_ID_2,
			Background_ID_3,
			Background_ID_4,
			Background_ID_5
		)

		/**
		 * Defaults name the ID_1 constants directly, so reordering a list does not change them.
		 */
		const val Default_Outline: String = Outline_ID_1
		const val Default_Background: String = Background_ID_1
		const val Default_Position: String = Position_ID_1
	}

	/**
	 * Only null falls back to the default; an empty or unlisted ID string is returned unchanged.
	 */
	val outLine: String get() = _outline ?: Default_Outline
	val background: String get() = _background ?: Default_Background
	val position: String get() = _position ?: Default_Position

}
