/*
 * Declares injectService, the same signature ServiceCImpl uses to set up
 * MyFirebaseMessagingService.
 */
package app.res;

import com.dorrelix.android.MyFirebaseMessagingService;

// Members injector for MyFirebaseMessagingService.
public interface MessagingInjector {
    void injectService(MyFirebaseMessagingService service);
}
