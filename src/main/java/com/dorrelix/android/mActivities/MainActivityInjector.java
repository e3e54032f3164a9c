/*
 * InjectableMainActivityBase casts its generated component to this to inject MainActivity.
 */
package com.dorrelix.android.mActivities;

public interface MainActivityInjector {
    void injectMain(MainActivity mainActivity);
}
