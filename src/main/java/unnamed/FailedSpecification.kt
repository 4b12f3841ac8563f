/*
 * A SpecificationComputer for a check that has already failed. compute reports the failure
 * according to the verification mode, and require returns the same instance, so further conditions
 * in a chain are never evaluated.
 */
package unnamed

import androidx.window.core.Logger
import androidx.window.core.SpecificationComputer
import androidx.window.core.SpecificationComputer.VerificationMode
import androidx.window.core.WindowStrictModeException

private class FailedSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val verificationMode: VerificationMode,
) : SpecificationComputer<T>() {
    /**
     * The exception is built once at construction, so STRICT mode throws the same instance on
     * every compute call.
     */
    private val exception =
        WindowStrictModeException(createMessage(value, message)).apply {
            // Drop the first 2 stack frames
            stackTrace = stackTrace.drop(2).toTypedArray()
        }

    override fun compute(): T? {
        when (verificationMode) {
            VerificationMode.STRICT -> throw (exception)
            VerificationMode.LOG -> {
                logger.debug(tag, createMessage(value, message))
            }
            VerificationMode.QUIET -> {}
        }
        // Reached only in LOG and QUIET modes.
        return null
    }

    override fun require(message: String, condition: T.() -> Boolean): SpecificationComputer<T> {
        return this
    }
}
