/*
 * One value per download event: a progress step, the downloaded file, or the failure that ended
 * it.
 */
package com.rensarix.lydti.entity

import java.io.File

/** The steps of a question-database download. */
sealed class DownloadProgressEntity {
    class Progress(val progress: Int) : DownloadProgressEntity()
    class Success(val file: File) : DownloadProgressEntity()
    class Error(val throwable: Throwable) : DownloadProgressEntity()
}
