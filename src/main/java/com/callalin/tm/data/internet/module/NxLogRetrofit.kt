package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

/**
 * Qualifier for the Retrofit behind NxLogApi.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NxLogRetrofit
