package kr.co.callalin.npaccount.eve

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection

/**
 * 외부 스토리지를 사용할 때 클라이언트가 리턴하면 WebResourceResponse 를 판단해서 RAW 로 매핑이 가능하도록 Handler
 *
 * ```
 * private val assetLoader: WebViewAssetLoader by lazy {
 *        val baseDir = File(requireActivity().getExternalFilesDir(null), DEFAULT_ROOT_DIR)
 *        WebViewAssetLoader.Builder()
 *            .setDomain(DEFAULT_DOMAIN)
 *            .addPathHandler(DOWNLOAD_ROOT_DIR, ExternalStoragePathHandler(baseDir))
 *            .build()
 *    }
 *
 * ```
 */
@ExcludeFromDocs
class ExternalStoragePathHandler(private val directory: File?) : WebViewAssetLoader.PathHandler {

    override fun handle(path: String): WebResourceResponse {
        try {
            // A null directory yields an empty response. Both sides are canonicalized so the
            // prefix check sees resolved paths; the appended separator also rejects sibling
            // folders such as "base2" and the directory itself.
            val canonicalizedPath = directory
                ?.let { File(it.canonicalPath, path).canonicalPath }
                ?: return WebResourceResponse(null, null, null)
            // Refuse paths that resolve outside the directory, e.g. through "../"
            if (!canonicalizedPath.startsWith(directory!!.canonicalPath + File.separator)) {
                return WebResourceResponse(null, null, null)
            }
            val stream = FileInputStream(canonicalizedPath)

            // The type is guessed from the path's extension; unknown extensions fall back to
            // "text/plain".
            return WebResourceResponse(
                URLConnection.guessContentTypeFromName(path) ?: "text/plain",
                null,
                stream
            )
        } catch (e: IOException) {
            // Missing or unreadable files fall through to the empty response below.
            e.printStackTrace()
        }
        // TODO : LOG : 오류가 발생 되는 경우 해당 오류가 날경우 공백으로 리턴이 됩니다

        return WebResourceResponse(null, null, null)
    }
}
