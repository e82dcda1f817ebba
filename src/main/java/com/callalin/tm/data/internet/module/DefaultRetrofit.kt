/*
 * Qualifier for the Retrofit that ApiModule uses for most interfaces.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultRetrofit
