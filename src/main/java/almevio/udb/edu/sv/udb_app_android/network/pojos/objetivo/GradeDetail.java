/*
 * Receives one graded activity of a period from JSON. The numbers are boxed Doubles, so a missing
 * Porcentaje or Nota reads as null rather than 0. For example,
 * {"Nombre":"Proyecto","Porcentaje":50,"Nota":5.0} gives 50.0 and 5.0.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo;

import com.google.gson.annotations.SerializedName;

/**
 * One graded activity of a period (GradeObject's DetalleNota).
 */
public class GradeDetail {

    @SerializedName("Nombre")
    private String nombre;

    @SerializedName("Porcentaje")
    private Double porcentaje;

    @SerializedName("Nota")
    private Double nota;

    public String getNombre() {
        return nombre;
    }

    /**
     * null when the key is absent; unboxing it without a check throws.
     */
    public Double getPorcentaje() {
        return porcentaje;
    }

    public Double getNota() {
        return nota;
    }

    @Override
    public String toString() {
        return "\nGradeDetail{" +
                "nombre='" + nombre + '\'' +
                ", porcentaje=" + porcentaje +
                ", nota=" + nota +
                '}';
    }
}
