// Stand-in for MagicIndicator (see MagicIndicator.kt): a filled rounded rectangle behind the selected
// title, sliding between titles as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * Stays 0 unless set, while MagicIndicator uses half the rectangle's height when no radius is
     * set.
     */
    var roundRadius = 0f
    var fillColor: Int
        get() = paint.color
        set(value) { paint.color = value }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var titleBounds: List<RectF> = emptyList()
    private val rect = RectF()

    override fun onPositionDataProvide(titleBounds: List<RectF>) {
        this.titleBounds = titleBounds
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val from = titleBounds.getOrNull(position) ?: return
        val to = titleBounds.getOrNull(position + 1) ?: from
        rect.set(
            from.left + (to.left - from.left) * positionOffset, from.top,
            from.right + (to.right - from.right) * positionOffset, from.bottom
        )
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        onPageScrolled(position, 0f, 0)
    }

    override fun onDraw(canvas: Canvas) {
        if (!rect.isEmpty) canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }
}
