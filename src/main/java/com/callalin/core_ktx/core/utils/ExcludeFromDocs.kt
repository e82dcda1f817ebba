/*
 * Marker annotation with no members for classes, fields, constructors, functions and type aliases.
 */
package com.callalin.core_ktx.core.utils

@Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.TYPEALIAS
)
annotation class ExcludeFromDocs
