package app.config

/**
 * Anything that hands out the app's [ConfigManager] through getConfigManager().
 */
interface ConfigHost
