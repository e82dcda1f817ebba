package com.callalin.tm.di

import javax.inject.Qualifier

/**
 * Qualifier for the application-wide CoroutineScope that CoroutineModule provides.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
