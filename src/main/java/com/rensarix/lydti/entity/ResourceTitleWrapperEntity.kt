package com.rensarix.lydti.entity

/** The resource categories. */
data class ResourceTitleWrapperEntity(val arrayList: List<ResourceTitleEntity>? = null)
