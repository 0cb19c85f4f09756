// Stand-in for the utility library's network helper (scrambled name c.b.a.d.x): h() tells whether
// the device has a connected network, from the framework's ConnectivityManager.
package c.b.a.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class x {
    private x() {
    }

    @SuppressWarnings("deprecation")
    public static boolean h() {
        ConnectivityManager manager =
                (ConnectivityManager) p0.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
