/*
 * Keeps one composable lambda in a static field, built once and handed out by the getter. When
 * run, it emits one row holding the rewardHistoryIcon image and the rewardHistoryLabel text. Both
 * are drawn in AppColors.rewardHistoryTint(), so icon and label always share one color. The body
 * either builds that row between the G call and its matching u, or calls K when the change check
 * fails.
 */
package ui.point.components;

import c5.x_2;

import d4.p0_2;

import f4.g_2;

import g3.e_2;
import g3.k_2;

import k4.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n2.g7_2;
import n2.m1_2;

import o1.i_2;
import o1.m3_2;
import o1.q3_2;
import o1.s3_2;
import o1.v3_2;

import p4.t3_2;

import r2.o0_2;
import r2.x5_2;

import r3.d_2;

import app.res.DrawableIds;
import app.res.ResourceIds;

import theme.AppColors;
import theme.AppTypography;

public final class RewardHistoryListItemSingletons {
    public static final RewardHistoryListItemSingletons INSTANCE = new RewardHistoryListItemSingletons();
    /**
     * The key 886524717 given to z2.m_2.b matches the number passed to c0_2.n inside
     * composeContent.
     */
    private static Function2 lambda$886524717 = z2.m_2.b(886524717, false,
            (Function2) (composer, changed) -> composeContent((r2.r_2) composer, (int) changed));

    private static final Unit composeContent(r2.r_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed are exactly 2, for
        // example changed 2 or 6, and then only K runs.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (r2.c0_2.j()) {
                r2.c0_2.n(886524717, changed, -1,
                        "com.example.app.ui.point.components.ComposableSingletons$RewardHistoryListItemKt.lambda$886524717.<anonymous> (RewardHistoryListItem.kt:130)");
            }
            // Row with an icon and a label
            g3.m_2.a_2 modifierCompanion = g3.m_2.a_5;
            g3.m_2 modifier = s3_2.g(modifierCompanion, 0.0F, 1, null);
            p0_2 rowPolicy = m3_2.b(i_2.a.f(), e_2.a.l(), composer, 6);
            // From the key hash through the five updater calls the steps keep a fixed order, with
            // G before J or r. The u after the label pairs with this G.
            int keyHash = Long.hashCode(r2.m_2.b(composer, 0));
            o0_2 localMap = composer.q();
            g3.m_2 materialized = k_2.e(composer, modifier);
            g_2.a_2 nodeFactory = g_2.l;
            Function0 constructor = nodeFactory.b();
            if (composer.j() == null) {
                r2.m_2.d();
            }
            composer.G();
            if (composer.f()) {
                composer.J(constructor);
            } else {
                composer.r();
            }
            r2.r_2 updater = x5_2.b(composer);
            x5_2.f(updater, rowPolicy, nodeFactory.d());
            x5_2.f(updater, localMap, nodeFactory.f());
            x5_2.c(updater, keyHash, nodeFactory.c());
            x5_2.d(updater, nodeFactory.a());
            x5_2.f(updater, materialized, nodeFactory.e());
            q3_2 rowScope = q3_2.a;
            d_2 icon = k4.c_2.c(DrawableIds.rewardHistoryIcon, composer, 0);
            // iconSize 24 is passed to both s3_2.r and s3_2.h, so the icon's two size values stay
            // equal.
            float iconSize = 24;
            m1_2.c(icon, null, s3_2.h(s3_2.r(modifierCompanion, c5.i_2.h(iconSize)), c5.i_2.h(iconSize)),
                    AppColors.rewardHistoryTint(), composer, d_2.E | 0xdb0, 0);
            v3_2.a(s3_2.r(modifierCompanion, c5.i_2.h(8)), composer, 6);
            // The label is drawn at size 15 on top of AppTypography.historyTextStyle(), with the
            // same tint as the icon.
            g7_2.j(f_2.b(ResourceIds.rewardHistoryLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null,
                    t3_2.e(AppTypography.historyTextStyle(), AppColors.rewardHistoryTint(), x_2.f(15), null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777212, null), composer, 0, 0, 131070);
            composer.u();
            if (r2.c0_2.j()) {
                r2.c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$886524717$feature_point_release() {
        return lambda$886524717;
    }
}
