/*
 * Callback contract through which a fragment reports an event as two strings.
 */
package almevio.udb.edu.sv.udb_app_android.utils;

public interface FragmentInteractionListener {
    void onFragmentInteractionListener(String from, String type);
}
