/*
 * Entry screen for mock exams. Two tiles open the paper screen with exam type 1 or 2, and a third
 * opens the history.
 */
package com.rensarix.lydti.ui.exam

import android.content.Intent
import android.os.Bundle
import app.binding.ActivityExamTypeBinding
import com.rensarix.lydti.base.BaseActivity
import ext.onClick

/** 模拟试考场: the two exam types, each opening its paper screen, and the exam history. */
class ExamTypeActivity : BaseActivity() {

    private lateinit var binding: ActivityExamTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The type number given here becomes the paper screen's filter on exam_type.
        binding.layoutExamType1.onClick { ExamGenerateActivity.start(this, 1) }
        binding.layoutExamType2.onClick { ExamGenerateActivity.start(this, 2) }
        binding.layoutHistoryExam.onClick { startActivity(Intent(this, ExamHistoryActivity::class.java)) }
    }
}
