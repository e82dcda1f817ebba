/*
 * Lists the HTTP methods a toy request can use; NXToyRequest defaults to POST.
 */
package com.callalin.core.requestpostman.constants;

/**
 * HTTP method of a toy request.
 */
public enum NXToyRequestMethod {
    GET,
    POST,
    PUT,
    DELETE
}
