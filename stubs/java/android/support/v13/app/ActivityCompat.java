// Stand-in for support-v13 (not served here): its ActivityCompat adds nothing the app uses to the
// support-v4 one (requestPermissions and the rest are inherited).
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
