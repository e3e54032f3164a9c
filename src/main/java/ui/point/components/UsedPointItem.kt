package ui.point.components

import c5.i_2
import f4.g_2
import g3.e_2
import g3.k_2
import i1.j_2
import app.crossfade.q
import k3.f_2
import app.enums.PointInfoModel
import n2.f0_2
import n2.g7_2
import n3.r1_2
import n3.t1_2
import o1.a3_2
import o1.e0_2
import o1.i0_2
import o1.m3_2
import o1.q3_2
import o1.s3_2
import o1.v3_2
import o1.x_2
import p4.t3_2
import r2.c0_2
import r2.p3_2
import r2.r_2
import r2.x5_2
import r3.d_2
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography
import utils.DateTimeParser

/**
 * Draws one used-point entry inside the card built by render. It has an image box on the left and
 * three text lines stacked on the right.
 */
data class UsedPointItem(private val model: PointInfoModel) : RenderCallback {
    private fun renderUsedPointContent(scope: o1.h0_2, composer: r_2, changed: Int) {
        // When this check is false, only composer.K() runs and nothing below is emitted on this
        // pass.
        if (composer.o((changed and 0x11) != 16, changed and 1)) {
            if (c0_2.j()) {
                c0_2.n(
                    892445443, changed, -1,
                    "com.dorrelix.android.ui.point.components.UsedPointItem.RenderContent.<anonymous> (PointHistoryListItem.kt:114)"
                )
            }

            val modifier = g3.m_2.a_5
            val padding = 16f
            val rowModifier = a3_2.n(modifier, i_2.h(padding))
            val arrangement = o1.i_2.a
            val rowArrangement = arrangement.i()
            val alignment = e_2.a
            val rowPolicy = m3_2.b(rowArrangement, alignment.l(), composer, 0)
            val rowKeyHash = r2.m_2.b(composer, 0).hashCode()
            val rowLocals = composer.q()
            val rowMaterialized = k_2.e(composer, rowModifier)
            val nodeFactory = g_2.l
            val rowConstructor = nodeFactory.b()
            if (composer.j() == null) {
                r2.m_2.d()
            }
            // There are three composer.G() calls in this method and three composer.u() calls. The
            // box's u() follows the image, and the column's and row's come last. A new child must
            // keep that nesting.
            composer.G()
            if (composer.f()) {
                composer.J(rowConstructor)
            } else {
                composer.r()
            }
            // Every node here is written in the same order: policy, locals, key hash, the a()
            // entry, then the materialized modifier.
            val rowUpdater = x5_2.b(composer)
            x5_2.f(rowUpdater, rowPolicy, nodeFactory.d())
            x5_2.f(rowUpdater, rowLocals, nodeFactory.f())
            x5_2.c(rowUpdater, rowKeyHash, nodeFactory.c())
            x5_2.d(rowUpdater, nodeFactory.a())
            x5_2.f(rowUpdater, rowMaterialized, nodeFactory.e())
            val rowScope = q3_2.a

            // Left
            val spacing = 8f
            // The background comes from AppColors.primary() with a 0.04f factor. The same 8f value
            // also feeds the shape and the column spacing.
            val boxModifier = j_2.d(
                f_2.a(s3_2.m(modifier, i_2.h(42f)), w1.g_2.c(i_2.h(spacing))),
                r1_2.l(AppColors.primary(), 0.04f, 0.0f, 0.0f, 0.0f, 14, null),
                null, 2, null
            )
            val boxPolicy = o1.r_2.i(alignment.o(), false)
            val boxKeyHash = r2.m_2.b(composer, 0).hashCode()
            val boxLocals = composer.q()
            val boxMaterialized = k_2.e(composer, boxModifier)
            val boxConstructor = nodeFactory.b()
            if (composer.j() == null) {
                r2.m_2.d()
            }
            composer.G()
            if (composer.f()) {
                composer.J(boxConstructor)
            } else {
                composer.r()
            }
            val boxUpdater = x5_2.b(composer)
            x5_2.f(boxUpdater, boxPolicy, nodeFactory.d())
            x5_2.f(boxUpdater, boxLocals, nodeFactory.f())
            x5_2.c(boxUpdater, boxKeyHash, nodeFactory.c())
            x5_2.d(boxUpdater, nodeFactory.a())
            x5_2.f(boxUpdater, boxMaterialized, nodeFactory.e())
            val boxScope = x_2.a
            val thumbnailUrl = model.thumbnailUrl
            // model.name serves as both the image description and the title text.
            val contentDescription = model.name
            val placeholder = k4.c_2.c(R.drawable.image_placeholder, composer, 0)
            q.b(
                thumbnailUrl, contentDescription, boxScope.b(modifier), null, placeholder, null, null, null, null,
                null, null, 0.0f, null, 0, false, composer, d_2.E shl 12, 0, 32744
            )
            composer.u()
            // Reuses the 16f row padding to separate the image box from the text column.
            v3_2.a(s3_2.r(modifier, i_2.h(padding)), composer, 6)

            // Right
            val columnModifier = s3_2.g(modifier, 0.0f, 1, null)
            val columnPolicy = e0_2.a(arrangement.q(i_2.h(spacing)), alignment.k(), composer, 6)
            val columnKeyHash = r2.m_2.b(composer, 0).hashCode()
            val columnLocals = composer.q()
            val columnMaterialized = k_2.e(composer, columnModifier)
            val columnConstructor = nodeFactory.b()
            if (composer.j() == null) {
                r2.m_2.d()
            }
            composer.G()
            if (composer.f()) {
                composer.J(columnConstructor)
            } else {
                composer.r()
            }
            val columnUpdater = x5_2.b(composer)
            x5_2.f(columnUpdater, columnPolicy, nodeFactory.d())
            x5_2.f(columnUpdater, columnLocals, nodeFactory.f())
            x5_2.c(columnUpdater, columnKeyHash, nodeFactory.c())
            x5_2.d(columnUpdater, nodeFactory.a())
            x5_2.f(columnUpdater, columnMaterialized, nodeFactory.e())
            val columnScope = i0_2.a

            val name = model.name
            // A null name still emits a text call, so the column always holds three lines.
            val title = name ?: ""
            val baseStyle = AppTypography.defaultTextStyle()
            val titleWeight = t4.c0_2.z.e()
            g7_2.j(
                title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t3_2.e(
                    baseStyle, r1_2.b.a(), 0L, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null
                ), composer, 0, 0, 131070
            )

            // model.point is passed as the single format argument of used_points_format.
            g7_2.j(
                k4.f_2.c(R.string.used_points_format, arrayOf<Any?>(model.point), composer, 0), null, 0L, null, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t3_2.e(
                    AppTypography.defaultTextStyle(), t1_2.d(4284572009L), c5.x_2.f(14), null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777212, null
                ), composer, 0, 0, 131070
            )

            // When formatDate returns null, an empty text is shown instead, so the date line is
            // still emitted.
            val dateText = DateTimeParser.formatDate(model.dateTimeStr)
            g7_2.j(
                dateText ?: "", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                t3_2.e(
                    AppTypography.defaultTextStyle(), AppColors.primary(), c5.x_2.f(14), null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777212, null
                ), composer, 0, 0, 131070
            )
            composer.u()
            composer.u()

            // Closes the trace opened at the start, and only when the same c0_2.j() check holds.
            if (c0_2.j()) {
                c0_2.m()
            }
        } else {
            composer.K()
        }
    }

