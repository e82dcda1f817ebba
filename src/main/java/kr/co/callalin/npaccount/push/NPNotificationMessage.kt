/*
 * Holds the fields of one push notification as an immutable value that Android can write into a
 * Parcel, so it can travel in an Intent or Bundle. Parcelize generates the parcel code from the
 * constructor properties, and the data class generates equals, hashCode and copy over the same
 * list.
 */
package kr.co.callalin.npaccount.push

import android.os.Parcelable
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.push.model.NUINotificationBitmapImageInfo
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.callalin.platform.ui.push.model.NUINotificationStyleInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

/**
 * JvmOverloads gives Java callers constructors that leave out defaulted parameters, so color,
 * isForce, iconResource, body, subject, metaString, pushId, messageId, console, isLocalPush,
 * isForeground and group must always be passed. Because metaMap is not parcelled, a copy read back
 * from a Parcel compares unequal to the original whenever the original's metaMap was non-empty.
 */
@ExcludeFromDocs
@Parcelize
data class NPNotificationMessage @JvmOverloads constructor(
    val color: Int,
    val isForce: Boolean,
    val iconResource: Int,
    val body: String?,
    val subject: String?,
    val metaString: String?,
    // Not written to the parcel; restored as an empty map.
    @IgnoredOnParcel
    @Transient
    val metaMap: Map<String, Any> = emptyMap(),
    val pushId: String?,
    val messageId: String?,
    val bigContentText: String? = null,
    val bigContentTitle: String? = null,
    val url: String? = null,
    val sound: String? = null,
    val udid: String? = null,
    val npsn: String? = null,
    val token: String? = null,
    val svcId: String? = null,
    val platform: Int = 0,
    val utc: String? = null,
    val countryCode: String? = null,
    val timestamp: String? = null,
    val noticeType: Int = 0,
    val iconUrl: String? = null,
    val abGroup: String? = null,
    val console: String?,
    val isLocalPush: Boolean,
    val pushSourceType: String? = null,
    val videoUrlType: NUINotificationMessage.NUINotificationVideoUrlType? = null,
    val styleInfo: NUINotificationStyleInfo? = null,
    val bigPictureImageInfo: NUINotificationBitmapImageInfo? = null,
    val buttonInfoList: List<NUINotificationButtonInfo>? = null,
    val isForeground: String?,
    val group: String?
) : Parcelable
