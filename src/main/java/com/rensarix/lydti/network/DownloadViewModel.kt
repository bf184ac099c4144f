/*
 * Downloads a zip through the shared client and writes it to a cache file, publishing the
 * percentage as it goes. It then extracts the zip's first file entry as the database and publishes
 * that File, or the error. The state flow is the only channel to the screen. The job field keeps a
 * second download from starting while one is still active.
 */
package com.rensarix.lydti.network

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.rensarix.lydti.entity.DownloadProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Downloads a sub-subject's zipped question database and unzips its database file into the cache.
 * The download percentage covers the zip's bytes. ApiClient's client maps the .example hosts.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The current download. While it is active, further calls to download do nothing.
     */
    private var running: Job? = null
    /**
     * Starts at 0 percent and ends at Success or Error. That final value stays until another
     * download starts.
     */
    private val progress = MutableStateFlow<DownloadProgressEntity>(DownloadProgressEntity.Progress(0))

    /** The latest state, replayed to each new collector. */
    fun observeProgress(): StateFlow<DownloadProgressEntity> = progress

    /** Starts the download, unless one is still running: a recreated screen asks again. */
    fun download(url: String) {
        if (running?.isActive == true) return
        running = viewModelScope.launch(Dispatchers.IO) {
            // Anything fetch throws, such as a bad HTTP code or a zip without a file entry, ends
            // as Error. Success carries the unzipped file.
            progress.value = try {
                DownloadProgressEntity.Success(fetch(url))
            } catch (e: Exception) {
                DownloadProgressEntity.Error(e)
            }
        }
    }

    private fun fetch(url: String): File {
        val cacheDir = getApplication<Application>().cacheDir
        // The names are fixed, so each download overwrites the previous zip and database file in
        // the cache.
        val zip = File(cacheDir, "download.zip")
        val request = Request.Builder().url(url).build()
        // execute blocks the thread, which is why the coroutine runs on Dispatchers.IO. use closes
        // the response afterwards.
        ApiClient.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("empty body for $url")
            // contentLength is -1 when the server sends no length. In that case no percentage is
            // published and the state stays at 0 until the end.
            val total = body.contentLength()
            var read = 0L
            body.byteStream().use { input ->
                zip.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        // Multiplies before dividing so the Long math keeps precision. For
                        // example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                        if (total > 0) progress.value = DownloadProgressEntity.Progress((read * 100 / total).toInt())
                    }
                }
            }
        }
        // The zip is deleted only after unzip returns. If unzip throws, the zip stays in the
        // cache.
        return unzip(zip, File(cacheDir, "download.db")).also { zip.delete() }
    }

    /** Writes the zip's first file entry to target. */
    private fun unzip(zip: File, target: File): File {
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                // Running out of entries before finding a file means the zip holds no database,
                // and this becomes an error.
                val entry = input.nextEntry ?: throw IOException("no database in ${zip.name}")
                // Directory entries are skipped. The first non-directory entry is taken, whatever
                // its name.
                if (entry.isDirectory) continue
                // copyTo stops at the end of the current entry, because ZipInputStream reports -1
                // there.
                target.outputStream().use { input.copyTo(it) }
                return target
            }
        }
    }
}
