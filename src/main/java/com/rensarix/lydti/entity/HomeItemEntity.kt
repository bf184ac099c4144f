package com.rensarix.lydti.entity

/** A home grid entry: its text and icon resource. */
data class HomeItemEntity(val text: String, val icon: Int)
