/*
 * Renders the profile tab from one load result: a spinner while loading, the error text centred on
 * failure, and on success a scrolling column with the header, income card, menu panel and log-out
 * box. Every navigation goes through ProfileScreenActions; the composable starts no activity
 * itself and only builds explicit intents with intentOf. Its one piece of local state is
 * confirmLogout. The log-out box sets it, and the dialog clears it. The flag is read after the
 * when block, so the dialog draws on top of the success content.
 */
package profile

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.LoadResult
import app.profile.ProfileScreenActions
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.showLoadingIndicator
import com.dorrelix.android.mActivities.CustomerActivity
import com.dorrelix.android.mActivities.EditProfileActivity
import com.dorrelix.android.mActivities.ExperienceActivity
import com.dorrelix.android.mActivities.ArticleActivity
import com.dorrelix.android.mActivities.LessonCategoryActivity
import com.dorrelix.android.mActivities.ManageProfileActivity
import com.dorrelix.android.mActivities.MyServicesActivity
import com.dorrelix.android.mActivities.ProfessionalCovidTestActivity
import com.dorrelix.android.mActivities.ProfessionalVaccineActivity
import com.dorrelix.android.mActivities.ShareProfileActivity
import com.dorrelix.android.mActivities.ProfessionalUserActivity
import com.dorrelix.android.mActivities.NotificationSettingActivity
import com.dorrelix.android.mActivities.ShopActivity
import com.dorrelix.android.mActivities.StatsActivity
import com.dorrelix.android.ui.profile.activity.IncomeActivity
import theme.AppColors
import theme.AppTypography
import ui.profile.components.IncomeCardInfo
import ui.profile.components.InfoCardPanel
import ui.profile.components.InfoMenuItem
import ui.profile.components.ProfileInfoView

/**
 * The profile tab: the professional's picture, name, number and rating, the month's income card,
 * a menu of the profile's screens and a log-out button that asks for confirmation first.
 * Screens that change what the dashboard shows are opened for a result: managing the profile
 * stores the new picture in the preferences, so its result refreshes from them; editing the
 * personal details changes them on the server, so its result reloads the dashboard.
 */
