package com.rensarix.lydti.entity

/** One page of news. */
data class NewsEntityWrapper(
    val arrayList: List<NewsEntity>? = null,
    val total: Int? = null
)
