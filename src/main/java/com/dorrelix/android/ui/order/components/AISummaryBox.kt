/*
 * Hosts a Compose-drawn AI summary inside an ordinary Android View, so XML layouts or View code
 * can set its content. The setters write to Compose snapshot state, and Content reads that state.
 * Assigning a new list or loading flag therefore redraws the box without any manual invalidation.
 */
package com.dorrelix.android.ui.order.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import ui.order.components.AISummaryBoxContent

class AISummaryBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Delegated to mutableStateOf, so every assignment in setContentList or setLoading recomposes
     * Content.
     */
    private var _contentList: List<Pair<String, List<String>>> by mutableStateOf(emptyList())
    private var _loading: Boolean by mutableStateOf(false)
    /**
     * A plain field, not state, so changing it triggers no recomposition.
     */
    private var onClickCallback: () -> Unit = {}

    @Composable
    override fun Content() {
        AISummaryBoxContent(
            loading = _loading,
            items = _contentList,
            // Looks up the callback on each click so a later setOnClickListener takes effect
            onToggle = { onClickCallback() }
        )
    }

    fun setContentList(contentList: List<Pair<String, List<String>>>) {
        this._contentList = contentList
    }

    fun setLoading(loading: Boolean) {
        this._loading = loading
    }

    /**
     * Takes a Kotlin function type, so it overloads View.setOnClickListener rather than overriding
     * it, and only this callback reaches onToggle.
     */
    fun setOnClickListener(callback: () -> Unit) {
        this.onClickCallback = callback
    }
}
