/*
 * Gives any ConfigHost the ConfigManager from ConfigManager.getInstance().
 */
package app.config

fun ConfigHost.getConfigManager(): ConfigManager = ConfigManager.getInstance()
