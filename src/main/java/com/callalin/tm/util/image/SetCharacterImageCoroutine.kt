package com.callalin.tm.util.image

import android.content.Context
import android.widget.ImageView
import com.callalin.tm.util.WidgetImageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Picks the background URL for the current state, loads its per-background animation timings, then
 * starts the animation on the main thread.
 */
suspend fun setCharacterImageCoroutine(
    widgetImageProvider: WidgetImageProvider ,
    url: String,
    saveType: String,
    isMyCharacter: Boolean,
    isMatched: Boolean,
    context: Context,
    target: ImageView,
    isEnabledMyRoomAnimation: Boolean
) {
    // 내룸 or 방문 안방 설정된 배경화면 Url 가져오기.
    val curBackgroundResult = widgetImageProvider.resolveBackgroundUrlForNow(url, saveType)
    // Own and visited characters read different poses from the same resolved result.
    val imageUrl = if (isMyCharacter) {
        curBackgroundResult.second
    } else {
        curBackgroundResult.third
    }

    //배경화면 별 애니메이션 정보 가져오기.
    val durationList = widgetImageProvider.getActionDurationList(imageUrl)
    Timber.d("devtest setAnimation setCharacterImage duraionList : $durationList")

    // applyCharacterImage changes the view, so it must run on the main thread.
    withContext(Dispatchers.Main) {
        ImageManager.applyCharacterImage(
            isMatched,
            context,
            url,
            target ,
            isEnabledMyRoomAnimation,
            durationList,
            imageUrl)
    }
}
