/*
 * Sets how a text input capitalises: by sentence, by word, or by character.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Capitalisation unit of a text input: each sentence, each word, or every character.
 */
enum class TextSplitUnit {
    SENTENCE,
    WORDS,
    ALL
}
