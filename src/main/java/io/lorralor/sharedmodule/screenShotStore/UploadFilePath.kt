/*
 * Serializable record pairing a command ID string with a list of file strings.
 */
package io.lorralor.sharedmodule.screenShotStore

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadFilePath(
    val commandID: String,
    val fileList: List<String>
)
