package com.telvetor.zyxelone.model.data

/**
 * Wrapper for content that should be handled only once.
 */
class Handle<T>(private val content: T) {
    var hasBeenHandled = false //to check if handled before or not
        private set

    /**
     * Returns the content and marks it as handled.
     * Returns null if the content has already been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) { //if the data is handled before, no need to perform any action
            null
        } else {
            // The flag flips on the first read, so only one caller ever gets the content; later
            // calls return null.
            hasBeenHandled = true //mark it as handled
            content
        }
    }

    //Returns the content, even if it's already been handled
    fun peekContent(): T = content
}
