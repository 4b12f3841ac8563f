package unnamed

import android.content.Context

/** Converts a size in dp to whole pixels for the context's screen density. */
object DimensionConverter {
    fun convert(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
