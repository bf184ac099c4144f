// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): the members that
// TabIndicatorBinder calls. The indicator view hosts a navigator and passes the pager's events on to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        private set

    fun setNavigator(navigator: IPagerNavigator) {
        // Unlike the library, setting the same navigator again detaches and re-attaches it, and a
        // navigator that is not a View throws here.
        this.navigator?.onDetachFromMagicIndicator()
        removeAllViews()
        this.navigator = navigator
        addView(navigator as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        navigator.onAttachToMagicIndicator()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
