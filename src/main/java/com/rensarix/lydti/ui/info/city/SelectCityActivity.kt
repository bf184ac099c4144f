/*
 * Builds the city list once from a raw text resource into CityRow items and hands it to an
 * adapter. The adapter draws a letter header only above the first city of each letter. The tapped
 * city goes back to the caller as the result. The letter bar maps a touch's height to one of 26
 * letters and scrolls to that letter's first row. Both the headers and the bar assume the file
 * lists cities grouped by letter.
 */
package com.rensarix.lydti.ui.info.city

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSelectCityEmptyBinding
import app.binding.SelectCityActivityBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.entity.CityEntity
import ext.DimenUtils
import ext.compatColor
import res.R

/**
 * City picker: the cities of res/raw/city.txt ("letter name" per line) grouped under their
 * initial letter, with a letter bar that jumps to a letter. The picked city goes back in the
 * "entity" extra.
 */
class SelectCityActivity : BaseActivity() {

    private lateinit var binding: SelectCityActivityBinding
    private val adapter = CityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectCityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The state view is what the library shows when the submitted list is empty, for example
        // when the raw file holds only blank lines.
        adapter.stateView = ItemSelectCityEmptyBinding.inflate(layoutInflater, binding.recyclerView, false).root
        adapter.isStateViewEnable = true
        // The cities are read synchronously on the main thread, before the click and letter-bar
        // handlers are set.
        adapter.submitList(loadCities())
        adapter.setOnItemClickListener { _, _, position ->
            val row = adapter.getItem(position) ?: return@setOnItemClickListener
            // The result carries the CityEntity itself under "entity"; the row's letter is not
            // returned.
            setResult(Activity.RESULT_OK, Intent().putExtra("entity", row.city))
            finish()
        }
        setupLetterBar()
    }

    /**
     * Keeps each non-blank line, trims it and splits it at the first space only, so "B Bei jing"
     * yields letter "B" and name "Bei jing". useLines closes the reader when the sequence is done.
     */
    private fun loadCities(): List<CityRow> =
        resources.openRawResource(R.raw.city).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { line ->
                val (letter, name) = line.trim().split(" ", limit = 2)
                CityRow(letter, CityEntity(name))
            }.toList()
        }

    /** Touching or sliding over the bar scrolls the first city of the letter under the finger to the top. */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupLetterBar() {
        binding.letterBar.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // The touch's fraction of the bar's height picks one of 26 equal bands. On a 520
                // px bar, y = 130 gives 130 / 520 * 26 = 6.5, truncated to 6, which is letter 'G'.
                // The clamp keeps slides above or below the bar on 'A' or 'Z'.
                val index = (event.y / view.height * 26).toInt().coerceIn(0, 25)
                val letter = ('A' + index).toString()
                // A letter with no city finds no row, and the list stays where it is.
                val position = adapter.items.indexOfFirst { it.letter == letter }
                if (position >= 0) {
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
            // Consuming every event, including ACTION_DOWN, keeps the bar receiving the MOVE
            // events of the same gesture.
            true
        }
    }

    /**
     * One list row: the letter as read from the file, and the city handed back on selection.
     */
    private class CityRow(val letter: String, val city: CityEntity)

    /** A city row, headed by its letter when it is the first city of that letter. */
    private class CityAdapter : BaseQuickAdapter<CityRow, CityAdapter.CityViewHolder>() {

        /**
         * Holds the two views built in code, so binding needs no lookups.
         */
        class CityViewHolder(val root: LinearLayout, val letter: TextView, val name: TextView) :
            RecyclerView.ViewHolder(root)

        /**
         * Builds the row in code: a grey letter header above the city name, stacked vertically and
         * filling the list width.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CityViewHolder {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val padding = DimenUtils.dpToPx(16)
            val letter = TextView(context).apply {
                setPadding(padding, DimenUtils.dpToPx(4), padding, DimenUtils.dpToPx(4))
                setBackgroundColor(context.compatColor(R.color.color_f5f5f5))
                setTextColor(context.compatColor(R.color.color_999999))
            }
            val name = TextView(context).apply {
                setPadding(padding, padding, padding, padding)
                setTextColor(context.compatColor(R.color.color_333333))
                textSize = 15f
            }
            root.addView(letter)
            root.addView(name)
            return CityViewHolder(root, letter, name)
        }

        override fun onBindViewHolder(holder: CityViewHolder, position: Int, item: CityRow?) {
            // Compares this row with the previous row's letter. For rows A, A, B, headers show on
            // positions 0 and 2 only. Visibility is set on every bind, so recycled holders never
            // keep a stale header.
            val first = position == 0 || getItem(position - 1)?.letter != item?.letter
            holder.letter.text = item?.letter
            holder.letter.visibility = if (first) android.view.View.VISIBLE else android.view.View.GONE
            holder.name.text = item?.city?.name
        }
    }
}
