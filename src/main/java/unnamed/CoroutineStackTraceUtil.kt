/*
 * Exposes fixed coroutine stack-trace values: a boundary frame taken from the aliased probe class,
 * and class-name strings read by reflection with hard-coded fallbacks. The file-level suppression
 * lets it reach the internal coroutine members it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import _COROUTINE.ArtificialStackFrames as StackTraceProbe
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineStackTraceUtil {

    val bottomFrame: StackTraceElement = StackTraceProbe().coroutineBoundary()

    // falls back to the known class name when it can't be resolved
    val baseContinuationClassName: String = try {
        BaseContinuationImpl::class.java.canonicalName
    } catch (t: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    val stackTraceRecoveryClassName: String = try {
        CoroutineStackTraceUtil::class.java.canonicalName
    } catch (t: Throwable) {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }

    /**
     * Returns the given exception unchanged, with no unwrapping.
     */
    fun <E : Throwable> unwrapException(exception: E): Throwable = exception

}
