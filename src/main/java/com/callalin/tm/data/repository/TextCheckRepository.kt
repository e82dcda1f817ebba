package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.remote.TextCheckDataSource
import com.callalin.tm.data.internet.NetworkResult
import javax.inject.Inject

/**
 * 텍스트 체크 관련 레포지토리 입니다.
 * @property textCheckDataSource 텍스트 체크 remote 데이터 소스
 */
class TextCheckRepository @Inject constructor(private val textCheckDataSource: TextCheckDataSource) {

    /**
     * Passes the result through unchanged. The caller must check which NetworkResult it is.
     */
    suspend fun checkText(texts : String): NetworkResult<*> = textCheckDataSource.checkText(texts)

}
