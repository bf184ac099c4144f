/*
 * Shows a pulsing label while the database for the stored sub-subject is fetched, then leaves the
 * screen. onCreate starts the pulse and then startDownload. If a database file already exists, it
 * is opened and the activity closes at once. Otherwise the view model downloads the url, and a
 * DownloadProgressCollector receives its progress on the lifecycle scope. The collector reads
 * binding and calls closeActivity, so both stay internal, and the shared animator is cancelled by
 * closeActivity and onDestroy.
 */
package com.rensarix.lydti.ui.info.download

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityDownloadDbBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.Event
import com.rensarix.lydti.network.DownloadViewModel
import com.rensarix.lydti.utils.AccountManager
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.EventDispatcher
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.UserPrefs
import kotlinx.coroutines.launch

class DownloadDbActivity : BaseActivity() {

    private var progressAnimator: Animator? = null
    internal lateinit var binding: ActivityDownloadDbBinding
    private val viewModel: DownloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadDbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The animator is kept in a field so closeActivity and onDestroy can cancel it. Its
        // animations repeat forever and stop only then.
        progressAnimator = createPulseAnimator(binding.tv).apply { start() }
        startDownload()
    }

    private fun startDownload() {
        val subSubject = UserPrefs.getSubSubject()
        val url = subSubject?.url.orEmpty()
        // With no stored sub-subject or an empty url, nothing is opened, downloaded or closed
        // here.
        if (url.isEmpty()) return

        val dbFile = DatabaseHolder.getDbFile()
        // An existing file skips the network, so the database is opened and the screen leaves
        // before any collector starts.
        if (dbFile != null && dbFile.exists()) {
            DatabaseHolder.openDatabase()
            closeActivity()
            return
        }
        viewModel.download(url)
        // Collection runs in lifecycleScope, so it is cancelled with the activity, and each
        // emission reaches the collector in order.
        lifecycleScope.launch {
            viewModel.observeProgress().collect(DownloadProgressCollector(this@DownloadDbActivity))
        }

    }

    /**
     * The set gives both children its 800 ms duration, so the view shrinks to 90% and back, each
     * half taking 800 ms, until cancel is called.
     */
    fun createPulseAnimator(view: View): Animator = AnimatorSet().apply {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        playTogether(scaleX, scaleY)
        duration = 800L
    }

    internal fun closeActivity() {
        if (AccountManager.isLoggedIn()) {
            EventDispatcher.post(Event(8))
        }
        progressAnimator?.cancel()
        PageNavigator.navigateBack(this)
        finish()
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
