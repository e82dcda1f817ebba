/*
 * Qualifier that selects the avatar service's OkHttpClient for injection.
 */
package com.callalin.tm.data.internet.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AvatarOkHttpClient
