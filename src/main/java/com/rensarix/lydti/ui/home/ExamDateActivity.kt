/*
 * Shows the exam date and outline document of the first exam rule. Once the view model's suspend
 * call returns, the date goes into the title bar and the document link into a text view. The PDF
 * view then loads that link, tied to this activity's lifecycle and coroutine scope.
 */
package com.rensarix.lydti.ui.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityExamDateBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import kotlinx.coroutines.launch
import res.R

/**
 * 考试时间: the sub-subject's exam date from the exam rules (first rule, as the home pages use it) in
 * the title, and the rule's document (its outline PDF) with its link.
 */
class ExamDateActivity : BaseActivity() {

    private lateinit var binding: ActivityExamDateBinding
    private val viewModel: ExerciseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            // If the rule list is empty, nothing below runs and the page stays as laid out.
            val rule = viewModel.suspendGetExamRules().firstOrNull() ?: return@launch
            binding.titleBar.binding.tvTitle.text = getString(R.string.exam_date_title, rule.exam_date.orEmpty())
            val url = rule.outline_pdf.orEmpty()
            binding.tvUrl.text = url
            // An empty or null link shows blank text, and the PDF view is never started.
            if (url.isNotEmpty()) {
                binding.pdfView.initWithUrl(url, lifecycleCoroutineScope = lifecycleScope, lifecycle = lifecycle)
            }
        }
    }
}
