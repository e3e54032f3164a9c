/*
 * Reports Android SDK extension levels, returning 0 on platform versions where each method skips
 * the SdkExtensions query. The nested holder classes keep each SdkExtensions call in its own
 * class, and that class is reached only after the outer method's version check passes.
 */
package app.lanvomex;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionVersions {

    public static final SdkExtensionVersions instance = new SdkExtensionVersions();

    private SdkExtensionVersions() {
    }

    public final int getSdkExtensionVersion() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 31 and 32 query extension 31; every other level, older or newer, returns
        // 0.
        if (sdkInt != 31 && sdkInt != 32) {
            return 0;
        }
        return Sdk31Extension.instance.getExtensionVersion();
    }

    public final int getAdServicesVersion() {
        // Below API 33 the value is reported as 0 rather than queried.
        if (Build.VERSION.SDK_INT < 33) {
            return 0;
        }
        return AdServicesExtension.instance.getExtensionVersion();
    }

    private static final class Sdk31Extension {
        public static final Sdk31Extension instance = new Sdk31Extension();

        private Sdk31Extension() {
        }

        public final int getExtensionVersion() {
            return SdkExtensions.getExtensionVersion(31);
        }
    }

    private static final class AdServicesExtension {
        public static final AdServicesExtension instance = new AdServicesExtension();

        private AdServicesExtension() {
        }

        public final int getExtensionVersion() {
            return SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
