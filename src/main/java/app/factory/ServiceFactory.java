package app.factory;

import bg.b_2;

import bg.d_2;

public final class ServiceFactory implements b_2<Service> {

    /**
     * Created on the first getInstance call, because class initialization runs once.
     */
    private abstract static class InstanceHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return ServiceFactory.InstanceHolder.INSTANCE;
    }

    public static Service provide() {
        return d_2.d(ServiceModule.provideService());
    }

    @Override
    public Service get() {
        // Every get() calls provide() again, and the factory holds no Service itself.
        return provide();
    }
}
