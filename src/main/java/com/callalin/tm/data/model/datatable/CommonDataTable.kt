/*
 * Plain record of three required strings: id, image and res_url01.
 */
package com.callalin.tm.data.model.datatable

data class CommonDataTable(
    val id: String,
    val image: String,
    val res_url01: String
)
