/*
 * Exposes the local data source's phone number list; the getter asks the source again on every
 * access instead of holding a value.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.PhoneLocalDataSource
import com.callalin.tm.data.model.PhoneNumber
import javax.inject.Inject

class PhoneRepository @Inject constructor(
    private val phoneLocalDataSource: PhoneLocalDataSource,
) {
    val phoneNumbers: List<PhoneNumber>
        get() = phoneLocalDataSource.phoneNumbers
}
