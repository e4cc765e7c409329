package almevio.udb.edu.sv.udb_app_android.network;

public class NetworkGeneralSettings
{
    public static final String API_BASE_URL = "https://api.campus.example/services/ws/";
}
