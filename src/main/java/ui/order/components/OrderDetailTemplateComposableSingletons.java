/*
 * Keeps a single toolbar lambda, built once when the class loads, and hands it out through
 * getOrderDetailTemplateLambda. When drawn, the lambda shows AppToolbar with the orderDetailTitle
 * text, the app background colour and r1_2.b.g() as content colour.
 */
package ui.order.components;

import app.res.ResourceIds;

import app.ui.components.AppToolbarKt;

import theme.AppColors;

import k4.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n3.r1_2;

import r2.c0_2;
import r2.r_2;

public final class OrderDetailTemplateComposableSingletons {
    public static final OrderDetailTemplateComposableSingletons INSTANCE = new OrderDetailTemplateComposableSingletons();

    /**
     * The id 1832833092 passed to z2.m_2.b matches the one given to c0_2.n in toolbarContent.
     */
    private static Function2 orderDetailTemplateLambda = z2.m_2.b(1832833092, false, new Function2() {
        @Override
        public final Object invoke(Object composerObj, Object changedObj) {
            return OrderDetailTemplateComposableSingletons.toolbarContent((r_2) composerObj, ((Integer) changedObj).intValue());
        }
    });

    private static final Unit toolbarContent(r_2 composer, int changed) {
        // Drawing is skipped via K when the low two bits of changed equal 2 and o returns false.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (c0_2.j()) {
                c0_2.n(1832833092, changed, -1, "com.example.app.ui.order.components.ComposableSingletons$OrderDetailTemplateKt.lambda$1832833092.<anonymous> (OrderDetailTemplate.kt:100)");
            }
            long backgroundColor = AppColors.getBackground();
            long contentColor = r1_2.b.g();
            AppToolbarKt.AppToolbar(null, true, f_2.b(ResourceIds.orderDetailTitle, composer, 0), null, backgroundColor, contentColor, null, null, composer, 221232, 201);
            if (c0_2.j()) {
                c0_2.m();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getOrderDetailTemplateLambda() {
        return orderDetailTemplateLambda;
    }
}
