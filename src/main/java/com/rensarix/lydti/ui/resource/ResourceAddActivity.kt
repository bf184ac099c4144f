/*
 * Keeps at most one picked picture and shows it as a thumbnail in flPic, beside the add tile or in
 * place of it. commit checks the title and picture first. It then asks the view model for an
 * upload URL in a coroutine, uploads the file there, and submits the returned URL with the title.
 * The button stays disabled for the whole chain.
 */
package com.rensarix.lydti.ui.resource

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityResourceAddBinding
import app.binding.SharePicItemBinding
import com.bumptech.glide.Glide
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.SelectPictureManager
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.ToastUtils
import ext.onClick
import ext.setVisible
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import res.R
import java.io.File

/**
 * Shares a resource for review: a title and a picture, which is uploaded to the URL the server
 * hands out and then submitted with the title. The server's answer is shown below.
 */
class ResourceAddActivity : BaseActivity() {

    private lateinit var binding: ActivityResourceAddBinding
    private val viewModel: ExerciseViewModel by viewModels()
    private lateinit var pictureManager: SelectPictureManager
    /**
     * Null until a picture is picked, and again after its thumbnail is deleted.
     */
    private var picture: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourceAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The manager reports the picked file back through showPicture.
        pictureManager = SelectPictureManager(this) { showPicture(it) }
        binding.ivPicAdd.onClick { pictureManager.pickImage() }
        binding.btnCommit.onClick { commit() }
    }

    private fun showPicture(file: File?) {
        picture = file
        // Drops every child after the first one, the add tile, so a new pick replaces the old
        // thumbnail instead of stacking.
        binding.flPic.removeViews(1, binding.flPic.childCount - 1)
        binding.ivPicAdd.setVisible(file == null)
        // A null file clears the picture and shows the add tile again; the thumbnail's delete icon
        // takes this path.
        file ?: return
        // The thumbnail is attached to flPic directly, since the third argument is true.
        val item = SharePicItemBinding.inflate(LayoutInflater.from(this), binding.flPic, true)
        Glide.with(this).load(file).into(item.image)
        item.deleteImage.onClick { showPicture(null) }
    }

    private fun commit() {
        val title = binding.etTitle.text.toString().trim()
        if (title.isEmpty()) {
            ToastUtils.show(R.string.please_input_title)
            return
        }
        // The toast's result can be returned here because commit returns Unit, so the elvis both
        // prompts the user and leaves.
        val file = picture ?: return ToastUtils.show(R.string.please_select_picture)
        binding.btnCommit.isEnabled = false
        lifecycleScope.launch {
            // A null answer or a null upload_url skips the upload and ends as a failure.
            val uploadUrl = viewModel.getUploadUrl(file.extension)?.upload_url
            val url = uploadUrl?.let { viewModel.uploadFile(it, file.asRequestBody("image/*".toMediaType())) }
            // Any failure before submission shows the same single message.
            if (url == null) {
                ToastUtils.show(R.string.upload_failed)
            } else {
                // The server's message is shown twice, in the result text and as a toast.
                val message = viewModel.submitResource(url, title)
                binding.tvResult.text = message
                ToastUtils.show(message)
            }
            // Re-enabled after either outcome, so the user can try again.
            binding.btnCommit.isEnabled = true
        }
    }
}
