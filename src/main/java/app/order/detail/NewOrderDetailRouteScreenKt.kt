/*
 * Hosts a small navigation graph for one order. The graph starts at the order detail destination,
 * which behaves differently for Medical and SelmeVio orders, and from there it pushes
 * destination-detail, pre-check-in photo, checklist-form and checklist-photo destinations onto a
 * NavController local to this composable. When the pre-check-in, form or photo destinations finish
 * or are backed out of, they write a "refresh_needed" flag into the previous back stack entry's
 * savedStateHandle and pop. The detail destination watches that flag, reloads the order, and then
 * removes the key. Each destination gets its view model through Hilt, and each detail branch turns
 * the view model's updating and error state into a loading dialog or an error dialog.
 */
package app.order.detail

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.dorrelix.android.mUtilities.ProfessionalOrderManager
import ui.order.components.OrderDetailTemplate
import ui.order.components.OrderPhase
import com.dorrelix.android.ui.order.screen.KYCPreCheckInScreen
import com.google.gson.Gson
import app.answer.ServiceType
import app.dto.UserPlaceDto
import ui.order.screen.SelmeVioOrderFormScreen
import ui.order.screen.SelmeVioOrderPhotosScreen
import ui.order.screen.DestinationDetailScreen
import ui.order.screen.NewOrderDetailScreen
import app.order.ui.ChecklistViewModel
import app.order.ui.OrderDetailViewModel
import app.order.ui.OrderViewModel
import app.order.ui.OrderViewModel2
import app.order.ui.ScreenAction
import app.order.ui.UiState
import app.order.ui.asSuccessState
import app.res.DrawableIds
import app.res.ResourceIds
import app.uistate.ActionType
import app.uistate.asSuccess
import app.uistate.getSelmeVioSpecifics
import app.ui.LocationPermissionManager
import app.ui.components.AppDialog
import app.ui.components.showLoadingDialog

/**
 * orderId and serviceType are captured by every destination in the graph and never change inside
 * it. onRefresh is only called on the SelmeVio Refresh action.
 */
