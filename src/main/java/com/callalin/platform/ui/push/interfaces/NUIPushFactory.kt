package com.callalin.platform.ui.push.interfaces

/**
• Abstract Factory 를 구현한 NUIPush 의 각종 모듈들의 객체를 만들어 내는 팩토리
• 이 팩토리로 부터 각종 모듈들은 만들어져 제공 되게 된다.
*/
interface NUIPushFactory {
    /**
     * Menu, service and setting all come from one factory so the three modules match.
     */
    fun createMenu(): NUIPushMenu
    fun createService(): NUIPushService
    fun createSetting(): NUIPushSetting
}
