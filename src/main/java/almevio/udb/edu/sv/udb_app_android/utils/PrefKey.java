/*
 * String constants naming a shared-preferences file and the entry keys read or written through it,
 * plus a key for an event id carried with notifications.
 */
package almevio.udb.edu.sv.udb_app_android.utils;

public class PrefKey {

    /**
     * The preferences file name itself, not an entry inside it.
     */
    public static final String SHARED_PREF_NAME = "udbApp";
    public static final String KEY_FETCH_FROM_PREF = "localPref";
    public static final String KEY_ACCESS_TOKEN = "token";
    /**
     * Key strings stay fixed, because renaming one orphans values already saved under the old key.
     */
    public static final String KEY_CREDENTIAL = "key_ID";
    public static final String KEY_DEGREE_CODE = "degreeCode";
    public static final String KEY_DEGREE_NAME = "degreeName";
    public static final String KEY_LOGGED_IN = "loggedin";
    public static final String KEY_STUDENT_NAMES = "names";
    public static final String KEY_STUDENT_SURNAMES = "surnames";
    public static final String KEY_STUDENT_PHOTO_PATH = "photoPath";

    //---------------------Evento ID----------------//
    public static final String NOTIFICATION_DATA_KEY = "idEvento";

}
