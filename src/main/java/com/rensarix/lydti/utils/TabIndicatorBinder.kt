package com.rensarix.lydti.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemResourceTabBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import res.R

/**
 * Binds a MagicIndicator to a ViewPager2: one item_resource_tab title per page over a rounded
 * rectangle that follows the current page. A title click selects its page and reports its position.
 */
class TabIndicatorBinder(
    private val context: Context,
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager2,
    private val titles: List<String>,
    private val roundRectRadius: Int,
    private val onTitleClick: (Int) -> Unit,
) {

    fun bind() {
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val tab = ItemResourceTabBinding.inflate(LayoutInflater.from(context), titleView, false)
                tab.tvTab.text = titles[index]
                titleView.setContentView(tab.root)
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tab.tvTab.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tab.tvTab.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    }
                }
                titleView.setOnClickListener {
                    viewPager.currentItem = index
                    onTitleClick(index)
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator = WrapPagerIndicator(context).apply {
                roundRadius = roundRectRadius.toFloat()
                fillColor = ContextCompat.getColor(context, R.color.colorPrimary)
            }
        }
        magicIndicator.setNavigator(navigator)

        // One forwarding callback per pager: a rebind replaces the previous one.
        (viewPager.getTag(R.id.magic_indicator) as? ViewPager2.OnPageChangeCallback)
            ?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        }
        viewPager.setTag(R.id.magic_indicator, callback)
        viewPager.registerOnPageChangeCallback(callback)
        magicIndicator.onPageSelected(viewPager.currentItem)
    }
}
