/*
 * IOException with a fixed message, which handleNetworkResult maps to NETWORK_DISCONNECTED.
 */
package com.callalin.tm.data.internet

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No network available, please check your WiFi or Data connection"
}
