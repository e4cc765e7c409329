/*
 * Describes one degree record of a student, as Gson fills it from the JSON keys in each
 * SerializedName annotation. Every field is a String with a plain getter and setter, so values are
 * kept as text exactly as received and callers must parse them. A missing key leaves the field
 * null.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class StudentDegree {

    @SerializedName("CodCarrera")
    private String codCarrera;

    @SerializedName("Carrera")
    private String carrera;

    @SerializedName("Unidad")
    private String unidad;

    @SerializedName("Plan")
    private String plan;

    /**
     * Progress is text here, although GeneralAcademicRecord holds its progress as a double, so
     * converting it needs a parse that can fail on non-numeric text.
     */
    @SerializedName("Avance")
    private String avance;

    @SerializedName("Estado")
    private String estado;

    public String getCodCarrera() {
        return codCarrera;
    }

    public void setCodCarrera(String codCarrera) {
        this.codCarrera = codCarrera;
    }

    public String getCarrera() {
        return carrera;
    }

    public void setCarrera(String carrera) {
        this.carrera = carrera;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getAvance() {
        return avance;
    }

    public void setAvance(String avance) {
        this.avance = avance;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    @Override
    public String toString() {
        return "StudentDegree{" +
                "codCarrera='" + codCarrera + '\'' +
                ", carrera='" + carrera + '\'' +
                ", unidad='" + unidad + '\'' +
                ", plan='" + plan + '\'' +
                ", avance='" + avance + '\'' +
                ", estado='" + estado + '\'' +
                '}';
    }
}
