/*
 * Single-method contract converting a map with two coroutine blocks and a continuation.
 */
package unnamed;

import java.util.Map;

public interface ConverterFactory {
    Object convert(Map map, CoroutineBlock first, CoroutineBlock second, ContinuationRef continuation);
}
