/*
 * Receives one curriculum course from JSON. Gson fills the fields by the capitalized keys in
 * @SerializedName, for example {"Nivel":1,"CodAsignatura":"MAT101","Nombre":"Matemática
 * I","UV":4}. A key that is missing leaves its number at 0 or its text at null. The setters allow
 * the values to be changed after parsing.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * One course of the curriculum. Estado is P, I, D or A, as PensumAdapter colours it.
 */
public class AcademicCurricula {

    /**
     * An int, so a missing "Nivel" reads as 0 rather than null.
     */
    @SerializedName("Nivel")
    private int nivel;

    @SerializedName("CodAsignatura")
    private String codAsignatura;

    @SerializedName("Nombre")
    private String nombre;

    @SerializedName("Estado")
    private String estado;

    /**
     * Gson matches keys by exact case, so this needs "UV" in capitals, while
     * DetailedAcademicRecord and StudentSchedule read "Uv".
     */
    @SerializedName("UV")
    private int UV;

    /**
     * A single string, stored as Pensum.requisitos.
     */
    @SerializedName("Requisito")
    private String requisito;

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public String getCodAsignatura() {
        return codAsignatura;
    }

    public void setCodAsignatura(String codAsignatura) {
        this.codAsignatura = codAsignatura;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public int getUV() {
        return UV;
    }

    public void setUV(int UV) {
        this.UV = UV;
    }

    public String getRequisito() {
        return requisito;
    }

    public void setRequisito(String requisito) {
        this.requisito = requisito;
    }

    @Override
    public String toString() {
        // The leading newline puts each item on its own line when a whole list is printed.
        return "\nAcademicCurricula{" +
                "nivel=" + nivel +
                ", codAsignatura='" + codAsignatura + '\'' +
                ", nombre='" + nombre + '\'' +
                ", estado='" + estado + '\'' +
                ", UV=" + UV +
                ", requisito='" + requisito + '\'' +
                '}';
    }
}
