package ui.point.components

import f4.g_2
import g3.k_2
import k3.j_2
import k4.f_2
import app.enums.RewardInfoModel
import models.RewardStatus
import models.RewardType
import n2.g7_2
import o1.a3_2
import o1.i_2
import o1.m3_2
import o1.q3_2
import o1.s3_2
import p4.t3_2
import r2.c0_2
import r2.p3_2
import r2.r_2
import r2.x5_2
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

/**
 * Shows a finished reward's status label with a line above and below it. The label sits inside
 * BaseRewardItem's container, which receives onItemClick.
 */
class FinalizedRewardItem(
    rewardModel: RewardInfoModel,
    private val onItemClick: () -> Unit
) : BaseRewardItem(rewardModel) {

    private fun renderFinalizedStatus(composer: r_2, changed: Int) {
        if (composer.o((changed and 0x3) != 2, changed and 1)) {
            if (c0_2.j()) {
                c0_2.n(
                    1756285534, changed, -1,
                    "com.dorrelix.android.ui.point.components.FinalizedRewardItem.RenderContent.<anonymous> (RewardHistoryListItem.kt:204)"
                )
            }

            // Display a different status label, when rewardStatus is USED and rewardType is PHYSICAL_ITEM
            val mappedStatusName: String = run {
                // USED chooses between two labels by rewardType, and FAILED has its own label. Any
                // other status, including future enum values, falls to the default label.
                when (model.rewardStatus) {
                    RewardStatus.USED -> {
                        // Every W(key) is closed by one P() before its branch ends. The USED
                        // branch nests a second pair, which closes first.
                        composer.W(210859650)
                        val label = if (model.rewardType == RewardType.PHYSICAL_ITEM) {
                            composer.W(210928222)
                            val text = f_2.b(R.string.reward_status_physical_item_used, composer, 0)
                            composer.P()
                            text
                        } else {
                            composer.W(211035792)
                            val text = f_2.b(R.string.reward_status_used, composer, 0)
                            composer.P()
                            text
                        }
                        composer.P()
                        label
                    }

                    RewardStatus.FAILED -> {
                        composer.W(211221017)
                        val text = f_2.b(R.string.reward_status_failed, composer, 0)
                        composer.P()
                        text
                    }

                    else -> {
                        composer.W(211356952)
                        val text = f_2.b(R.string.reward_status_default, composer, 0)
                        composer.P()
                        text
                    }
                }
            }
            // Only FAILED changes the color. The color drives both the text style and the drawn
            // lines, so the two always match.
            val textColor = if (model.rewardStatus == RewardStatus.FAILED) AppColors.error() else AppColors.statusText()

            val modifier = g3.m_2.a_5
            val rowModifier = s3_2.g(modifier, 0.0f, 1, null)
            val rowPolicy = m3_2.b(i_2.a.f(), g3.e_2.a.l(), composer, 6)
            val rowKeyHash = r2.m_2.b(composer, 0).hashCode()
            val rowLocals = composer.q()
            val rowMaterialized = k_2.e(composer, rowModifier)
            val nodeFactory = g_2.l
            val rowConstructor = nodeFactory.b()
            if (composer.j() == null) {
                r2.m_2.d()
            }
            composer.G()
            if (composer.f()) {
                composer.J(rowConstructor)
            } else {
                composer.r()
            }
            val rowUpdater = x5_2.b(composer)
            x5_2.f(rowUpdater, rowPolicy, nodeFactory.d())
            x5_2.f(rowUpdater, rowLocals, nodeFactory.f())
            x5_2.c(rowUpdater, rowKeyHash, nodeFactory.c())
            x5_2.d(rowUpdater, nodeFactory.a())
            x5_2.f(rowUpdater, rowMaterialized, nodeFactory.e())
            val rowScope = q3_2.a

            val textStyle = t3_2.e(
                AppTypography.defaultTextStyle(), textColor, 0L, null, null, null, null, null, 0L, null, null, null,
                0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null
            )
            // The underline drawing is remembered and only rebuilt when the text color changes
            val colorChanged = composer.d(textColor)
            var drawLambda = composer.B()
            // The lambda captures textColor. Rebuilding it when the color changes keeps the lines
            // in the same color as the text.
            if (colorChanged || drawLambda == r_2.a.a()) {
                drawLambda = { drawScope: p3.f_2 -> drawBorderLines(textColor, drawScope) }
                composer.s(drawLambda)
            }
            val drawBorders = drawLambda as (p3.f_2) -> Unit
            g7_2.j(
                mappedStatusName,
                a3_2.o(j_2.b(modifier, drawBorders), c5.i_2.h(24f), c5.i_2.h(2f)),
                0L, null, 0L, null, null, null, 0L, null, a5.j_2.h(a5.j_2.b.a()), 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 130044
            )
            composer.u()

            if (c0_2.j()) {
                c0_2.m()
            }
        } else {
            composer.K()
        }
    }

    // Draws a line along the top edge and one along the bottom edge
    private fun drawBorderLines(color: Long, drawScope: p3.f_2) {
        // Offsets pack x into the high 32 bits and y into the low 32 bits as raw float bits, so
        // topStart is (0, 0).
        val topStart = m3.e_2.e(
            (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        )
        // drawScope.a() is unpacked the same way, with width high and height low. The top line
        // ends at (width, 0), for example (100, 0).
        val topEnd = m3.e_2.e(
            (Float.fromBits((drawScope.a() shr 32).toInt()).toRawBits().toLong() shl 32)
                    or (0.0f.toRawBits().toLong() and 0xffffffffL)
        )
        val strokeWidth = 1f
        p3.f_2.a1(drawScope, color, topStart, topEnd, drawScope.G1(c5.i_2.h(strokeWidth)), 0, null, 0.0f, null, 0, 496, null)
        // The bottom line runs from (0, height) to (width, height). A 100 by 24 area gives (0, 24)
        // to (100, 24).
        val height = Float.fromBits((drawScope.a() and 0xffffffffL).toInt())
        val bottomStart = m3.e_2.e(
            (0.0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        )
        val width = Float.fromBits((drawScope.a() shr 32).toInt())
        val bottomHeight = Float.fromBits((drawScope.a() and 0xffffffffL).toInt())
        val widthBits = width.toRawBits().toLong()
        p3.f_2.a1(
            drawScope, color, bottomStart,
            m3.e_2.e((bottomHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)),
            drawScope.G1(c5.i_2.h(strokeWidth)), 0, null, 0.0f, null, 0, 496, null
        )
    }

    override fun render(composer: r_2, changed: Int) {
        val `$composer` = composer.h(-470558544)
        // If bits 0x6 are clear, they become 0x4 when composer.D(this) is true and 0x2 otherwise.
        // For example, changed 0 with D false gives changed1 2.
        val changed1 = if ((changed and 0x6) == 0) {
            (if (`$composer`.D(this)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        if (`$composer`.o((changed1 and 0x3) != 2, changed1 and 1)) {
            if (c0_2.j()) {
                c0_2.n(
                    -470558544,
                    changed1,
                    -1,
                    "com.dorrelix.android.ui.point.components.FinalizedRewardItem.RenderContent (RewardHistoryListItem.kt:200)"
                )
            }

            // The low three bits of changed1 move up by 6, and 0x30 is always set. For example,
            // changed1 4 gives 0x100 or 0x30, which is 0x130 (304).
            renderContainer(
                onItemClick,
                z2.m_2.d(
                    1756285534, true,
                    { contentComposer: r_2, contentChanged: Int ->
                        renderFinalizedStatus(contentComposer, contentChanged)
                    },
                    `$composer`,
                    54
                ),
                `$composer`,
                ((changed1 shl 6) and 0x380) or 0x30
            )

            if (c0_2.j()) {
                c0_2.m()
            }
        } else {
            `$composer`.K()
        }
        // When k() returns a scope, it gets a lambda that calls render again with the original
        // changed value OR'd with 1.
        val scopeUpdate = `$composer`.k()
        if (scopeUpdate != null) {
            scopeUpdate.a(
                { nextComposer: r_2, _: Int ->
                    render(nextComposer, p3_2.a(changed or 1))
                })
        }
    }
}
