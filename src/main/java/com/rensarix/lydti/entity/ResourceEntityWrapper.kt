package com.rensarix.lydti.entity

/** One page of resources. */
data class ResourceEntityWrapper(
    val arrayList: List<ResourceEntity>? = null,
    val total: Int? = null
)
