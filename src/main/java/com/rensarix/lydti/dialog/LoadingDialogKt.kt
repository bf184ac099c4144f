package com.rensarix.lydti.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Runs block on a fresh Builder, then builds the dialog.
 */
fun createLoadingDialog(
    fragmentActivity: FragmentActivity,
    block: LoadingDialog.Builder.() -> Unit
): LoadingDialog {
    return LoadingDialog.Builder(fragmentActivity).apply(block).build()
}

/**
 * Builds the dialog as createLoadingDialog does and shows it over this activity.
 */
fun FragmentActivity.showLoadingDialog(block: LoadingDialog.Builder.() -> Unit): LoadingDialog {
    return createLoadingDialog(this, block).also {
        it.show(supportFragmentManager, LoadingDialog::class.java.simpleName)
    }
}
