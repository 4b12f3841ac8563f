/*
 * Holds an immutable integer rectangle with the same edges as android.graphics.Rect and converts
 * both ways. Equality and hashing go by the four edges, so two instances with the same edges are
 * interchangeable as keys.
 */
package unnamed

import android.graphics.Rect

class RectBounds (val left: Int, val top: Int, val right: Int, val bottom: Int) {

    val height: Int
        get() = bottom - top

    val width: Int
        get() = right - left

    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun isEmpty(): Boolean {
        // Only a zero span counts as empty, so an inverted box with left 10 and right 5 has width
        // -5 and is reported non-empty.
        return height == 0 || width == 0
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || javaClass != other.javaClass) return false
        other as RectBounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals compares them.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${this.javaClass.simpleName} { [$left,$top,$right,$bottom] }"
    }

}
