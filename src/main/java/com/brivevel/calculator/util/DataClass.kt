package com.brivevel.calculator.util

import unnamed.gw0

data class DataClass(
    @field:gw0("t")
    val timestamp: Long?
)
