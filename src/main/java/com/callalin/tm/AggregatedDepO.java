/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.callalin.tm;

public final class AggregatedDepO {
}
