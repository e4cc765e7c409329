/*
 * Callback contract reporting a clicked item by its position and string id.
 */
package almevio.udb.edu.sv.udb_app_android.utils;

public interface NewsInteractionListener {
        void onItemClickListener(int position, String id);
}
