/*
 * Receives one course of the academic record from JSON through the keys in @SerializedName. Its
 * fields match MateriasCursadas one for one, with Codigo becoming cod_materia, so a row can be
 * stored for use when the service fails. Numbers arrive typed: an int for Uv and Matricula and a
 * double for Nota. Missing keys leave 0 or null. The setters allow values to be changed after
 * parsing.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class DetailedAcademicRecord {

    /**
     * The course code, such as MAT101; it becomes the stored row's key.
     */
    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Asignatura")
    private String asignatura;

    @SerializedName("Ciclo")
    private String ciclo;

    /**
     * The key is "Uv" in mixed case; Gson matches key case exactly.
     */
    @SerializedName("Uv")
    private int uv;

    /**
     * A double, so a value such as 8.2 keeps its decimal; a missing Nota reads 0.0.
     */
    @SerializedName("Nota")
    private double nota;

    @SerializedName("Matricula")
    private int matricula;

    /**
     * Text such as "Aprobada" or "Reprobada", passed through unchanged.
     */
    @SerializedName("Resultado")
    private String resultado;

    /**
     * The year is kept as text.
     */
    @SerializedName("Anio")
    private String anio;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public void setAsignatura(String asignatura) {
        this.asignatura = asignatura;
    }

    public String getCiclo() {
        return ciclo;
    }

    public void setCiclo(String ciclo) {
        this.ciclo = ciclo;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public double getNota() {
        return nota;
    }

    public void setNota(double nota) {
        this.nota = nota;
    }

    public int getMatricula() {
        return matricula;
    }

    public void setMatricula(int matricula) {
        this.matricula = matricula;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public String getAnio() {
        return anio;
    }

    public void setAnio(String anio) {
        this.anio = anio;
    }

    /**
     * Numbers print unquoted and text quoted, after a leading newline.
     */
    @Override
    public String toString() {
        return "\nDetailedAcademicRecord{" +
                "codigo='" + codigo + '\'' +
                ", asignatura='" + asignatura + '\'' +
                ", ciclo='" + ciclo + '\'' +
                ", uv=" + uv +
                ", nota=" + nota +
                ", matricula=" + matricula +
                ", resultado='" + resultado + '\'' +
                ", anio='" + anio + '\'' +
                '}';
    }
}
