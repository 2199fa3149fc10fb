package com.brivevel.calculator.util

/**
 * API 返回的原始响应包装类。
 */
data class LocationResponse(
    val rs: Int = 1,
    val code: Int = 0,
    val address: String = "",
    val ip: String = "",
    val isDomain: Int = 0
)
