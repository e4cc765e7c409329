/*
 * Reports whether the device has a connected active network; in ErrorPathsTest, clearing the
 * active network makes it return false.
 */
package almevio.udb.edu.sv.udb_app_android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

    /*Método que verifica conectividad
     *Se le pasa como parametro el contexto de la activity actual*/
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; all three checks must hold
        // to count as online.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
    }
}
