/*
 * Pairs a version number with optional lists of BlockDetail entries and common strings.
 */
package com.brivevel.calculator.util

data class BlockConfig(
    val version: Int = 0,
    val blackList: List<BlockDetail>? = emptyList(),
    val common: List<String>? = emptyList()
)
