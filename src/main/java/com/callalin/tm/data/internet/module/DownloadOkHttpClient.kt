/*
 * Qualifier for the logging-only OkHttpClient behind the download Retrofit.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DownloadOkHttpClient
