/*
 * Shows a PDF from a URL in an embedded viewer, with a toolbar title and a share button that can
 * be hidden. onCreate inflates the binding, then setupViews reads pdfUrl, pdfTitle and hideShare,
 * opens a loading dialog, sets a status callback that closes it, and starts the load with this
 * activity's lifecycle scope and lifecycle. The three fields are read only in setupViews, so they
 * must be set before onCreate reaches it.
 */
package com.rensarix.lydti.ui.resource.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityPdfBinding
import res.R
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.dialog.LoadingDialog
import com.rensarix.lydti.dialog.showLoadingDialog
import com.rensarix.lydti.utils.ShareUtils
import com.rajat.pdfviewer.PdfRendererView
import ext.onClick
import ext.setVisible

class PdfActivity: BaseActivity() {

    private lateinit var binding: ActivityPdfBinding

    /**
     * A null URL reaches both the viewer and the share action as an empty string.
     */
    var pdfUrl: String? = null

    var pdfTitle: String? = null

    /**
     * When true, layoutShare is hidden, though the click listener on ivShare is still attached.
     */
    var hideShare: Boolean = false

    private fun setupViews() {
        binding.layoutShare.setVisible(!hideShare)
        binding.toolbar.setTitle(pdfTitle)
        loadingDialog = showLoadingDialog { setLoadingText() }
        // Close the loading dialog once the PDF has loaded or failed.
        binding.pdfView.statusListener = object: PdfRendererView.StatusCallBack {
            override fun onPdfLoadSuccess(absolutePath: String) {
                loadingDialog?.dismiss()
            }

            override fun onError(error: Throwable) {
                loadingDialog?.dismiss()
            }
        }
        binding.pdfView.initWithUrl(
            pdfUrl ?: "",
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle
        )
    }

    private fun LoadingDialog.Builder.setLoadingText() {
        setText(R.string.loading)
    }

    private fun setupShareButton() {
        binding.ivShare.onClick {
            shareLink()
        }
    }

    private fun shareLink() {
        ShareUtils.share(this, pdfUrl ?: "")
    }

    /**
     * Set in setupViews and closed only by the status callback; null until then, so the callbacks
     * use a safe call.
     */
    private var loadingDialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because setupViews reads binding.
        setupViews()
        setupShareButton()
    }
}
