/*
 * Dagger factory whose get and provide both return the Service from
 * ServiceModule.provideOtherService, throwing if that returns null. The holder class creates the
 * one shared factory on the first getInstance call.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherServiceFactory implements Factory<Service> {

    private abstract static class InstanceHolder {
        private static final OtherServiceFactory INSTANCE = new OtherServiceFactory();
    }

    public static OtherServiceFactory getInstance() {
        return OtherServiceFactory.InstanceHolder.INSTANCE;
    }

    public static Service provide() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideOtherService());
    }

    @Override
    public Service get() {
        return provide();
    }
}
