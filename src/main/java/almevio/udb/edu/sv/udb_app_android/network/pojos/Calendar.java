/*
 * Receives one academic-calendar activity from JSON, and has only getters, so Gson is its only
 * writer. It shares its simple name with java.util.Calendar, which ErrorPathsTest imports, so a
 * file that needs both must qualify one.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One activity of the academic calendar. Ciclo is 1, 2 or 3.
 */
public class Calendar {

    @SerializedName("Nombre")
    private String nombre;

    @SerializedName("Ciclo")
    private String ciclo;

    /**
     * The date is kept as the text received.
     */
    @SerializedName("Fecha")
    private String fecha;

    public String getNombre() {
        return nombre;
    }

    public String getCiclo() {
        return ciclo;
    }

    public String getFecha() {
        return fecha;
    }

    @Override
    public String toString() {
        return "\nCalendar{" +
                "nombre='" + nombre + '\'' +
                ", ciclo='" + ciclo + '\'' +
                ", fecha='" + fecha + '\'' +
                '}';
    }
}
