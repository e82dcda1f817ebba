package com.callalin.platform.ui.push

object NUIUnreal
{
    external fun OnReceivePushNotification(message: String?)

    /**
     * 내부 상태 변수에 따라 OnReceivePushNotification 함수를 호출해줍니다.
     *
     */
    fun forwardNotification(message: String){
        // Catching Throwable also covers link errors when the native method is unavailable;
        // messages are dropped while the flag is false, its default.
        try {
            if (enableReceivePushNotificationForForeground) {
                OnReceivePushNotification(message)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 해당 값에 따라 OnReceivePushNotification 함수 호출 여부가 결정 됩니다.
     */
    private var enableReceivePushNotificationForForeground: Boolean = false

    fun setEnableReceivePushNotificationForForeground(value: Boolean) {
        enableReceivePushNotificationForForeground = value
    }
}
