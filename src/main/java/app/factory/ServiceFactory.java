/*
 * Dagger factory handing out the Service from ServiceModule.provideService and rejecting a null
 * result. Both get and provide go through the same call, and getInstance returns one lazily
 * created shared factory.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<Service> {

    private abstract static class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return ServiceFactory.InstanceHolder.INSTANCE;
    }

    public static Service provide() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideService());
    }

    @Override
    public Service get() {
        return provide();
    }
}
