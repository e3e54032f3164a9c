package app.di

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

/**
 * Accesses Hilt EntryPoints from the application
 */
object EntryPointAccessor {

    /**
     * Get entry point using application context
     *
     * Usage:
     * ```
     * val entryPoint = EntryPointAccessor.getEntryPoint(context, MyEntryPoint::class.java)
     * ```
     */
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Any Context works; entry points always come from the application, never the given
        // context.
        val application = context.applicationContext
        return EntryPoints.get(Contexts.getApplication(application), entryPoint)
    }
}
