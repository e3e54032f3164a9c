package app.res;

import com.dorrelix.android.DorreLixApplication;

// Members injector for the application.
public interface ApplicationInjector {
    void injectApplication(DorreLixApplication dorreLixApplication);
}
