package com.callalin.tm.data.db.entity.bgm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * bgm_image : 테마 이미지 데이터
 */
@Entity(tableName = "bgm_image")
data class BgmImageEntity(
    /** 테마 이미지 ID */
    @PrimaryKey
    @ColumnInfo(name = "theme_id") val themeId: String,
    /** 테마 이미지 이름 - ko */
    @ColumnInfo(name = "theme_image_title_ko") val imageTitleKo: String,
    /** 테마 이미지 이름 - ja */
    @ColumnInfo(name = "theme_image_title_ja") val imageTitleJa: String,
    /** 테마 이미지 이름 - zh_hant */
    @ColumnInfo(name = "theme_image_title_zh_hant") val imageTitleHant: String,
    /** 테마 이미지 이름 - zh */
    @ColumnInfo(name = "theme_image_title_zh") val imageTitleZh: String,
    /** 테마 이미지 이름 - en */
    @ColumnInfo(name = "theme_image_title_en") val imageTitleEn: String,

    /** 테마 이미지 앞부분 */
    @ColumnInfo(name = "aos_front_theme_image_url") val aosFrontImageUrl: String,
    /** 테마 이미지 중간부분 */
    @ColumnInfo(name = "aos_middle_theme_image_url") val aosMiddleImageUrl: String,
    /** 테마 이미지 뒷부분 */
    @ColumnInfo(name = "aos_back_theme_image_url") val aosBackImageUrl: String,

    /** 테마 이미지 앞부분 (iOS) */
    @ColumnInfo(name = "ios_front_theme_image_url") val iosFrontImageUrl: String,
    /** 테마 이미지 중간부분 (iOS) */
    @ColumnInfo(name = "ios_middle_theme_image_url") val iosMiddleImageUrl: String,
    /** 테마 이미지 뒷부분 (iOS) */
    @ColumnInfo(name = "ios_back_theme_image_url") val iosBackImageUrl: String,

    /** 테마 이미지 가로 크기 */
    @ColumnInfo(name = "image_width") val imageWidth: Float = 1678f,
    /** 테마 이미지 세로 크기 */
    @ColumnInfo(name = "image_height") val imageHeight: Float = 1000f,

    /** 시간 글자 색상 */
    @ColumnInfo(name = "time_color") val timeColor: String = "#FFCC00",
    /** 날짜 글자 색상 */
    @ColumnInfo(name = "date_color") val dateColor: String = "#FFF3AF",
    /** 글자 외곽선 여부 */
    @ColumnInfo(name = "is_outline") val isOutLine: Int = 0,

    /** 게임 전용 배경색 */
    @ColumnInfo(name = "game_bg_color") val gameBgColor: String = "#FFFFFF",
    /** 게임 전용 글자색 */
    @ColumnInfo(name = "game_text_color") val gameTextColor: String = "#FFFFFF",
    /** 플러스 게임 배경색 */
    @ColumnInfo(name = "plus_game_bg_color") val plusGameBgColor: String = "#FFFFFF"
)
