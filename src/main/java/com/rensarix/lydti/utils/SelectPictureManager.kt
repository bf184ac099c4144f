/*
 * Lets a FragmentActivity pick a gallery image and receive a compressed copy as a File. The result
 * launcher is registered in the constructor, so the manager has to be created before the activity
 * reaches STARTED. pickImage sends ACTION_PICK. An OK result's uri is copied to a timestamped file
 * in cacheDir, and that file is compressed in the activity's lifecycleScope. The uncompressed copy
 * is then deleted and onSuccess receives the compressed file.
 */
package com.rensarix.lydti.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class SelectPictureManager(
    private val activity: FragmentActivity,
    private val onSuccess: (File) -> Unit,
) {
    private val pickLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                saveToCache(uri)
            }
        }
    }

    fun saveToCache(uri: Uri?) {
        if (uri == null) return
        val file = try {
            // If the resolver returns no stream, the method returns silently and onSuccess is
            // never called.
            val inputStream = activity.contentResolver.openInputStream(uri) ?: return
            val outputFile = File(activity.cacheDir, "${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(outputFile)
            // If the copy fails, file becomes null and nothing further happens.
            if (IoUtils.copyStream(inputStream, outputStream)) {
                outputFile
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        file?.let {
            compress(file)
        }
    }

    fun compress(file: File) {
        // The coroutine is cancelled with the activity's lifecycle, so onSuccess may never run if
        // the activity is destroyed mid-compression.
        activity.lifecycleScope.launch {
            val compressedFile = Compressor.compress(activity, file)
            file.delete()
            onSuccess(compressedFile) // 返回缓存路径
        }
    }

    fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickLauncher.launch(intent)
    }
}
