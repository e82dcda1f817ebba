package com.callalin.tm.data.internet.api

import retrofit2.http.Streaming
import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 파일 다운로드 서비스.
 */
interface FileDownloadApi {

    /**
     * @param fileUrl #.파라메터 규칙 - 1. 파일 경로를 나타내는 URL을 전달합니다. #.메서드 흐름 - 1. 주어진 파일 URL
     * 에서 파일을 다운로드합니다. #.반환 값 - Response<ResponseBody>: 파일을 나타내는 ResponseBody를 담은 응답 객체.
     */
    @Streaming
    @GET
    suspend fun download(
        @Url fileUrl: String
    ): Response<ResponseBody>
}
