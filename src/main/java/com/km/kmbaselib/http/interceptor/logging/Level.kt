package com.km.kmbaselib.http.interceptor.logging

/**
 * Each level logs everything the levels above it log, plus more.
 */
enum class Level {
    /** No logs.  */
    NONE,
    /** Logs request and response lines. */
    BASIC,
    /** Logs request and response lines and their respective headers. */
    HEADERS,
    /** Logs request and response lines and their respective headers and bodies (if present). */
    BODY
}
