/*
 * Declares an empty type; Gson would map no JSON keys onto it.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

public class Semester {

}
