/*
 * Pairs a channel string with ips and districts lists, all defaulting to empty.
 */
package com.brivevel.calculator.util

data class BlockDetail(
    val channel: String = "",
    val ips: List<String> = emptyList(),
    val districts: List<String> = emptyList()
)
