// Stand-in for MagicIndicator (see MagicIndicator.kt): the adapter, title and indicator types of CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.graphics.RectF

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?
}

/** A title view (an android View) told when its page gains or loses the selection. */
interface IPagerTitleView {
    /**
     * MagicIndicator's IPagerTitleView also has onEnter and onLeave for scroll progress; this stub
     * has neither.
     */
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

/** An indicator view drawn under the titles; it receives each title's bounds after layout. */
interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPositionDataProvide(titleBounds: List<RectF>)
}
