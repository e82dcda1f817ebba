/*
 * Names the kind of client calling the server, one of four fixed kinds.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Which kind of client is talking to the server: the full app, the app-test SDK or patcher, or
 * the toy SDK embedded in a game.
 */
enum class ClientSource {
    APP,
    APP_TEST_SDK,
    APP_TEST_PATCHER,
    TOY_SDK
}
