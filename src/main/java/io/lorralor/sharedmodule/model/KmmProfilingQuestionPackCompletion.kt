/*
 * Serializable record that holds an optional profiling question pack and extends TimedRecord.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * The null default lets decoded data leave out the pack.
 */
@Serializable
data class KmmProfilingQuestionPackCompletion(
	val profilingQuestionPack: KmmProfilingQuestionPack? = null
) : TimedRecord()
