/*
 * Holds country, prov, city and isp strings, each defaulting to empty.
 */
package com.brivevel.calculator.util

data class AddressInfo(
    val country: String = "",
    val prov: String = "",
    val city: String = "",
    val isp: String = ""
)
