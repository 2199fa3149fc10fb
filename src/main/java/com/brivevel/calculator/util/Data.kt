/*
 * Pairs a nullable address string with a nullable IP string.
 */
package com.brivevel.calculator.util

data class Data(
    val address : String?,
    val ip : String?
)
