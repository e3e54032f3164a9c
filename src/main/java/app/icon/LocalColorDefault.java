/*
 * Singleton factory whose invoke returns the long from r1_2.b.f() passed through r1_2.h.
 */
package app.icon;

import kotlin.jvm.functions.Function0;

import n3.r1_2;

final class LocalColorDefault implements Function0 {

    public static final LocalColorDefault INSTANCE = new LocalColorDefault();

    public final long defaultColor() {
        return r1_2.b.f();
    }

    @Override
    public Object invoke() {
        return r1_2.h(defaultColor());
    }
}
