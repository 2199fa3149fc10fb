/*
 * Holds location and network strings for one IP, and every field defaults to an empty string.
 */
package com.brivevel.calculator.util

data class IpData(
    val continent: String = "",
    val country: String = "",
    val zipcode: String = "",
    val owner: String = "",
    val isp: String = "",
    val adcode: String = "",
    val prov: String = "",
    val city: String = "",
    val district: String = "",
)
