/*
 * Qualifier for the Retrofit behind FileDownloadApi, rooted at the image URL.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DownloadRetrofit
