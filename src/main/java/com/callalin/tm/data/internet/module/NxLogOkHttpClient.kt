package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

/**
 * Qualifier for the OkHttpClient behind NxLogRetrofit.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NxLogOkHttpClient
