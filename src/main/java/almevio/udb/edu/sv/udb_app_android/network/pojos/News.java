/*
 * Receives one news item from JSON and has getters only, so its values come only from Gson.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class News {

    /**
     * Kept as a string, which is the form MainActivity passes on to NewsDetail.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Descripcion")
    private String descripcion;

    /**
     * The start date is text and is never parsed.
     */
    @SerializedName("FechaInicio")
    private String fechaInicio;

    @SerializedName("Lugar")
    private String lugar;

    /**
     * A path given by the service.
     */
    @SerializedName("RutaArchivo")
    private String rutaArchivo;

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getLugar() {
        return lugar;
    }

    public String getRutaArchivo() {
        return rutaArchivo;
    }

    /**
     * Prints every field quoted, with a leading newline for lists.
     */
    @Override
    public String toString() {
        return "\nNews{" +
                "id='" + id + '\'' +
                ", titulo='" + titulo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", lugar='" + lugar + '\'' +
                ", rutaArchivo='" + rutaArchivo + '\'' +
                '}';
    }
}
