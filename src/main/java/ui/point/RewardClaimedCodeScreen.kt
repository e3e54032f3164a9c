/*
 * Loads pageUrl in an embedded WebView with JavaScript enabled, and shows a centered loading
 * indicator over it until RewardWebViewClient clears the shared loading flag. Both the system back
 * gesture and the toolbar back button follow the same rule. When hasConfirmed is true they call
 * onConfirm at once. Otherwise they open a ConfirmationDialog, whose confirm button hides it and
 * then calls onConfirm, while dismiss or cancel only hide it.
 */
package ui.point

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import app.ui.components.AppToolbar
import app.ui.components.ConfirmationDialog
import app.ui.components.showLoadingIndicator

/**
 * The caller owns both hasConfirmed and what onConfirm does. This screen only decides whether to
 * ask first.
 */
@Composable
fun RewardClaimedCodeScreen(
    pageUrl: String,
    onConfirm: () -> Unit = { },
    hasConfirmed: Boolean = false,
) {
    // Start with loading state
    val loading = remember {  mutableStateOf(true) }
    // Local flag that controls the dialog. It is not saved across configuration changes.
    var dialogVisible by remember { mutableStateOf(false) }

    if (dialogVisible) {
        // The dialog is hidden before onConfirm runs, so it is closed even if onConfirm navigates
        // away.
        ConfirmationDialog(
            icon = DrawableIds.rewardClaimedDialogIcon,
            title = stringResource(ResourceIds.rewardClaimedDialogTitle),
            message = stringResource(ResourceIds.rewardClaimedDialogMessage),
            onDismissRequest = { dialogVisible = false },
            onCancel = { dialogVisible = false },
            onConfirm = {
                dialogVisible = false
                onConfirm()
            }
        )
    }

    // Intercepts system back while this screen is composed. It must branch the same way as the
    // toolbar back button so both paths behave alike.
    BackHandler {
        when (hasConfirmed) {
            false -> dialogVisible = true
            true -> onConfirm()
        }
    }
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(ResourceIds.rewardClaimedTitle),
                showBack = true,
                backgroundColor = AppColors.backgroundColor(),
                contentColor = Color.White,
                onBackClick = {
                    // If user hasn't confirmed yet, show the confirmation dialog
                    if (!hasConfirmed) {
                        dialogVisible = true
                    } else {
                        onConfirm()
                    }
                }
            )
        },
        containerColor = AppColors.backgroundColor()
    ) { innerPadding ->
        Box {
            // factory creates the WebView once. update then loads pageUrl, and runs again when a
            // new URL arrives.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Makes the WebView fill the space the AndroidView gives it.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // The client gets the same MutableState that is read below, so its write
                        // in onPageFinished recomposes this screen and removes the indicator.
                        webViewClient = RewardWebViewClient(loading)
                        settings.javaScriptEnabled = true
                    }
                },
                modifier = Modifier.padding(innerPadding),
                update = { webView ->
                    webView.loadUrl(pageUrl)
                }
            )
            // Drawn after the AndroidView inside the Box, so the indicator sits on top of the
            // WebView.
            if (loading.value) {
                showLoadingIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
