/*
 * Holds one grade entry within a subject: the grade, two period values and a list of grade
 * details, each read from the JSON key in its SerializedName annotation. Nota is a String, so
 * callers must parse a numeric grade and handle text the parse rejects.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills these fields directly, so accessor names such as setnPeriodo do not affect
 * parsing.
 */
public class GradeObject {

    @SerializedName("Nota")
    private String nota;

    @SerializedName("nPeriodo")
    private String nPeriodo;

    @SerializedName("Periodo")
    private String periodo;

    /**
     * Gson builds this List from a JSON array of objects. An absent key leaves null rather than an
     * empty list, and the setter stores the caller's list itself, so later edits to that list show
     * here.
     */
    @SerializedName("DetalleNota")
    private List<GradeDetail> detalleNota;

    public String getnPeriodo() {
        return nPeriodo;
    }

    public void setnPeriodo(String nPeriodo) {
        this.nPeriodo = nPeriodo;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getNota() {
        return nota;
    }

    public void setNota(String nota) {
        this.nota = nota;
    }

    public List<GradeDetail> getDetalleNota() {
        return detalleNota;
    }

    public void setDetalleNota(List<GradeDetail> detalleNota) {
        this.detalleNota = detalleNota;
    }

    @Override
    public String toString() {
        return "\nGradeObject{" +
                "nota='" + nota + '\'' +
                ", \nnPeriodo=" + nPeriodo +
                ", \nperiodo=" + periodo +
                ", \ndetalleNota=" + detalleNota +
                '}';
    }
}
