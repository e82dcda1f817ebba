package com.callalin.tm.util

object AssetsUtil {
    private const val backgroundPathPrefix = "file:///android_asset/background/"
    private const val stickerPathPrefix = "file:///android_asset/sticker/"
    private const val commonPathPrefix = "file:///android_asset/"

    fun getBackgroundFullPath(fileName: String): String {
        return backgroundPathPrefix + fileName
    }

    fun getStickerFullPath(fileName: String): String {
        return stickerPathPrefix + fileName
    }

    fun getOrgAssetPath(assetWithFullPath: String): String {
        return assetWithFullPath.replace(commonPathPrefix, "")
    }
}
