/*
 * Turns each download state emitted by the view model into updates on DownloadDbActivity. Progress
 * values refresh the label and bar, success imports the file and closes the screen, and an error
 * only shows a toast, leaving the screen open.
 */
package com.rensarix.lydti.ui.info.download

import res.R
import com.rensarix.lydti.entity.DownloadProgressEntity
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.UserPrefs
import kotlinx.coroutines.flow.FlowCollector
import ext.ToastUtils

internal class DownloadProgressCollector(
    private val activity: DownloadDbActivity
) : FlowCollector<DownloadProgressEntity> {

    override suspend fun emit(value: DownloadProgressEntity) {
        handleProgress(value)
    }

    private suspend fun handleProgress(entity: DownloadProgressEntity) = when (entity) {
        is DownloadProgressEntity.Progress -> {
            activity.binding.apply {
                tvProgress.textSize = 60f
                tvProgress.text = activity.getString(R.string.progress_stub, entity.progress)
                progressBar.progress = entity.progress
            }
        }

        is DownloadProgressEntity.Success -> {
            // The import and the downloaded flag are both done before closeActivity, which
            // finishes the activity whose scope runs this collection.
            DatabaseHolder.importDatabase(entity.file)
            UserPrefs.setNewUserDbDownloaded(true)
            activity.closeActivity()
        }

        is DownloadProgressEntity.Error -> {
            ToastUtils.show(R.string.download_failed)
        }
    }
}
