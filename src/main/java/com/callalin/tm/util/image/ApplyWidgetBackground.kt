package com.callalin.tm.util.image

import android.widget.ImageView
import com.callalin.tm.util.WidgetImageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun applyWidgetBackground(
    provider: WidgetImageProvider,
    originUrl: String,
    saveType: String,
    view: ImageView,
    isWide: Boolean
) {
    // 1. WidgetImageProvider로부터 최종 URL을 받아옵니다.
    val newBg = provider.resolveBackgroundUrlForNow(originUrl, saveType)

    // url 로그찍기
    Timber.d("setWidgetBackground  url : ${newBg.second}   originUrl $originUrl")

    // 2. UI 업데이트는 메인 스레드에서 실행됩니다.
    withContext(Dispatchers.Main) {
        // setWidgetBackgroundCoroutine touches the ImageView, so it must run on Main; resolving the URL above
        // stays on the caller's dispatcher.
        setWidgetBackgroundCoroutine(view, isWide, newBg)
    }
}
