/*
 * Creates a new UserPreferences from the given context on each call.
 */
package app.di2

import android.content.Context
import com.dorrelix.android.mUtilities.UserPreferences

object UserHelperModule {

    fun provideUserHelper(context: Context):UserPreferences{
        return UserPreferences(context)
    }
}
