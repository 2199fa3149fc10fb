package com.brivevel.calculator.util

/**
 * 地址解析结果数据类。
 */
data class LocationInfo(
    val country: String = "",
    val shortName: String = "",
    val province: String = "",
    val city: String = "",
    val area: String = "",
    val isp: String = "",
    val net: String = "",
    val ip: String = "",
    val code: Int = 0,
    val desc: String = ""
)
