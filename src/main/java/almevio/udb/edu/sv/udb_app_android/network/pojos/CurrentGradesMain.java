/*
 * Holds one subject row of a grades response. Gson fills it by reflection, matching each field to
 * the JSON key in its SerializedName annotation. There are no setters, so callers only read it,
 * and keys missing from the JSON leave object fields null and matricula at 0.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class CurrentGradesMain {

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Asignatura")
    private String asignatura;

    /**
     * A boxed Double, so a grade absent from the response stays null instead of reading as 0.0;
     * unboxing it without a check throws.
     */
    @SerializedName("NotaFinal")
    private Double notaFinal;

    @SerializedName("Resultado")
    private String resultado;

    @SerializedName("Matricula")
    private int matricula;

    @SerializedName("Modelo")
    private String modelo;

    public String getCodigo() {
        return codigo;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public Double getNotaFinal() {
        return notaFinal;
    }

    public String getResultado() {
        return resultado;
    }

    public int getMatricula() {
        return matricula;
    }

    public String getModelo() {
        return modelo;
    }

    /**
     * The leading newline puts each row of a printed List on its own line, since List.toString
     * only adds ", " between elements.
     */
    @Override
    public String toString(){
        return "\nCurrentGradesMain{" +
                "codigo='" + codigo + '\'' +
                ", asignatura='" + asignatura + '\'' +
                ", notaFinal=" + notaFinal +
                ", resultado='" + resultado + '\'' +
                ", matricula=" + matricula +
                ", modelo='" + modelo + '\'' +
                '}';
    }
}
