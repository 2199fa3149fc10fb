package com.brivevel.calculator.util

/**
 * 地址解析结果包装类。
 */
data class LocationResult(
    val success: Boolean = false,
    val ip: String = "",
    val info: AddressInfo? = null
)
