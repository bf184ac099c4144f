/*
 * Collects a city and an exam subject from a new user before the home screen opens. Two result
 * launchers start picker screens through PageNavigator. Each OK result that carries an "entity"
 * extra is stored and shown as styled text in its row. After every OK result, and when next is
 * tapped, finishIfComplete checks both choices. Once both exist it records completion in
 * UserPrefs, opens home and closes this screen, so the picks can arrive in either order.
 */
package com.rensarix.lydti.ui.info

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.dialog.TipDialog
import com.rensarix.lydti.entity.CityEntity
import com.rensarix.lydti.entity.SubSubjectEntity
import com.rensarix.lydti.utils.PageNavigator
import com.rensarix.lydti.utils.SpanBuilder
import com.rensarix.lydti.utils.UserPrefs
import app.binding.NewUserInfoActivityBinding
import ext.onClick
import ext.sp
import ext.textSpan
import res.R

class NewUserInfoActivity : BaseActivity() {

    private lateinit var binding: NewUserInfoActivityBinding

    private var selectedCity: CityEntity? = null
    private var selectedSubject: SubSubjectEntity? = null

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity starts, as the result API requires. By the time a result comes back, binding has
     * already been inflated.
     */
    private val cityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val city = result.data?.getParcelableExtra<CityEntity>("entity")
            if (city != null) {
                selectedCity = city
                binding.addressText.textSpan { buildSelectedCitySpan(entity = city) }
            }
            // This call passes no needTip, so nothing is shown if the subject is still missing. A
            // missing extra keeps the earlier city and its text.
            finishIfComplete()
        }
    }

    private val subjectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val subject = result.data?.getParcelableExtra<SubSubjectEntity>("entity")
            if (subject != null) {
                selectedSubject = subject
                binding.subjectText.textSpan { buildSelectedSubjectSpan(entity = subject) }
            }
            finishIfComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewUserInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Placeholder texts are set first, and the selected-city and selected-subject spans later
        // replace them in the same views.
        initTextSpans()
        initClickListeners()
    }

    private fun initTextSpans() {
        binding.contentText.textSpan { buildIdentifySpan() }
        binding.addressText.textSpan { buildEmptyAddressSpan() }
        binding.subjectText.textSpan { buildEmptySubjectSpan() }
    }

    private fun initClickListeners() {
        binding.selectAddressLayout.onClick { onSelectAddressClick(it) }
        binding.selectSubjectLayout.onClick { onSelectSubjectClick(it) }
        binding.nextImage.onClick { onNextClick(it) }
    }

    private fun SpanBuilder.buildIdentifySpan() {
        addTitle(getString(R.string.di_identify_info), 25.sp)
        addDescription(R.string.di_identify_info_desc)
    }

    private fun SpanBuilder.buildEmptyAddressSpan() {
        addTitle(getString(R.string.title_city_address), 20.sp)
        addColoredDescription(R.string.desc_city_address, R.color.color_de5f5c69)
    }

    private fun SpanBuilder.buildEmptySubjectSpan() {
        addTitle(getString(R.string.title_exam_subject), 20.sp)
        addColoredDescription(R.string.desc_exam_subject, R.color.color_de5f5c69)
    }

    private fun SpanBuilder.buildSelectedCitySpan(entity: CityEntity) {
        addTitle(getString(R.string.title_city_address), 20.sp)
        addColoredText(entity.name, R.color.color_de5f5c69)
    }

    private fun SpanBuilder.buildSelectedSubjectSpan(entity: SubSubjectEntity) {
        addTitle(getString(R.string.title_exam_subject), 20.sp)
        // The subject name may be null, so an empty string is passed in its place.
        addColoredText(entity.name ?: "", R.color.color_de5f5c69)
    }

    private fun onSelectAddressClick(view: View) {
        PageNavigator.selectCity(this, cityLauncher)
    }

    private fun onSelectSubjectClick(view: View) {
        PageNavigator.openSubjectSelect(this, subjectLauncher)
    }

    private fun onNextClick(view: View) {
        // Only this explicit tap passes needTip, so the tip dialog appears only when the user
        // tries to move on early.
        finishIfComplete(needTip = true)
    }

    // Leaves for home once both city and subject are chosen; otherwise optionally shows a tip.
    private fun finishIfComplete(needTip: Boolean = false) {
        if (selectedCity != null && selectedSubject != null) {
            // The flag is saved before navigating, so it is already recorded when home starts.
            UserPrefs.setNewUserInfoCompleted(true)
            PageNavigator.openHome(this)
            // Finishing this activity keeps back navigation from home from returning to this
            // screen.
            finish()
            return
        }
        if (needTip) {
            TipDialog.show(this, getString(R.string.tip_new_user_info))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
    }
}
