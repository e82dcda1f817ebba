/*
 * Supplies the V2 implementations of the push menu, service and setting interfaces; every call
 * returns a new object, so NUIPush gets fresh instances each time it asks.
 */
package com.callalin.platform.ui.push

import com.callalin.platform.ui.push.interfaces.NUIPushFactory
import com.callalin.platform.ui.push.interfaces.NUIPushMenu
import com.callalin.platform.ui.push.interfaces.NUIPushService
import com.callalin.platform.ui.push.interfaces.NUIPushSetting

internal class NUIPushFactoryV2: NUIPushFactory {
  override fun createMenu(): NUIPushMenu {
    return NUIPushMenuImplV2()
  }

  override fun createService(): NUIPushService {
    return NUIPushServiceImplV2()
  }

  override fun createSetting(): NUIPushSetting {
    return NUIPushSettingImplV2()
  }
}