@Composable
fun NewOrderDetailRouteScreen(
    orderId: Int,
    serviceType: ServiceType,
    locationState: LocationPermissionManager,
    onRefresh: () -> Unit = { }
) {
    // The activity may be null. Error dismissal and the confirm dialog's strings reach it through
    // safe calls, so those steps do nothing without an activity.
    val activity = LocalActivity.current
    // The controller is remembered here, so its back stack lives only as long as this composable
    // and is separate from any outer navigation.
    val navController = rememberNavController()

    // The start route carries orderId, but the detail destination below reads the function
    // parameter orderId rather than decoding its route.
    NavHost(navController = navController, startDestination = NewOrderDetailRoute(orderId)) {
        composable<NewOrderDetailRoute> { backStack ->
            val refreshNeeded by backStack.savedStateHandle.getStateFlow("refresh_needed", false)
                .collectAsStateWithLifecycle()

            when (serviceType) {
                ServiceType.Medical -> {
                    // Inside a NavHost, hiltViewModel is scoped to this back stack entry. The same
                    // instance is therefore still in place when a child route pops back here.
                    val vm: OrderViewModel = hiltViewModel()

                    val uiState = vm.uiState.collectAsStateWithLifecycle()

                    // While an update runs, only the loading dialog is shown and any error dialog
                    // waits until updating turns false. The detail screen below is composed in
                    // both cases.
                    if (uiState.value.updating) {
                        showLoadingDialog()
                    } else {

                        // Dismissing the error clears it in the view model and then finishes the
                        // whole activity, not just this graph.
                        uiState.value.error?.let {
                            AppDialog(
                                onDismissRequest = {
                                    vm.clearError()

                                    activity?.finish()
                                },
                                drawableId = DrawableIds.icError,
                                title = stringResource(ResourceIds.errorTitle),
                                description = it.message.toString()
                            )
                        }
                    }
                    // Keyed on refreshNeeded, so this runs whenever a child sets the flag. It
                    // reloads with the second argument true and removes the key once consumed.
                    LaunchedEffect(refreshNeeded) {
                        if (refreshNeeded) {
                            vm.loadCompanionDetail(orderId, true)
                            backStack.savedStateHandle.remove<Boolean>("refresh_needed")
                        }
                    }

                    // Keyed on the flow instance, the collector runs while this destination is
                    // composed and takes every event without reacting to it.
                    LaunchedEffect(vm.eventFlow) {
                        vm.eventFlow.collect { event ->
                            // no event is handled on this screen
                            when (event) {
                            }
                        }
                    }

                    NewOrderDetailScreen(
                        uiState.value,
                        { action ->
                        when (action) {
                            // In this branch the screen actions map to other calls than their
                            // names suggest. Cancel opens pre-check-in, Back rejects, Confirm
                            // reloads and Dismiss accepts.
                            ScreenAction.Cancel -> {
                                // The onlySelfieCheckIn value is read from the state at click
                                // time, so the pre-check-in screen gets whatever the last loaded
                                // order said.
                                navController.navigate(
                                    KYCPreCheckInRoute(uiState.value.onlySelfieCheckIn)
                                )
                            }

                            ScreenAction.Back -> {
                                locationState.withLocationAction {
                                    vm.rejectOrder(orderId)
                                }
                            }

                            ScreenAction.Confirm -> {
                                vm.loadCompanionDetail(orderId, true)
                            }

                            ScreenAction.Dismiss -> {
                                vm.acceptOrder(orderId)
                            }

                            else -> {}
                        }
                    }, { userPlace ->
                        val json = Gson().toJson(userPlace,UserPlaceDto::class.java)
                        // Routes carry only simple values, so the place travels as a Gson JSON
                        // string and is decoded again at the DestinationDetailRoute destination.
                        navController.navigate(DestinationDetailRoute(json))
                    })
                }

                ServiceType.SelmeVio -> {
                    // The SelmeVio branch reads two flows. statusFlow drives the loading and error
                    // dialogs, and stateFlow drives the screen content.
                    val orderViewModel: OrderViewModel2 = hiltViewModel()

                    val status by orderViewModel.statusFlow.collectAsStateWithLifecycle()
                    val uiState by orderViewModel.stateFlow.collectAsStateWithLifecycle()
                    // readMode is true only when the state is a success whose commonOrderUiState
                    // status equals 2. For example, a loading state gives asSuccess() null, null
                    // == 2 is false, and the child screens open editable.
                    val readMode = uiState.asSuccess()?.commonOrderUiState?.status == 2

                    if (status.updating) {
                       showLoadingDialog()
                    } else {
                        status.error?.let {
                            AppDialog(
                                onDismissRequest = {
                                    orderViewModel.clearStatus()
                                    activity?.finish()
                                },
                                drawableId = DrawableIds.icError,
                                title = stringResource(ResourceIds.errorTitle),
                                description = it.message.toString()
                            )
                        }
                    }
                    // This is the same refresh pattern as the Medical branch, except the reload
                    // goes through startService(orderId, true, serviceType).
                    LaunchedEffect(refreshNeeded) {
                        if (refreshNeeded) {
                            orderViewModel.startService(orderId, true, serviceType)
                            backStack.savedStateHandle.remove<Boolean>("refresh_needed")
                        }
                    }
                    LaunchedEffect(orderViewModel.eventFlow) {
                        orderViewModel.eventFlow.collect { event ->
                            // no event is handled on this screen
                            when (event) {
                            }
                        }
                    }

                    OrderDetailTemplate(state = uiState) { action ->
                        when (action) {
                            is ScreenAction.BottomButtonClick -> {
                                // checkInState is null unless the state is a success with SelmeVio
                                // specifics. The pre-photo route then falls back to false for its
                                // last argument.
                                val checkInState =
                                    uiState.asSuccess()?.getSelmeVioSpecifics()?.checkInState

                                when (action.action) {
                                    // Accept is the only bottom action that needs a confirmation
                                    // dialog. onAction is called only when the user confirms, and
                                    // a cancel drops the action.
                                    ActionType.Accept -> {
                                        val orderPropertyUtil =
                                            ProfessionalOrderManager(null, activity)

                                        orderPropertyUtil.showConfirmDialog(
                                            null,
                                            activity?.getString(ResourceIds.acceptOrderConfirm),
                                            activity?.getString(ResourceIds.cancel),
                                            activity?.getString(ResourceIds.confirm)
                                        ) { isConfirmed ->
                                            if (isConfirmed) {
                                                orderViewModel.onAction(action)
                                            }
                                        }
                                    }

                                    ActionType.PreCheckInPhotos -> {
                                        // Unlike the Medical branch, this pushes the route with
                                        // its default arguments rather than an onlySelfie value
                                        // taken from state.
                                        navController.navigate(KYCPreCheckInRoute())

                                    }

                                    ActionType.PreChecklist -> {
                                        // readMode is passed positionally after the named
                                        // isPostCheckIn, so the order of the route's constructor
                                        // parameters matters here.
                                        val route = SelmeVioOrderFormRoute(
                                            orderId = orderId, isPostCheckIn = false ,readMode
                                        )
                                        navController.navigate(route)

                                    }

                                    ActionType.PostChecklist -> {
                                        navController.navigate(
                                            SelmeVioOrderFormRoute(
                                                orderId = orderId, isPostCheckIn = true,readMode
                                            )
                                        )
                                    }

                                    ActionType.PreUploadPhotos -> {
                                        // For pre-check-in only, the fourth route argument comes
                                        // from isPrePhotoMissing. The post-check-in route below
                                        // leaves it at the route's default.
                                        navController.navigate(
                                            SelmeVioChecklistPhotoRoute(
                                                orderId,
                                                isPostCheckIn = false,
                                                readMode,
                                                checkInState?.isPrePhotoMissing ?: false
                                            )
                                        )

                                    }

                                    ActionType.PostUploadPhotos -> {
                                        navController.navigate(
                                            SelmeVioChecklistPhotoRoute(
                                                orderId,
                                                isPostCheckIn = true,
                                                readMode,
                                            )
                                        )
                                    }

                                    else -> {
                                        // Every other bottom action is forwarded to onAction
                                        // inside locationState.withLocationAction, unlike the
                                        // final else branch of the outer when.
                                        locationState.withLocationAction {
                                            orderViewModel.onAction(action)
                                        }
                                    }

                                }
                            }

                            is ScreenAction.SelmeVioNavigateTo -> {
                                val checkInState =
                                    uiState.asSuccess()?.getSelmeVioSpecifics()?.checkInState

                                // This mirrors the checklist and photo mapping of the
                                // bottom-button branch, so the same phase opens the same route
                                // with the same readMode.
                                when (action.action) {

                                    OrderPhase.PreChecklist -> {
                                        val route = SelmeVioOrderFormRoute(
                                            orderId = orderId, isPostCheckIn = false,readMode
                                        )
                                        navController.navigate(route)
                                    }

                                    OrderPhase.PostChecklist -> {
                                        navController.navigate(
                                            SelmeVioOrderFormRoute(
                                                orderId = orderId, isPostCheckIn = true, readMode
                                            )
                                        )
                                    }

                                    OrderPhase.PreUploadPhoto -> {
                                        navController.navigate(
                                            SelmeVioChecklistPhotoRoute(
                                                orderId,
                                                isPostCheckIn = false,
                                                readMode,
                                                checkInState?.isPrePhotoMissing ?: false
                                            )
                                        )

                                    }

                                    OrderPhase.PostUploadPhoto -> {
                                        navController.navigate(
                                            SelmeVioChecklistPhotoRoute(
                                                orderId,
                                                isPostCheckIn = true,
                                                readMode,
                                            )
                                        )
                                    }
                                }
                            }

                            // Back completes the order and is the only outer action wrapped in
                            // withLocationAction. Confirm starts the service, and Dismiss confirms
                            // the order.
                            ScreenAction.Back -> {
                                locationState.withLocationAction {
                                    orderViewModel.completeOrder(orderId)
                                }
                            }

                            ScreenAction.Confirm -> {
                                orderViewModel.startService(orderId, true, serviceType)
                            }

                            ScreenAction.Dismiss -> {
                                orderViewModel.confirmOrder(orderId)

                            }

                            is ScreenAction.Refresh -> {
                                // The caller's onRefresh runs first, and then the remark is
                                // submitted for this order.
                                onRefresh()
                                orderViewModel.submitRemark(orderId)

                            }

                            else -> {
                                // Any other screen action goes straight to onAction, without the
                                // location wrapper used for bottom-button actions.
                                orderViewModel.onAction(action)
                            }
                        }
                    }
                }
            }
        }

        composable<DestinationDetailRoute> { backStackEntry ->
            val route: DestinationDetailRoute = backStackEntry.toRoute()
            // Decodes the JSON string produced by the detail destination's place callback back
            // into a UserPlaceDto.
            DestinationDetailScreen(Gson().fromJson(route.currentUserPlaceJson, UserPlaceDto::class.java))
        }

        composable<KYCPreCheckInRoute> { backStackEntry ->
            val route: KYCPreCheckInRoute = backStackEntry.toRoute()

           // This view model is scoped to the pre-check-in entry, so it is discarded when the
           // entry is popped.
           val viewModel = hiltViewModel<OrderDetailViewModel>()
            val state by viewModel.state.collectAsStateWithLifecycle()

            // Only the loading state shows a dialog here. Other states just compose the screen
            // below.
            if (state is UiState.LoadingState) {
                showLoadingDialog()
            }
            // Keyed on state, so the flag is set and the screen popped once per new success value.
            // previousBackStackEntry is the entry beneath this one; nothing is set if there is
            // none.
            LaunchedEffect(state) {
                if (state is UiState.SuccessState) {
                    // Mark refresh needed for previous screen
                    navController.previousBackStackEntry?.savedStateHandle?.set("refresh_needed", true)
                    navController.popBackStack()
                }
            }

            KYCPreCheckInScreen(route.onlySelfie, serviceType) { action ->
                when (action) {
                    is ScreenAction.UploadPreCheckInPhotos -> {
                        // Only the photo-upload action is handled. The selfie and vehicle images
                        // are sent together with the order id and service type.
                        viewModel.updateOrderStatus(orderId, action.selfieImage, action.vehicleImage, serviceType)
                    }
                    else -> {}
                }
            }
        }

        composable<SelmeVioOrderFormRoute> { backStackEntry ->
            val route: SelmeVioOrderFormRoute = backStackEntry.toRoute()
            val orderViewModel =
                hiltViewModel<ChecklistViewModel>()

            // System back always flags a refresh on the previous entry, even if nothing was
            // submitted on the form.
            BackHandler {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "refresh_needed",
                    true
                )
                navController.popBackStack()

            }
            val uiState by orderViewModel.uiState.collectAsStateWithLifecycle()

            // Keyed on Unit, this runs once when the destination first enters composition, passing
            // the pre- or post-check-in flag from the route.
            LaunchedEffect(Unit) {
                orderViewModel.submitChecklist(orderId, route.isPostCheckIn)
            }
            // Keyed on isUpdateSuccess, so only a change to true triggers the refresh flag and
            // pop. A null or false value does nothing.
            LaunchedEffect(uiState.asSuccessState()?.isUpdateSuccess) {
                if (uiState.asSuccessState()?.isUpdateSuccess == true) {
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "refresh_needed",
                        true
                    )
                    navController.popBackStack()
                }
            }
            // Each submission passes the field group's index together with its field state for
            // this order.
            SelmeVioOrderFormScreen(uiState, route.isPostCheckIn) { index, fieldsState ->
                orderViewModel.submitFormFields(
                    orderId, index, fieldsState
                )
            }
        }

        composable<SelmeVioChecklistPhotoRoute> { backStackEntry ->
            val route: SelmeVioChecklistPhotoRoute = backStackEntry.toRoute()

            // As with the form, back always marks the previous entry for refresh before popping.
            BackHandler {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "refresh_needed",
                    true
                )
                navController.popBackStack()
            }

            // Every value comes from the decoded route. The trailing lambda is the screen's
            // completion callback, and it sets the same refresh flag and pops like system back.
            SelmeVioOrderPhotosScreen(route.orderId, route.isPostCheckIn, route.readMode,route.requiredMode) {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "refresh_needed",
                    true
                )
                navController.popBackStack()

            }
        }

    }

}
