/*
 * Draws a speedometer-style gauge: a grey 240° track arc, a progress arc over it, and a needle
 * with a round hub that points at the current value. Attributes are read once at construction into
 * colours, sizes and paints. onSizeChanged stores the size and builds the arc bounds and the
 * optional gradient shader. onDraw moves the origin to the view centre and draws using percent/100
 * as the filled fraction. setPercent animates that value from the last target to the new one, and
 * each frame triggers a redraw.
 */
package telvetor.app.commonlibrary.speedtest

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat as ContextColors
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.R.styleable as StyleableResources
import unnamed.DimensionConverter

class DashboardView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val tag: String = "DashboardView"
    /**
     * Value the next animation starts from. It is set to the target whenever an animation ends, so
     * consecutive setPercent calls continue from the previous target.
     */
    private var basePercent: Float = 0.0f
    /**
     * Value currently drawn, on a 0–100 scale; onDraw divides it by 100, so 50 fills half of the
     * sweep.
     */
    private var percent: Float = 0.0f
    private var arcRect: RectF? = null
    private var tickRect: RectF? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var startProgressColor: Int = 0// start draw color.
    private var endProgressColor: Int = 0
    private var animationDuration: Long = 0
    private var percentAnimator: ValueAnimator? = null
    private var tickCount: Int = 0
    private var tickLabels: Array<CharSequence>? = null
    private var tickRadius: Int = 0
    private var tickTextColor: Int = 0
    private var progressStrokeWidth: Int = 0
    /**
     * Degrees clockwise from the positive x axis, because canvas y points down. The arc starts at
     * 150° (lower left) and sweeps 240° to 390°, which is 30° (lower right). This leaves a 120°
     * gap at the bottom.
     */
    private val startAngle: Int = 150
    private val sweepAngle: Int = 240
    /**
     * Divisor applied to the view size to get the half-extent of the arc bounds; with the default
     * 2, the bounds reach the view edges before padding.
     */
    private var rectRange: Float = 2f
    private var padding: Int = 30
    private var progressColor = 0
    private var tickTextSize = 0f
    private lateinit var tickTextPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var fillPaint: Paint
    private lateinit var borderPaint: Paint
    private lateinit var trackPaint: Paint

    /**
     * readAttributes must run first, because the paints below copy the stroke width, colours and
     * text size that it sets.
     */
    init {
        readAttributes(attrs, defStyleAttr)
        borderPaint = Paint()
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 2.0f
        borderPaint.color = resources.getColor(R.color.color_e0f2cc)
        borderPaint.isDither = true

        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = 2.0f
        fillPaint.isDither = true


        // Track and progress paints share one stroke width, so the progress arc exactly covers the
        // track where it is drawn.
        trackPaint = Paint()
        trackPaint.isAntiAlias = true
        trackPaint.strokeWidth = progressStrokeWidth.toFloat()
        trackPaint.style = Paint.Style.STROKE
        trackPaint.color = ContextColors.getColor(context, R.color.color_ececec)
        trackPaint.isDither = true

        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = progressStrokeWidth.toFloat()
        progressPaint.style = Paint.Style.STROKE
        progressPaint.color = progressColor
        progressPaint.isDither = true

        tickTextPaint = Paint()
        tickTextPaint.isAntiAlias = true
        tickTextPaint.style = Paint.Style.FILL
        tickTextPaint.textAlign = Paint.Align.LEFT
        tickTextPaint.color = tickTextColor
        tickTextPaint.textSize = tickTextSize

    }

    /**
     * Draws the needle: a bar along the x axis from -0.08 to 0.42 of the height, 0.004 of the
     * height thick, plus a hub of radius viewWidth/28. Both are rotated to the value's angle; for
     * example, ratio 0.5 gives 150 + 120 = 270°, straight up.
     */
    private fun drawTicks(canvas: Canvas, progressRatio: Float) {
        tickRadius = viewWidth / 14
        tickRect = RectF(
            -viewHeight * 0.08F, -viewHeight * 0.002F, viewHeight * 0.42f, viewHeight * 0.002F
        )

        canvas.apply {
            // save/restore limit the rotation to the needle, so later drawing on the canvas is
            // unrotated.
            save()
            rotate(startAngle + sweepAngle * progressRatio, 0.0F, 0.0F)
            drawPath(Path().apply {
                addRect(tickRect!!, Path.Direction.CW)
                close()
            }, fillPaint)
            drawPath(Path().apply { addCircle(0.0f, 0.0f, tickRadius.div(2f), Path.Direction.CW) }, fillPaint)
            restore()
        }
    }

   /**
    * Draws the full 240° track, then the progress arc from the same start with a sweep of ratio ×
    * 240, so 0.25 gives 60°. A zero ratio skips the progress arc.
    */
   private fun drawProgressArc(canvas: Canvas, progressRatio: Float) {

        canvas.drawArc(arcRect!!, startAngle.toFloat(), sweepAngle.toFloat(), false, trackPaint)

        if (progressRatio > 0) {
            canvas.drawArc(
                arcRect!!, startAngle.toFloat(), progressRatio * sweepAngle, false, progressPaint
            )
        }
    }

    /**
     * Reads the XML attributes, with defaults of stroke width 20, text size 10, skyblue progress
     * colour, black text and rectRange 2.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableResources.DashboardView, defStyleAttr, 0
        )
        tickLabels = typedArray.getTextArray(StyleableResources.DashboardView_tickStrArray)

        progressStrokeWidth = typedArray.getDimension(
            StyleableResources.DashboardView_progressStrokeWidth, 20.0f
        ).toInt()

        startProgressColor = typedArray.getColor(
            StyleableResources.DashboardView_startProgressColor, 0
        )

        endProgressColor = typedArray.getColor(
            StyleableResources.DashboardView_endProgressColor, 0
        )

        progressColor = typedArray.getColor(
            StyleableResources.DashboardView_progressColor,
            ContextColors.getColor(context, R.color.skyblue)
        )

        tickTextColor = typedArray.getColor(
            StyleableResources.DashboardView_tickStrColor,
            ContextColors.getColor(context, R.color.black)
        )

        tickTextSize = typedArray.getDimension(StyleableResources.DashboardView_tickStrSize, 10f)

        rectRange = typedArray.getDimension(StyleableResources.DashboardView_rectRange, 2f)


        // A missing or empty label array is replaced by an empty one, so the non-null assertions
        // in animatePercent hold; the count then falls back to 36.
        tickCount = when {
            tickLabels != null && tickLabels!!.isNotEmpty() -> {
                tickLabels!!.size
            }

            else -> {
                tickLabels = emptyArray()
                36
            }
        }

        // A converted padding of 0 (the default) selects progressStrokeWidth + 10, which is 30 for
        // the default stroke of 20; any other value is used as converted.
        padding = when (DimensionConverter.convert(
            typedArray.getInt(StyleableResources.DashboardView_padding, 0), context
        )) {
            0 -> progressStrokeWidth + 10
            else -> DimensionConverter.convert(
                typedArray.getInt(StyleableResources.DashboardView_padding, 0), context
            )
        }
    }

    /**
     * Rebuilds the arc bounds. When both gradient colours are non-zero, it gives the progress
     * paint a sweep gradient around the origin; if either is 0, the solid progressColor stays.
     */
    private fun updateShader() {
        // Recompute the progress arc bounds
        updateArcRect(rectRange)

        if (startProgressColor != 0 && endProgressColor != 0) {
            SweepGradient(
                0.0f, 0.0f, intArrayOf(startProgressColor, endProgressColor), null
            ).apply {
                // A SweepGradient begins at 0°, so pre-rotating its local matrix by startAngle
                // puts the start colour at the beginning of the arc.
                Matrix().apply {
                    preRotate(startAngle.toFloat(), 0.0f, 0.0f)
                    setLocalMatrix(this)
                }
                progressPaint.shader = this
            }

        }
    }

    /**
     * percentage is the 0–100 needle value; result is the number written into the last tick label.
     */
    fun setPercent(percentage: Float, result: Int) {
        animatePercent(percentage, result)
    }

    private fun animatePercent(percentage: Float, result: Int) {

        // Cancelling a running animator still fires its onAnimationEnd. So basePercent jumps to
        // the cancelled target, and the new animation starts from there rather than from the value
        // on screen.
        percentAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        // The last tick label shows the result when it is above 100, and "100" otherwise. With no
        // labels there is none to write.
        if (tickLabels!!.isNotEmpty()) {
            if (result > 100) {
                tickLabels!![tickLabels!!.size - 1] = result.toString()
            } else {
                tickLabels!![tickLabels!!.size - 1] = "100"
            }
        }
        // Animates linearly over 500 ms from basePercent to the target. Each frame stores percent
        // and invalidates, and the end listener records the target as the new base.
        percentAnimator =
            ValueAnimator.ofFloat(basePercent, percentage).setDuration(500L.also {
                animationDuration = it
            }).also {
                it.interpolator = LinearInterpolator()
                it.addUpdateListener { handleAnimationUpdate(this, it) }
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        setBasePercent(this@DashboardView, percentage)
                    }
                })
                it.start()
            }
    }

    /**
     * EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both use DimensionConverter.convert(200,
     * context).
     */
    private fun resolveSize(size: Int): Int {
        val specMode: Int = MeasureSpec.getMode(size)
        val specSize: Int = MeasureSpec.getSize(size)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            else -> DimensionConverter.convert(200, context)
        }
    }

    /**
     * The bounds are centred on the origin that onDraw translates to. For example, a 400×400 view
     * with rectRange 2, padding 30 and no view padding gives left −200+30 = −170, top −170, right
     * 170 and bottom 170.
     */
    private fun updateArcRect(rectRange: Float) {
        arcRect = RectF(
            -viewWidth / rectRange + padding + paddingLeft,
            paddingTop - viewHeight / rectRange + padding,
            viewWidth / rectRange - paddingRight - padding,
            viewWidth / rectRange - paddingBottom - padding
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progressRatio = percent.div(100)
        canvas.apply {
            // Moves the origin to the view centre, which the arc bounds, the gradient centre and
            // the needle rotation all assume.
            translate((viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
            // The arc is drawn before the needle, so the needle lies on top of it.
            drawProgressArc(this, progressRatio)
            drawTicks(this, progressRatio)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(widthMeasureSpec), resolveSize(heightMeasureSpec))
    }

    /**
     * arcRect and the gradient are built only through this method, because both depend on the view
     * size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        viewHeight = height

        updateShader()
    }

    companion object {
        private fun setBasePercent(instance: DashboardView, percent: Float) {
            instance.basePercent = percent
        }

        private fun handleAnimationUpdate(
            instance: DashboardView, animator: ValueAnimator
        ) {
            instance.apply {
                percent = animator.animatedValue as Float
                invalidate()
            }
        }
    }
}
