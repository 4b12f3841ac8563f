/*
 * Draws one dot per cell tower near the rim of a circle, placed at the tower's bearing with north
 * at the top and angles growing clockwise. setCellTower and setArcRange only store state and call
 * invalidate, so every drawing happens in onDraw. onDraw recomputes the center and radius from the
 * current view size on each pass, then asks isAngleInRange whether each bearing falls inside the
 * arc to choose a highlighted or plain dot.
 */
package com.telvetor.zyxelone.view.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telvetor.zyxelone.model.data.cellVision.Cell
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import com.telvetor.zyxelone.R

class CompassView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val logTag = "CompassView"

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val tickPaint = Paint()
    private var heading: Float = 0f
    /**
     * Replaced with a copy of the caller's list on each setCellTower call, so later changes to
     * that list do not reach the view.
     */
    private var cells = mutableListOf<Cell>()
    private var arcStart = 0.0
    private var arcEnd = 0.0
    private val arrowPaint = Paint()
    private val dotPaint = Paint()

    init {

        with(tickPaint) {
            color = context.getColor(R.color.compass_tick_color)
            strokeWidth = 10f
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        with(arrowPaint) {
            color = context.getColor(R.color.compass_arrow_color)
            strokeWidth = 10f
            isAntiAlias = true
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.BUTT
            style = Paint.Style.STROKE
        }

        with(dotPaint) {
            color = context.getColor(R.color.compass_tick_color)
            strokeWidth = 5f
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

    }

    private fun drawDot(canvas: Canvas, x: Double, y: Double, radius: Double, color: Int) {
        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x.toFloat(), y.toFloat(), radius.toFloat(), paint)
    }

    // A range whose start is not below its end wraps around 0 degrees
    private fun isAngleInRange(angle: Double, start: Double, end: Double): Boolean {
        var normalizedAngle = angle
        var normalizedStart = start
        var normalizedEnd = end

        // In this branch both ends are inclusive, while in the wrapping branch the end is
        // exclusive. For example, start 350 and end 20 give true for 5 and false for 20, and start
        // equal to end 0 gives true for every angle of at least 0.
        if (normalizedStart < normalizedEnd) {
            return normalizedAngle in normalizedStart..normalizedEnd
        } else {
            return normalizedAngle >= normalizedStart || normalizedAngle < normalizedEnd
        }
    }

    private fun drawCellDot(canvas: Canvas, angle: Double, inRange: Boolean) {
        // Turns a clockwise-from-north bearing into a counterclockwise-from-east math angle. The y
        // terms below are subtracted because screen y grows downward, so bearing 90 gives angle 0
        // and a dot right of center.
        val adjustedAngle = 90 - angle
        val radians = Math.toRadians(adjustedAngle)

        val dotEdgeX = centerX + radius * cos(radians)
        val dotEdgeY = centerY - radius * sin(radians)

        val dotStartDist = radius * 0.85
        val dotStartX = centerX + dotStartDist * cos(radians)
        val dotStartY = centerY - dotStartDist * sin(radians)

        // The dot sits halfway between 0.85 radius and the rim, at 0.925 radius, and dotRadius is
        // half that 0.15 radius span, which is 0.075 radius.
        val dotCenterX = (dotEdgeX + dotStartX) / 2
        val dotCenterY = (dotEdgeY + dotStartY) / 2

        val dx = dotStartX - dotEdgeX
        val dy = dotStartY - dotEdgeY
        val dotRadius = sqrt(dx.pow(2) + dy.pow(2)) / 2

        // Circles are drawn largest first so each smaller one stays visible on top: a 0.185 radius
        // glow, a 0.095 radius white ring and a 0.08 radius green core.
        if (inRange) {
            drawDot(
                canvas,
                dotCenterX,
                dotCenterY,
                dotRadius + radius * 0.11,
                context.getColor(R.color.compass_green_dot_shine)
            )
            drawDot(canvas, dotCenterX, dotCenterY, dotRadius + radius * 0.02, context.getColor(R.color.white))
            drawDot(canvas, dotCenterX, dotCenterY, dotRadius + radius * 0.005, context.getColor(R.color.compass_green_dot))
        } else {
            drawDot(canvas, dotCenterX, dotCenterY, dotRadius + radius * 0.005, context.getColor(R.color.compass_green_dot))
        }
    }

    fun setArcRange(start: Double, end: Double) {
        arcStart = start
        arcEnd = end
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Center coordinates
        centerX = width / 2f
        centerY = height / 2f
        // Radius of the compass
        radius = (0.85 * (min(width, height) / 2)).toFloat()

        tickPaint.apply {
            style = Paint.Style.FILL
        }

        // Draw a dot for each cell tower, highlighted when inside the arc range
        for(cell in cells) {
            drawCellDot(canvas, cell.GeoDirLocToCell, isAngleInRange(cell.GeoDirLocToCell, arcStart, arcEnd))
        }
    }

    fun setCellTower(callTowerInfo: List<Cell>, heading: Float) {
        this.cells = callTowerInfo.toMutableList()
        this.heading = heading
        invalidate()
    }
}
