package app.factory;

import bg.b_2;

import bg.d_2;

public final class OtherServiceFactory implements b_2<Service> {

    /**
     * Created on the first getInstance call, because class initialization runs once.
     */
    private abstract static class InstanceHolder {
        private static final OtherServiceFactory INSTANCE = new OtherServiceFactory();
    }

    public static OtherServiceFactory getInstance() {
        return OtherServiceFactory.InstanceHolder.INSTANCE;
    }

    public static Service provide() {
        return d_2.d(ServiceModule.provideOtherService());
    }

    @Override
    public Service get() {
        // Every get() calls provide() again, and the Service comes from provideOtherService.
        return provide();
    }
}
