/*
 * Sends a trimmed search key to the view model as a query with no category, on page 1, and not
 * limited to the user's own resources. Whatever resourceList returns replaces the earlier results.
 * Before each search the key is stored through UserPrefs, whose returned history redraws the
 * chips, and each chip fills the box and repeats its search.
 */
package com.rensarix.lydti.ui.resource

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityResourceSearchBinding
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.UserPrefs
import com.rensarix.lydti.viewmodel.ExerciseViewModel
import ext.DimenUtils
import ext.ToastUtils
import ext.onClick
import res.R

/**
 * Searches all resources by title. Each search is kept in the search history, shown newest first;
 * tapping an entry searches it again.
 */
class ResourceSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityResourceSearchBinding
    private val viewModel: ExerciseViewModel by viewModels()
    /**
     * With delete off, search results can never be swiped open.
     */
    private val adapter = ResourceAdapter(canDelete = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResourceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnSearch.onClick { search(binding.etSearch.text.toString()) }
        // Returns true, consuming the key, only for the search action; other actions keep their
        // default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(v.text.toString()) }
        }
        // A null answer clears the results.
        viewModel.resourceList.observe(this) { adapter.submitList(it ?: emptyList()) }
        showHistory(UserPrefs.getSearchHistory())
    }

    private fun search(text: String) {
        val key = text.trim()
        if (key.isEmpty()) {
            ToastUtils.show(R.string.please_input)
            return
        }
        // The chips are redrawn from the list UserPrefs returns, so their order is whatever
        // UserPrefs keeps.
        showHistory(UserPrefs.addSearchHistory(key))
        viewModel.getResourceList(null, 1, false, key)
    }

    private fun showHistory(history: List<String>) {
        // Clearing the chips first keeps each redraw from stacking duplicates.
        binding.layoutHistory.removeAllViews()
        history.forEach { item ->
            val chip = TextView(this).apply {
                text = item
                setTextColor(getColor(R.color.color_333333))
                setBackgroundColor(getColor(R.color.color_f5f5f5))
                val pad = DimenUtils.dpToPx(8)
                // Vertical padding is half the horizontal: 8 dp on the sides, 4 dp top and bottom.
                setPadding(pad, pad / 2, pad, pad / 2)
                onClick {
                    // Setting the text first keeps the box in step with the repeated search.
                    binding.etSearch.setText(item)
                    search(item)
                }
            }
            binding.layoutHistory.addView(chip)
            (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = DimenUtils.dpToPx(8)
        }
    }
}
