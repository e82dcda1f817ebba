/*
 * Defines the commands for the in-app web screen. IDLE is the starting value, and only LOAD and
 * SETTING carry data.
 */
package com.callalin.platform.ui.board

import com.callalin.platform.ui.web.NUIWebSettings
import com.callalin.platform.ui.web.NUIWebURLRequest

/**
 * Actions that [NUIInAppWeb] sends to the in-app web screen.
 */
internal sealed interface NUIINAppWebScreenAction {
    data object IDLE : NUIINAppWebScreenAction
    data object CLOSE : NUIINAppWebScreenAction
    data object REFRESH : NUIINAppWebScreenAction
    data object GO_BACK : NUIINAppWebScreenAction
    /**
     * Two LOADs are equal when their requests are equal, and a state flow skips a value equal to
     * its current one.
     */
    data class LOAD(val request: NUIWebURLRequest) : NUIINAppWebScreenAction
    data class SETTING(val settings: NUIWebSettings) : NUIINAppWebScreenAction
}
