/*
 * Holds one graded component of a subject, read-only, as Gson fills it from the JSON keys named in
 * each SerializedName annotation.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos.competencia;

import com.google.gson.annotations.SerializedName;

public class CurrentGradesComp {

    @SerializedName("Nombre")
    private String nombre;

    /**
     * Porcentaje, nota and notaGlobal are boxed Doubles, so any of them can be null when absent,
     * and arithmetic that unboxes them needs a null check first.
     */
    @SerializedName("Porcentaje")
    private Double porcentaje;

    @SerializedName("Nota")
    private Double nota;

    @SerializedName("NotaGlobal")
    private Double notaGlobal;

    public String getNombre() {
        return nombre;
    }

    public Double getPorcentaje() {
        return porcentaje;
    }

    public Double getNota() {
        return nota;
    }

    public Double getNotaGlobal() {
        return notaGlobal;
    }

    @Override
    public String toString(){
        return "\nCurrentGradesComp{" +
                "nombre='" + nombre + '\'' +
                ", porcentaje=" + porcentaje +
                ", nota=" + nota +
                ", notaGlobal=" + notaGlobal +
                '}';
    }
}
