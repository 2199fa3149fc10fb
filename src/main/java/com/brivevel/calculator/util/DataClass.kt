package com.brivevel.calculator.util

import com.google.gson.annotations.SerializedName as gw0

data class DataClass(
    @field:gw0("t")
    val timestamp: Long?
)
