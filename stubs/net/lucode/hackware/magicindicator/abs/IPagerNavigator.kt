// Stand-in for MagicIndicator (see MagicIndicator.kt): what a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs

/**
 * Lacks the library's notifyDataSetChanged.
 */
interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onDetachFromMagicIndicator()
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
    fun onPageScrollStateChanged(state: Int)
}
