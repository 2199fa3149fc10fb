/*
 * Response envelope with a required Int code and msg and an optional Data payload.
 */
package com.brivevel.calculator.util

data class IpInfoResponse(
    val code : Int,
    val msg : String,
    val data : Data?
)
