/*
 * Every field is nullable: an Int code, msg, ip, isp and five other strings.
 */
package com.brivevel.calculator.util

data class IpInfo(
    val code : Int?,
    val zhou : String?,
    val guo : String?,
    val sheng : String?,
    val shi : String?,
    val qu : String?,
    val isp : String?,
    val msg : String?,
    val ip : String?
)
