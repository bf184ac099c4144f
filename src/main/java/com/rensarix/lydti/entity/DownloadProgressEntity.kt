package com.rensarix.lydti.entity

import java.io.File

/** The state of a database download: a percentage, the finished (unzipped) file, or a failure. */
sealed class DownloadProgressEntity {
    data class Progress(val progress: Int) : DownloadProgressEntity()
    data class Success(val file: File) : DownloadProgressEntity()
    data class Error(val error: Throwable) : DownloadProgressEntity()
}
