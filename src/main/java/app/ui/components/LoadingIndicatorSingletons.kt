/*
 * Holds one loading-indicator card as composable lambdas stored in an object. The same lambda
 * instances are reused on every composition: the public lambdaIndicator draws a white rounded
 * card, whose content lambda calls showLoadingIndicator.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

object LoadingIndicatorSingletons {
    val lambdaIndicator: @Composable () -> Unit = {
        loadingIndicatorContent()
    }
    
    /**
     * The card content is kept as a stored ColumnScope lambda, so Card receives the same instance
     * each time.
     */
    private val lambdaCard: @Composable ColumnScope.() -> Unit = {
        loadingIndicatorCardContent()
    }

    @Composable
    private fun loadingIndicatorContent() {
        Card(
            modifier = Modifier.padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            content = lambdaCard
        )
    }

    @Composable
    private fun loadingIndicatorCardContent() {
        showLoadingIndicator()
    }
}
