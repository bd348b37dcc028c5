/*
 * Holds an order query's inputs: two date strings plus three optional lists, the last defaulting
 * to null.
 */
package com.talvatia.pay.offline.kds

data class QueryOrderParams(
    var createDate: String,
    var befourDateTime: String,
    var orderNos: MutableList<String>?,
    var onLineList: MutableList<Long>?,
    var orderNoLongs: MutableList<Long>? = null
)
