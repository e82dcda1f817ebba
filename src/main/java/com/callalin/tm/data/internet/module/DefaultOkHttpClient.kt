/*
 * Qualifier separating a default OkHttpClient binding from the other OkHttpClient bindings.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultOkHttpClient
