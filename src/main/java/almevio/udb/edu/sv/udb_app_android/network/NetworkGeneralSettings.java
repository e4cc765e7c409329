/*
 * Holds the base URL that every Retrofit builder uses; it must end with a slash, because Retrofit
 * rejects base URLs without one and appends the interface's relative paths.
 */
package almevio.udb.edu.sv.udb_app_android.network;

public class NetworkGeneralSettings
{
    // The system property api.base.url points the app at another server, such as a stand-in on
    // this machine.
    public static final String API_BASE_URL = System.getProperty ( "api.base.url", "https://api.campus.example/services/ws/" );
}
