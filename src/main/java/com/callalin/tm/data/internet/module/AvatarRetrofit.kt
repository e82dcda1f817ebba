/*
 * Qualifier marking the Retrofit bound to the avatar base URL.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AvatarRetrofit
