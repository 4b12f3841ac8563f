package unnamed

fun wrap(segment: Any?): Any? = segment

/**
 * Returns [segment] as a segment; throws if it is [CLOSED].
 */
fun <S : Segment<S>> requireSegmentS(segment: Any?): S {
    // Identity check, so only the CLOSED instance itself fails.
    check(segment !== CLOSED) { "Does not contain segment" }
    @Suppress("UNCHECKED_CAST")
    return segment as S
}

fun isClosed(segment: Any?): Boolean = segment === CLOSED
