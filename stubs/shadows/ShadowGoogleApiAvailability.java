// Stands in for the Play services check of com.google.android.gms.common.GoogleApiAvailability
// (play-services-base, served as a dependency of play-services-maps, so it cannot be replaced by a
// class of the same name). The real check looks for the Google-signed Play services package, which
// the host lacks; the host plays a device with Play services, so under Robolectric this shadow
// answers SUCCESS. src/test/resources/robolectric.properties names it in "shadows".
package shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
