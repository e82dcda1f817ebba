/*
 * Sends every base plate log string through NXPNXLog under one fixed log type.
 */
package kr.co.callalin.npaccount.plate

import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.plate.NUIBasePlateLogger

class NPBasePlateLogger : NUIBasePlateLogger() {

    companion object {
        private const val TYPE: String = "TOY_BasePlateLog"
    }

    override fun send(log: String) {
        NXPNXLog.sendNXLog(TYPE, log)
    }

}
