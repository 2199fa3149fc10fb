/*
 * Holds one nullable Long timestamp, which Gson maps to the JSON key "t".
 */
package com.brivevel.calculator.util

import com.google.gson.annotations.SerializedName

data class DataClass(
    @field:SerializedName("t")
    val timestamp: Long?
)
