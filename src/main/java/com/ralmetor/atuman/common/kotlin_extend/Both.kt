package com.ralmetor.atuman.common.kotlin_extend

/**
 * 当想返回两个不同类型的数据时，可以使用该类返回
 */
data class Both<out Left, out Right> internal constructor(
val left: Left,
val right: Right
)
