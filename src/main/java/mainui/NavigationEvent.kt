/*
 * Closed set of navigation targets sent through MainViewModel's navigation flow.
 */
package mainui

sealed class NavigationEvent {
    data object NavigateToJobFragment : NavigationEvent()
    data object NavigateToPointHistory : NavigationEvent()
}
