/*
 * Draws a network topology tree in a custom Android view. Each node gets an icon, a signal icon
 * and a wrapped label, and its children are laid out in a row below it, joined by solid or dashed
 * lines. setRootNode supplies the tree, and onDraw starts the recursive drawNode at the root.
 * drawNode records each node's tap bounds in drawnNodes and updates treeWidth and treeHeight, and
 * computeScroll, setScale and onDraw use those sizes to decide whether touches scroll through the
 * OverScroller. Touch points are turned into content coordinates by adding the scroll offset, then
 * sent to the first drawn node whose bounds contain them.
 */
package com.telvetor.zyxelone.view.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller

import androidx.annotation.DrawableRes

import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil

import unnamed.AppLogger
import com.telvetor.zyxelone.R
import androidx.core.math.MathUtils as CropMath
import androidx.core.content.res.ResourcesCompat as FontHelper
import com.telvetor.zyxelone.R.font as FontRes
import unnamed.DrawableIds as IconRes
import unnamed.NetworkNode
import androidx.core.view.ViewCompat as ViewHelper

class TopologyTreeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnNodeClickListener {
        fun onNodeClick(node: NetworkNode)
    }

    private var nodeClickListener: OnNodeClickListener? = null
    /**
     * Recomputed in every onDraw by comparing the scaled tree size with the canvas, and setScale
     * can also switch it on. It picks the touch mode in handleTouchEvent.
     */
    private var scrollable = false
    /**
     * Replaced in setRootNode. drawNode handles only "MPRO" and "AIR"; any other value draws no
     * signal icon and leaves the label's start y at 0.
     */
    private var topologyType: String = "AIR"
    private var panX = 0f
    private var panY = 0f

    /**
     * Position of the previous event, stored after DOWN and MOVE, so the first MOVE delta is
     * measured from the DOWN point.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    /**
     * Clamped scroller position, also applied through scrollTo. toContentPoint adds it to screen
     * coordinates.
     */
    private var scrollOffsetX = 0
    private var scrollOffsetY = 0

    fun setOnNodeClickListener(listener: OnNodeClickListener) {
         nodeClickListener = listener
    }

    private final val tag = "TopologyTreeView"
    private var textPaint = Paint()
    private var solidLinePaint = Paint()
    private var dashedLinePaint = Paint()
    private var rootNode = NetworkNode()
    /**
     * Cleared when the root is drawn. Each node is added after its children, so the list is in
     * post-order for the last frame.
     */
    private val drawnNodes = mutableListOf<NetworkNode>()
    /**
     * setRootNode overwrites this with nodeWidth + nodePadding / 2, which is 220 + 50 = 270 with
     * the defaults.
     */
    private var horizontalSpacing = 350
    private var verticalSpacing = 100

    private var nodeWidth = 220
    private var nodeHeight = 220
    private var rootWidth = 280
    private var rootHeight = 280
    private var signalIconWidth = 40
    private var signalIconHeight = 40
    private var labelSpacing = 10
    private var nodePadding = 100

    private var rootTopOffset = 200f

    private var textSize = 33 //文字大小
    private var treeWidth = 0
    private var treeHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Only ever grows. It keeps the largest parent-to-child vertical distance seen, and treeHeight
     * and the upper scroll limit use it.
     */
    private var branchHeight = 0
    /**
     * Set per node to the larger of its label width and horizontalSpacing, so treeWidth uses the
     * value from the last node drawn.
     */
    private var labelWidth = 0

    private var scale = 1.0f  // ✅ 初始縮放比例為 1.0

    /**
     * Pixels per second, matching computeCurrentVelocity(1000) below.
     */
    private val maxTapVelocity = 1000f
    private val velocityTracker = VelocityTracker.obtain()

    private val scroller = OverScroller(context)    // 用 OverScroller 做滑動

    init {
        textPaint.color = context.getColor(R.color.text_content)
        textPaint.strokeWidth = 3f

        solidLinePaint.isAntiAlias = true
        solidLinePaint.style = Paint.Style.STROKE
        solidLinePaint.strokeWidth = 5f
        solidLinePaint.color = context.getColor(R.color.topology_line_color)

        // 13 px dashes with 10 px gaps.
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(13f, 10f), 0f)

        dashedLinePaint.color = context.getColor(R.color.topology_line_color)
        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.strokeWidth = 5f
        dashedLinePaint.isAntiAlias = true

        setVerticalScrollBarEnabled(true)    // 啟用垂直捲軸
        setHorizontalScrollBarEnabled(true)  // 可選：啟用水平捲軸
    }

    /**
     * For example, screen (100, 50) with offsets (-30, 200) gives content (70, 250).
     */
    fun toContentPoint(screenX: Float, screenY: Float): Pair<Float, Float> {
        val contentX = screenX + scrollOffsetX
        val contentY = screenY + scrollOffsetY
        return Pair(contentX, contentY)
    }

    /**
     * Draws a node's icon centred on (x, y), then its signal icon and label below it. It then
     * recurses into the children and finally stores the node's hit bounds. The width and height
     * arguments are only passed on to the recursive calls.
     */
    fun drawNode(canvas: Canvas, node: NetworkNode, x: Float, y: Float, width: Float, height: Float) {
        var nodeBitmap = BitmapFactory.decodeResource(resources, node.iconResId)

        if (nodeBitmap != null) {
            // ✅ 根據 isRoot 決定縮放尺寸
            nodeBitmap = if (node.isRoot) {
                Bitmap.createScaledBitmap(nodeBitmap, rootWidth, rootHeight, false)
            } else {
                Bitmap.createScaledBitmap(nodeBitmap, nodeWidth, nodeHeight, false)
            }
        } else {
            // If decoding fails, a fixed fallback icon is used at its own unscaled size.
            nodeBitmap = BitmapFactory.decodeResource(resources, IconRes.nr5307)
        }

        val bitmapX = x - nodeBitmap.width / 2f
        val bitmapY = y - nodeBitmap.height / 2f
        canvas.drawBitmap(nodeBitmap, bitmapX, bitmapY, textPaint)

        // Clearing only at the root lets each full traversal rebuild the hit-test list from
        // scratch.
        if (node.isRoot) {
            drawnNodes.clear()
        }

        // The label uses curHostName, or hostName when curHostName is empty, together with the
        // number of clients.
        val originalText = String.format(AppConfig.nameFormat, node.curHostName.ifEmpty { node.hostName }, node.clientList.size)

        val paint = Paint(textPaint).apply {
            color = context.getColor(R.color.topology_text_color)
            textSize = this@TopologyTreeView.textSize.toFloat()
            textAlign = Paint.Align.CENTER
            typeface = FontHelper.getFont(context, FontRes.otypical_text_medium)
        }

        // 0.8 × 220 = 176 px. clippedText is used only to position the signal icon.
        val maxWidth = nodeWidth * 0.8f  // ✅ 限制為 node 寬度的 80%
        val clippedText = minOf(paint.measureText(originalText), maxWidth)

        val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent

        val actualTextWidth =  paint.measureText(originalText).toInt()
        labelWidth = maxOf(actualTextWidth, horizontalSpacing)

        // The label area starts at the bottom edge of the icon.
        val labelTop = y + nodeBitmap.height / 2f
        var textStartY: Float = 0f

        @DrawableRes
        val signalCurImgRes = if (node.deviceRole == "Controller") {
            when(node.signalImage) {
                AppConfig.ANALY_SIGN_IMG.OFFLINE -> IconRes.main_icon_signal_too_far
                else -> IconRes.main_icon_signal_good
            }
        } else {
            when(node.rssiResultImage) {
                AppConfig.EXTENDER_RSSI_RESULT.TOO_FAR -> IconRes.main_icon_signal_too_far
                else -> IconRes.main_icon_signal_good
            }
        }

        var iconAdditionWidth = 0

        when(topologyType) {
            "MPRO" -> {
                val additionalIconBitmap = BitmapFactory.decodeResource(resources, signalCurImgRes)
                val additionalIconWidth = additionalIconBitmap.width
                // Half of this width is later added to the text's x, so the icon and text are
                // centred together under the node.
                iconAdditionWidth = additionalIconWidth + 5
                canvas.drawBitmap(additionalIconBitmap, (iconAdditionWidth / 2) + x - (clippedText / 2) - additionalIconBitmap.width - 5f, labelTop, textPaint)
                textStartY = labelTop + additionalIconBitmap.height / 2 + (textSize / 2)
            }
            "AIR" -> {
                val tooFarIconBitmap = BitmapFactory.decodeResource(resources, signalCurImgRes)
                val resizedBitmap = Bitmap.createScaledBitmap(tooFarIconBitmap, signalIconWidth, signalIconHeight, true)
                iconAdditionWidth = resizedBitmap.width + 5
                // Example: a 40 px icon gives iconAdditionWidth 45, halved to 22 by integer
                // division. With x = 540 and clippedText = 176, this gives 22 + 540 - 88 - 40 =
                // 434, and the icon is drawn at 429.
                val rightSideX: Float = (iconAdditionWidth / 2) + x - (clippedText / 2) - resizedBitmap.width

                canvas.drawBitmap(resizedBitmap, rightSideX - 5f, labelTop + 5f, textPaint)
                // With the 40 px icon and text size 33, both halves use integer division, so the
                // text starts at labelTop + 20 + 16.
                textStartY = labelTop + resizedBitmap.height / 2 + (textSize / 2)
            }
        }

        val wrappedLines = ArrayList<String>()
        var chunkStart = 0
        // Splits the label into chunks, each at most 176 px wide. breakText counts how many
        // characters fit, so lines can break in the middle of a word.
        while (chunkStart < originalText.length) {
            val breakableWidth = (nodeWidth * 0.8).toFloat()
            val counts = paint.breakText(originalText, chunkStart, originalText.length, true, breakableWidth, null)
            val endIndex = chunkStart + counts

            wrappedLines.add(originalText.substring(chunkStart, endIndex))

            chunkStart = endIndex
        }

        var textY = textStartY
        // Lines are centre-aligned at x shifted by half the icon width, and each one moves down by
        // the font's line spacing.
        wrappedLines.forEach { line ->
            canvas.drawText(line, 0, line.length, x + (iconAdditionWidth / 2), textY, paint)
            textY += paint.fontSpacing
        }

        // Adds half a text height below the last line before the edges start.
        textY += textHeight / 2f

        // Centres the row of children under x. For example, 3 children at spacing 270 start at x -
        // 270, so the centre child sits directly below.
        val startChildX = (x - (if (node.childCount > 1) horizontalSpacing * (node.childCount - 1) else 0) / 2).toFloat()
        val startChildY = textY + verticalSpacing + labelSpacing
        var currentChildIndex = 0

        node.children.forEach { child ->
            val childX = startChildX + horizontalSpacing * currentChildIndex  // 每個孩子的 X 位置
            // The edge goes from below the parent's label to the top of the child row. The
            // connection type picks solid or dashed.
            drawEdge(canvas, x, textY, childX, startChildY, child.connectionType)

            branchHeight = maxOf(branchHeight, (startChildY - y + nodeBitmap.height / 2f).toInt())
            // The child's centre is pushed down by half of the parent's icon height, so an icon of
            // the same size has its top edge at startChildY.
            drawNode(canvas, child, childX, startChildY + nodeBitmap.height / 2f, width.toFloat(), height.toFloat())
            currentChildIndex++
        }

        // Clickable area covers 70% of the node icon
        node.bounds.set(
            ((x - (nodeBitmap.width / 2f) * 0.7).toFloat()),
            ((y - (nodeBitmap.height / 2f) * 0.7).toFloat()),
            ((x + (nodeBitmap.width / 2f) * 0.7).toFloat()),
            ((y + (nodeBitmap.height / 2f) * 0.7).toFloat())
        )

        // Added after the recursion, so children appear before their parent in the list.
        drawnNodes.add(node)

        // Recomputed after every node. Height is depth × branchHeight - verticalSpacing, and width
        // is leafCount × labelWidth plus 50 px.
        treeHeight = rootNode.depth * branchHeight - verticalSpacing
        treeWidth = rootNode.leafCount * labelWidth + (nodePadding / 2)

        nodeBitmap.recycle()
    }

    /**
     * Draws a straight line. "Ethernet" connections are solid, and every other type is dashed.
     */
    fun drawEdge(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float, connectionType: String) {
        val path = Path()
        path.moveTo(startX, startY)

        val paint = if (connectionType == "Ethernet") solidLinePaint else dashedLinePaint
        canvas.drawLine(startX, startY, endX, endY, paint)
    }

    /**
     * While the scroller is running, this clamps its position into the content range and applies
     * it. The horizontal range is symmetric: content 1600 px wide in a 1080 px view allows -260 to
     * 260. The vertical range runs from -(branchHeight - verticalSpacing) to the scaled overflow.
     */
    override fun computeScroll() {
        val contentHeight = treeHeight * scale
        val contentWidth = treeWidth * scale

        val minScrollX = if (contentWidth > viewWidth) (-(contentWidth - viewWidth) / 2).toInt() else 0
        val maxScrollX = if (contentWidth > viewWidth) ((contentWidth - viewWidth) / 2).toInt() else 0

        // 正 = 向下滑，負 = 向上滑
        val minScrollY = if (contentHeight > viewHeight) {
            -(branchHeight - verticalSpacing)
        } else 0
        val maxScrollY = if (contentHeight > viewHeight) {
            ((treeHeight - viewHeight) * scale).toInt()
        } else 0

        if (scroller.computeScrollOffset()) {
            scrollOffsetX = CropMath.clamp(scroller.currX, minScrollX, maxScrollX)
            scrollOffsetY = CropMath.clamp(scroller.currY, minScrollY, maxScrollY)
            if (scrollOffsetX != scroller.currX || scrollOffsetY != scroller.currY) {
                // Restart from the edge so the target does not keep growing past it.
                scroller.startScroll(scrollOffsetX, scrollOffsetY,
                    CropMath.clamp(scroller.finalX, minScrollX, maxScrollX) - scrollOffsetX,
                    CropMath.clamp(scroller.finalY, minScrollY, maxScrollY) - scrollOffsetY)
            }
            // Moves the view's own scroll position. Posting another frame keeps computeScroll
            // running until the scroller finishes.
            scrollTo(scrollOffsetX, scrollOffsetY)
            ViewHelper.postInvalidateOnAnimation(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Cached here for computeScroll and setScale, which run outside drawing.
        viewWidth = canvas.width
        viewHeight = canvas.height

        scrollable = treeWidth * scale > canvas.width || treeHeight * scale > canvas.height

        val leftTopPoint = Point(0 - horizontalSpacing, 0)
        val leftBottomPoint = Point(0 - horizontalSpacing, treeHeight)
        val rightTopPoint = Point(treeWidth - horizontalSpacing + (nodePadding / 2), 0)
        val rightBottomPoint = Point(treeWidth - horizontalSpacing + (nodePadding / 2), treeHeight)

        // When scrollable, the root centre sits half a scaled node height from the top (110 px at
        // scale 1). Otherwise rootTopOffset adds 200 px, giving 310.
        if (scrollable) {
            drawNode(canvas, rootNode, (width / 2f), (nodeHeight * scale)/2, width.toFloat(), height.toFloat())
        } else {
            drawNode(canvas, rootNode, (width / 2f), rootTopOffset + (nodeHeight * scale)/2, width.toFloat(), height.toFloat())
        }
    }

    // 這裡可接收從外部設定 root node
    fun setRootNode(rootNode: NetworkNode) {
        this.rootNode = rootNode
        horizontalSpacing = nodeWidth + (nodePadding / 2)
        // Gives an initial width before the first draw. For example, 4 leaves × 270 = 1080;
        // drawNode later overwrites this.
        treeWidth = rootNode.leafCount * horizontalSpacing
        topologyType = AppUtil.getControllerModelType(this.rootNode.modelName)
        requestLayout()
        ViewHelper.postInvalidateOnAnimation(this)
    }

    /**
     * Stores the factor and can only turn scrolling on. onDraw recomputes the flag on the next
     * frame. In this view, scale affects only the size comparisons and the root's y position.
     */
    fun setScale(factor: Float) {
        scale = factor

        val contentHeight = treeHeight * scale
        val contentWidth = treeWidth * scale

        if (contentHeight > viewHeight || contentWidth > viewWidth) {
            scrollable = true  // 允許滑動
        }
    }

    /**
     * The caller must pass events in, because this view does not override onTouchEvent. Scrollable
     * mode pans through the scroller; otherwise only taps are handled.
     */
    fun handleTouchEvent(event: MotionEvent?) {
        if (event == null) return

        if (scrollable) {
            // ✅ 滑動模式
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    velocityTracker.clear()
                    velocityTracker.addMovement(event)
                    scroller.let { scroller ->
                        if (!scroller.isFinished) {
                            scroller.abortAnimation()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker.addMovement(event)
                    // Previous minus current, so moving the finger left increases the offset and
                    // the content follows the finger.
                    val dx = (lastTouchX - event.x).toInt()
                    val dy = (lastTouchY - event.y).toInt()

                    scroller.let {
                        // Starting from finalX and finalY adds each move to the pending target,
                        // even if the animation has not caught up yet.
                        scroller.startScroll(scroller.finalX, scroller.finalY, dx, dy)
                        panX += event.x - lastTouchX
                        panY += event.y - lastTouchY
                        ViewHelper.postInvalidateOnAnimation(this)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker.addMovement(event)
                    velocityTracker.computeCurrentVelocity(1000)  // pixels/sec
                    val vx = velocityTracker.xVelocity
                    val vy = velocityTracker.yVelocity

                    // A lift slower than 1000 px/s on both axes counts as a tap.
                    if (kotlin.math.abs(vx) <= maxTapVelocity && kotlin.math.abs(vy) <= maxTapVelocity) {
                        dispatchNodeClick(event.x, event.y)
                    }

                    velocityTracker.clear()
                    // Returning here skips the lastTouch update, which is not needed after UP.
                    return
                }
                else -> return
            }

            lastTouchX = event.x
            lastTouchY = event.y

        } else {
            // ✅ 拖移模式（非滑動）
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scroller.let { scroller ->
                        if (!scroller.isFinished) {
                            scroller.abortAnimation()
                        }
                    }
                }
                // Without scrolling, MOVE only requests a redraw.
                MotionEvent.ACTION_MOVE -> {
                    ViewHelper.postInvalidateOnAnimation(this)
                }
                MotionEvent.ACTION_UP -> {
                    // In this mode every UP is treated as a tap, however far the finger moved.
                    dispatchNodeClick(event.x, event.y)
                    return
                }
                else -> {
                    AppLogger.log(tag, "handleTouchEvent else")
                    return
                }
            }
            lastTouchX = event.x
            lastTouchY = event.y
        }
    }

    /**
     * Checks drawnNodes in order and notifies the listener only for the first node whose bounds
     * contain the point. With post-order, a child is checked before its parent.
     */
    fun dispatchNodeClick(screenX: Float, screenY: Float) {
        val (canvasX, canvasY) = toContentPoint(screenX, screenY)
        drawnNodes.forEach { node ->
            if (node.bounds.contains(canvasX, canvasY)) {
                nodeClickListener?.onNodeClick(node)
                return
            }
        }
    }
}
