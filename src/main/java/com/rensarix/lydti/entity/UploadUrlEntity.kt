package com.rensarix.lydti.entity

/** upload_url: where the file is sent; url: where it can be read afterwards. */
data class UploadUrlEntity(
    val upload_url: String? = null,
    val url: String? = null
)
