/*
 * Receives a UserLocalDatasource through injection and defines no methods of its own.
 */
package com.callalin.tm.data.repository

import com.callalin.tm.data.datasource.local.UserLocalDatasource
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val userLocalDatasource: UserLocalDatasource,
) {
}
