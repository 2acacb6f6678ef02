/*
 * Wraps one page of a list response and derives the total page count and whether the current page
 * is the last one.
 */
package com.cn.melritia.entity

import com.google.gson.annotations.SerializedName

data class Pager<T>(
        var count: Int,
        var pageNum: Int,
        var pagelimit: Int,
        @SerializedName(value = "list", alternate = ["data"])
        var list: List<T>
){
    val maxPager: Int
    val isEnd: Boolean

    init {
        // Rounds up: count 25 with pagelimit 10 gives 2 remainder 5, so maxPager is 3 and pageNum
        // 3 sets isEnd; pagelimit 0 throws ArithmeticException here.
        val modPage = count % pagelimit
        val divPage = count / pagelimit
        maxPager = if (modPage > 0) divPage + 1 else divPage
        isEnd = pageNum >= maxPager
    }
}
