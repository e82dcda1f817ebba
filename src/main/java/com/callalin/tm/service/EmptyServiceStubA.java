/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.callalin.tm.service;

public final class EmptyServiceStubA {
}
