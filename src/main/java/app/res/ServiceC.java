package app.res;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

// Service component; FirebaseComponentService casts it to MessagingInjector.
public abstract class ServiceC implements ServiceComponent, GeneratedComponent, MessagingInjector {}
