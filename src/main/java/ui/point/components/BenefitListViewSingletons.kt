/*
 * Holds one shared composable lambda for a RewardsDto; its body emits no UI.
 */
package ui.point.components

import androidx.compose.runtime.Composable
import app.rewards.RewardsDto

object BenefitListViewSingletons {

    val benefitListLambda: @Composable (RewardsDto) -> Unit = {

    }
}
