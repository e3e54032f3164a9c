package lazy

class SynchronizedLazy(private var initializer: ((Any?) -> Any?)?) {
    @Volatile
    private var value: Any? = UninitializedValue

    // Computes the value from the first caller's argument once, then returns the cached value.
    fun getValue(arg: Any?): Any? {
        if (value !== UninitializedValue) return value
        synchronized(this) {
            // Re-check under the lock, because another thread may have set the value while this
            // one waited.
            if (value !== UninitializedValue) return value
            value = initializer!!(arg)
            initializer = null
        }
        return value
    }
}

/**
 * Marks a value that has not been computed yet; no computed value is ever this object.
 */
internal object UninitializedValue