@Composable
fun ProfileScreenContent(
    uiState: LoadResult,
    actions: ProfileScreenActions = ProfileScreenActions.DEFAULT
) {
    // Read once per composition and captured by every click lambda below to build intents.
    val context = LocalContext.current
    // remember keeps the flag across recompositions but not across configuration changes, since it
    // is not rememberSaveable, so a rotation closes an open confirm dialog.
    var confirmLogout by remember { mutableStateOf(false) }

    // The when is a statement, so each branch only emits its own UI and nothing is returned.
    when (uiState) {
        is LoadResult.Loading -> showLoadingIndicator(Modifier.fillMaxSize())

        is LoadResult.Error -> {
            // Full-size box with 14dp padding, so a long message wraps inside the margins around
            // the centre.
            Box(modifier = Modifier.fillMaxSize().padding(14.dp)) {
                Text(
                    text = uiState.error,
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.body.copy(color = AppColors.errorText, fontSize = 14.sp)
                )
            }
        }

        is LoadResult.Success -> {
            // data is read with safe calls, so a Success without a dashboard still renders. The
            // header gets nulls, score 0.0, not highlighted and inactive, and the income card
            // shows 0.0.
            val dashboard = uiState.data
            val professional = dashboard?.professional
            // One lambda is shared by the card header, the income figure and the Income menu row,
            // so all three open the same screen.
            val openIncome = { actions.gotoActivity(intentOf(context, IncomeActivity::class.java)) }
            // verticalScroll comes before padding, so the 14dp inset scrolls with the content
            // instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.backgroundColor())
                    .verticalScroll(rememberScrollState())
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // isExcellent and active are compared with 1, so only that value counts as set. 0,
                // 2 or null all show as not highlighted or inactive, and a missing rating shows as
                // 0.0.
                ProfileInfoView(
                    imageUrl = professional?.fullPicture,
                    name = professional?.getDisplayName(),
                    number = professional?.id,
                    score = professional?.rating ?: 0.0,
                    highlighted = professional?.isExcellent == 1,
                    isActive = professional?.active == 1,
                    // The excellence date is shown only with the excellence mark.
                    description = professional?.excellentDate?.takeIf { professional.isExcellent == 1 }
                )
                // The bonus badge shows only when displayNewBonusBadge is exactly true; false and
                // null both hide it.
                IncomeCardInfo(
                    totalCurrentMonth = dashboard?.totalIncome ?: 0.0,
                    onStatsClick = { actions.gotoActivity(intentOf(context, StatsActivity::class.java)) },
                    onHeaderClick = openIncome,
                    onIncomeClick = openIncome,
                    showBadge = dashboard?.displayNewBonusBadge == true
                )
                // The list is eight explicit rows followed by six rows built from (string, screen)
                // pairs, fourteen in this order. Only the first three rows carry icons. Manage
                // profile and Edit profile are the only rows opened for a result. stringResource
                // may be called inside map because map is inline, so the calls stay within this
                // composable.
                InfoCardPanel(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(ResourceIds.profileMenuTitle),
                    list = listOf(
                        InfoMenuItem(
                            iconDrawableId = DrawableIds.ic_profile,
                            text = stringResource(ResourceIds.profileMenuManageProfile),
                            onClick = { actions.goToActivityWithResult(intentOf(context, ManageProfileActivity::class.java), false) }
                        ),
                        InfoMenuItem(
                            iconDrawableId = DrawableIds.ic_profile,
                            text = stringResource(ResourceIds.profileMenuEditProfile),
                            onClick = { actions.goToActivityWithResult(intentOf(context, EditProfileActivity::class.java), true) }
                        ),
                        InfoMenuItem(
                            iconDrawableId = DrawableIds.ic_income,
                            text = stringResource(ResourceIds.profileMenuIncome),
                            onClick = openIncome
                        ),
                        InfoMenuItem(
                            iconDrawableId = null,
                            text = stringResource(ResourceIds.profileMenuCustomers),
                            onClick = { actions.gotoActivity(intentOf(context, CustomerActivity::class.java)) }
                        ),
                        InfoMenuItem(null, stringResource(ResourceIds.profileMenuFavorites), { actions.gotoActivity(intentOf(context, ProfessionalUserActivity::class.java)) }),
                        InfoMenuItem(
                            iconDrawableId = null,
                            text = stringResource(ResourceIds.profileMenuLessons),
                            onClick = { actions.gotoActivity(intentOf(context, LessonCategoryActivity::class.java)) }
                        ),
                        InfoMenuItem(null, stringResource(ResourceIds.profileMenuArticles), { actions.gotoActivity(intentOf(context, ArticleActivity::class.java)) }),
                        InfoMenuItem(
                            iconDrawableId = null,
                            text = stringResource(ResourceIds.profileMenuShop),
                            onClick = { actions.gotoActivity(intentOf(context, ShopActivity::class.java)) }
                        ),
                    ) + listOf(
                        ResourceIds.profileMenuMyServices to MyServicesActivity::class.java,
                        ResourceIds.profileMenuExperiences to ExperienceActivity::class.java,
                        ResourceIds.shareProfile to ShareProfileActivity::class.java,
                        ResourceIds.profileMenuVaccines to ProfessionalVaccineActivity::class.java,
                        ResourceIds.profileMenuCovidTests to ProfessionalCovidTestActivity::class.java,
                        ResourceIds.profileMenuNotifications to NotificationSettingActivity::class.java,
                    ).map { (text, screen) ->
                        InfoMenuItem(iconDrawableId = null, text = stringResource(text), onClick = { actions.gotoActivity(intentOf(context, screen)) })
                    }
                )
                // clickable comes before padding, so the whole bordered box, its 15dp padding
                // included, takes the tap. A tap only raises confirmLogout; nothing is logged out
                // until the dialog is confirmed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, AppColors.cardBorder(), RoundedCornerShape(13.dp))
                        .clickable { confirmLogout = true }
                        .padding(15.dp)
                ) {
                    // Same errorText colour as the message in the error branch.
                    Text(
                        text = stringResource(ResourceIds.profileLogout),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.body.copy(color = AppColors.errorText)
                    )
                }
            }
        }
    }

    // Dismissing keeps the session; confirming hands over to the log-out action.
    if (confirmLogout) {
        // onDismissRequest covers back and taps outside, clearing the flag just like the dismiss
        // button. The confirm button clears the flag before calling logout, so the dialog closes
        // even if this screen stays composed.
        AlertDialog(
            onDismissRequest = { confirmLogout = false },
            text = ProfileScreenComposables.contentLambda,
            dismissButton = {
                TextButton(onClick = { confirmLogout = false }, content = ProfileScreenComposables.firstButtonLambda)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmLogout = false
                        actions.logout()
                    },
                    content = ProfileScreenComposables.secondButtonLambda
                )
            }
        )
    }
}

/**
 * Builds an explicit intent for an activity class, so each action receives a ready intent instead
 * of a class.
 */
private fun intentOf(context: Context, screen: Class<*>) = Intent(context, screen)
