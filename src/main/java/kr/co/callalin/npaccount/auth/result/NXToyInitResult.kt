/*
 * Carries what initialize reports: the user's country, plus maintenance data and service info that
 * both stay null until set.
 */
package kr.co.callalin.npaccount.auth.result

import com.callalin.core.requestpostman.result.NXClassInfo
import com.callalin.core.requestpostman.result.NXToyResult
import kr.co.callalin.npaccount.maintenance.NXPToyServiceMaintenanceData
import kr.co.callalin.npaccount.services.NXPService

/**
 * Result of initialize. maintenanceData is set when errorCode is TOYSERVER_CONSOLE_MAINTENANCE;
 * its category tells a maintenance window from a country block.
 */
class NXToyInitResult @JvmOverloads constructor(
    errorCode: Int = 0,
    errorText: String? = "",
    errorDetail: String? = ""
) : NXToyResult(errorCode, errorText, errorDetail) {

    var result = ResultSet()

    class ResultSet : NXClassInfo() {
        var country: String = ""
        // Read its category rather than categoryCode: the getter turns the code into an entry and
        // maps unknown codes to Unknown.
        var maintenanceData: NXPToyServiceMaintenanceData? = null
        var serviceInfo: NXPService.ServiceInfo? = null
    }
}
