/*
 * Creates two k3_2 values once, at class load, each through n0.h with a factory for its default,
 * and exposes them through getters.
 */
package app.icon;

import p4.t3_2;

import r2.k3_2;
import r2.n0;

public abstract class LocalsKt {

    private static final k3_2 localTextStyle;
    private static final k3_2 localDensity;

    static {
        // Despite its name, this one takes its default from LocalColorDefault.
        localDensity = n0.h(null, LocalColorDefault.INSTANCE, 1, null);
        localTextStyle = n0.h(null, () -> defaultTextStyle(), 1, null);
    }

    private static final t3_2 defaultTextStyle() {
        return t3_2.d.a();
    }

    public static final k3_2 getLocalDensity() {
        return localDensity;
    }

    public static final k3_2 getLocalTextStyle() {
        return localTextStyle;
    }
}
