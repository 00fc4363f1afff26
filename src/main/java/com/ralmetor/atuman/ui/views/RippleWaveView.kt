/*
 * Draws three concentric white circles whose radii grow with level, repainting whenever level is
 * set.
 */
package com.ralmetor.atuman.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Rings around the centre whose size follows the level of the sound (0 silent, 1 loudest).
 */
class RippleWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    var level: Float = 0f
        set(value) {
            // The clamp keeps every radius within maxRadius.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = minOf(width, height) / 2f
        val base = maxRadius * 0.4f
        for (ring in 3 downTo 1) {
            // Alpha 60, 120, 180 from the outer ring inward; the outer rings are drawn first and
            // sit under the brighter inner ones.
            mPaint.alpha = 60 * (4 - ring)
            // At level 0 all rings sit at 40% of the half-side; at level 1, ring 3 reaches
            // maxRadius and ring 1 covers a third of the gap.
            canvas.drawCircle(width / 2f, height / 2f, base + (maxRadius - base) * level * ring / 3f, mPaint)
        }
    }
}