    override fun render(composer: r_2, changed: Int) {
        var changed1 = changed
        val `$composer` = composer.h(45455889)
        // If the caller left bits 0x6 clear, they are filled from composer.V(this). For example,
        // changed 0 with V true gives 0x4, and with V false gives 0x2. Other bits pass through.
        if ((changed and 0x6) == 0) {
            changed1 = (if (`$composer`.V(this)) 0x4 else 0x2) or changed
        }
        // With changed1 of 2, the first argument is false and the card is not emitted on this
        // pass.
        if (`$composer`.o((changed1 and 0x3) != 2, changed1 and 1)) {
            if (c0_2.j()) {
                c0_2.n(
                    45455889,
                    changed1,
                    -1,
                    "com.dorrelix.android.ui.point.components.UsedPointItem.RenderContent (PointHistoryListItem.kt:107)"
                )
            }

            // The content lambda uses key 892445443, the same key renderUsedPointContent passes to
            // its trace call.
            n2.i0_2.b(
                s3_2.g(g3.m_2.a_5, 0.0f, 1, null),
                w1.g_2.c(i_2.h(8f)),
                f0_2.a.b(AppColors.cardBackground(), 0L, 0L, 0L, `$composer`, (f0_2.b shl 12) or 6, 14),
                null,
                // border
                i1.y_2.a(i_2.h(1f), AppColors.cardBorder()),
                z2.m_2.d(
                    892445443, true,
                    { scope: o1.h0_2, contentComposer: r_2, contentChanged: Int ->
                        renderUsedPointContent(scope, contentComposer, contentChanged)
                    },
                    `$composer`, 54
                ),
                `$composer`, 221190, 8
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
