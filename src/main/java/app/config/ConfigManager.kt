package app.config

/**
 * The app's single configuration manager, reached through [getInstance].
 */
class ConfigManager private constructor() {
    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
