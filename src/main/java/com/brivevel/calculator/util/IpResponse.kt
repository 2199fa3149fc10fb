/*
 * Response envelope whose code, IpData payload and ip all have non-null defaults.
 */
package com.brivevel.calculator.util

data class IpResponse(
    val code: String = "",
    val data: IpData = IpData(),
    val ip: String = ""
)
