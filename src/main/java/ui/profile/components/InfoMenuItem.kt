package ui.profile.components

/**
 * @param iconDrawableId 图标
 * @param text 文本
 * @param isWarning 字体警告色
 * @param forceShowComplete 强制显示完整文本
 * @param forceInvisible 不渲染这个Item
 * */

data class InfoMenuItem(
    val iconDrawableId: Int?,
    val text: String,
    val onClick: () -> Unit={},
    val isWarning: Boolean = false,
    val forceShowComplete:Boolean = false,
    val forceInvisible:Boolean=false,
)
