package com.callalin.core.util.json

/**
 * Marks a field that is read from and written to the server's JSON under its own name.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonField
