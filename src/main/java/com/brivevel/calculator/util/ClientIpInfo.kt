/*
 * Groups one IP lookup's status, place names, Float coordinates, timezone and network fields in a
 * single immutable value.
 */
package com.brivevel.calculator.util

/**
 * Every parameter has a default, so the constructor can be called with no arguments.
 */
data class ClientIpInfo(
    val status: String = "",
    val country: String = "",
    val countryCode: String = "",
    val region: String = "",
    val regionName: String = "",
    val city: String = "",
    val zip: String = "",
    val lat: Float = 0f,
    val lon: Float = 0f,
    val timezone: String = "",
    val isp: String = "",
    val org: String = "",
    val query: String = ""
)
