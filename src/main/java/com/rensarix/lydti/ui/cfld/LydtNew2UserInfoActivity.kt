/*
 * Collects an exam stage, subject and city from the user, starting from the values saved in
 * ExamSettings or fixed fallbacks, and hands the result to ExamNavigator. Stage and subject are
 * chosen in an in-page panel: showPicker fills a three-column grid with a fresh OptionAdapter, and
 * a tapped item flows back through onOptionPicked, which updates the field that pickerType names.
 * The city comes from a separate screen launched through cityPickerLauncher and is read back in
 * onCityResult. submitForm saves all three values, derives a target key and closes the page.
 */
package com.rensarix.lydti.ui.cfld

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EnterInfoActivityBinding
import app.binding.OptionItemBinding
import exam.ExamSettings
import res.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hf.sxcece.ssxc.ExamNavigator
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.CityEntity
import com.rensarix.lydti.utils.PageNavigator
import ext.hide
import ext.onClick
import ext.show

class LydtNew2UserInfoActivity : BaseActivity() {

    private lateinit var binding: EnterInfoActivityBinding
    /**
     * These values are held in memory only, and ExamSettings is written back just in submitForm,
     * so leaving the page without submitting keeps the old settings.
     */
    private var grade = ExamSettings.grade ?: "小学"
    private var subject = ExamSettings.subject ?: "数学"
    private var city = ExamSettings.city ?: "北京"
    private var selectedCity: CityEntity? = null

    private val stages = arrayListOf("幼儿", "小学", "初中", "高中")
    private val subjects = arrayListOf("语文", "数学", "英语", "历史", "地理", "生物", "物理", "化学", "政治", "音乐", "美术", "信息", "体育")

    /**
     * Tells which picker is open: 1 for stage, 2 for subject, and any other value is treated as
     * city by showPicker and onOptionPicked.
     */
    private var pickerType = 1
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val cityPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCityResult(it) }
    /**
     * Every OptionAdapter item click calls this, and the lambda forwards to the private
     * onOptionPicked method below.
     */
    var onOptionPicked: ((Int, String?) -> Unit)? = { pos, text -> onOptionPicked(pos, text) }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    private fun initListeners() {
        binding.educationTv.text = grade
        // The "幼儿" stage has no subject, so "无" is shown while the stored subject is kept.
        binding.subjectTv.text = if (grade == "幼儿") "无" else subject
        binding.cityTv.text = city

        binding.selectClose.onClick { hidePickerPanel(it) }
        binding.selectLayout.onClick { hidePickerPanel(it) }
        binding.educationLayout.onClick { showStageSelector(it) }
        binding.subjectLayout.onClick { showSubjectSelector(it) }
        binding.cityLayout.onClick { pickCity(it) }
        binding.completeBtn.onClick { submitForm(it) }
    }

    private fun hidePickerPanel(view: View) {
        binding.selectLayout.hide()
    }

    private fun showStageSelector(view: View) {
        showPicker(1)
    }

    private fun showSubjectSelector(view: View) {
        // Subject choice is blocked while the stage is "幼儿".
        if (grade == "幼儿") return
        showPicker(2)
    }

    private fun pickCity(view: View) {
        PageNavigator.selectCity(this, cityPickerLauncher)
    }

    private fun submitForm(view: View) {
        ExamSettings.grade = grade
        ExamSettings.subject = subject
        ExamSettings.city = city
        // Kindergarten has a fixed target; middle and high school append the subject
        val targetGrade = when (grade) {
            "幼儿" -> "幼师"
            "初中", "高中" -> grade + subject
            else -> grade
        }
        // For example, stage "高中" with subject "物理" gives "高中物理", "小学" stays "小学", and "幼儿" always
        // gives "幼师"; the subject is saved even for "幼儿", although it plays no part in the key.
        ExamNavigator.navigate(this, targetGrade)
        finish()
    }

    private fun onOptionPicked(pos: Int, text: String?) {
        // A null item is ignored and leaves the panel open.
        if (text != null) {
            binding.selectLayout.hide()
            if (pickerType == 1) {
                grade = text
                binding.educationTv.text = grade
                // Switching stage keeps the stored subject, so going from "幼儿" back to another
                // stage shows the earlier subject again.
                if (grade == "幼儿") {
                    binding.subjectTv.text = "无"
                } else {
                    binding.subjectTv.text = subject
                }
            } else if (pickerType == 2) {
                subject = text
                binding.subjectTv.text = subject
            } else {
                city = text
                binding.cityTv.text = city
            }
        }
    }

    private fun onCityResult(result: ActivityResult) {
        // A cancelled pick, or a result without a CityEntity under "entity", leaves the city
        // unchanged.
        if (result.resultCode == RESULT_OK) {
            val data = result.data?.getParcelableExtra<CityEntity>("entity")
            if (data != null) {
                selectedCity = data
                binding.cityTv.text = data.name
                city = data.name
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnterInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
    }
    
    fun showPicker(option: Int) {
        pickerType = option
        val defaultValue = when (pickerType) {
            1 -> grade
            2 -> subject
            else -> city
        }
        // A new adapter is built on every opening so that the current value is highlighted as
        // selected.
        val pickerAdapter = OptionAdapter(defaultValue)
        binding.selectLayout.show()
        if (pickerType == 1 || pickerType == 2) {
            val rcView = binding.rcView
            rcView.layoutManager = GridLayoutManager(rcView.context, 3)
            rcView.adapter = pickerAdapter
            if (pickerType == 1) {
                binding.selectTitle.text = "请选择报考学段"
                pickerAdapter.addAll(stages)
            } else {
                binding.selectTitle.text = "请选择报考科目"
                pickerAdapter.addAll(subjects)
            }
        }
    }

    inner class OptionAdapter(private val selectedValue: String) : BaseQuickAdapter<String, OptionAdapter.OptionViewHolder>() {
        inner class OptionViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int, item: String?) {
            val textView = holder.binding.optionTv
            textView.text = item
            /**
             * Highlighting is by text equality with the value passed in when the adapter was
             * created.
             */
            textView.isSelected = selectedValue == item
            textView.onClick { onItemClick(position, item, it) }
        }

        private fun onItemClick(position: Int, item: String?, view: View) {
            onOptionPicked?.invoke(position, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = OptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return OptionViewHolder(binding)
        }
    }
}
