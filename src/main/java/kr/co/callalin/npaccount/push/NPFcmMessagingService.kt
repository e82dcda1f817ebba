package kr.co.callalin.npaccount.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.push.NUIBaseFcmMessagingServiceImpl

/**
 * [FCM] 수신 처리 서비스
 */
@ExcludeFromDocs
open class NPFcmMessagingService : FirebaseMessagingService() {

    /**
     * One implementation instance is kept per service instance.
     */
    private val serviceImpl = NUIBaseFcmMessagingServiceImpl()

    /**
     * FCM 토큰 갱신 시 (앱 최초 실행 시, 앱 데이터 제거 시, 재설치 시 등 상황에서 호출)
     */
    override fun onNewToken(token: String) {
        // Runs the base FirebaseMessagingService handling before passing the token on.
        super.onNewToken(token)
        serviceImpl.onNewToken(
            context = applicationContext,
            token = token
        )
    }

    /**
     * [FCM] 메시지 수신 시 호출
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // All message handling is passed on; the base onMessageReceived is not called.
        serviceImpl.onMessageReceived(
            context = applicationContext,
            remoteMessage = remoteMessage
        )
    }
}
