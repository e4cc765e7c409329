/*
 * Receives one class of the student's schedule from JSON; every value, numbers included, is a
 * String, for example "Uv":"4". The fields line up with the Horarios columns, so a class can be
 * stored and shown later without a network. Gson builds instances without calling the constructor,
 * because there is no no-argument constructor. The all-argument constructor lets a schedule entry
 * be built from values outside a JSON answer.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class StudentSchedule {

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Asignatura")
    private String asignatura;

    @SerializedName("Grupo")
    private String grupo;

    @SerializedName("Dia")
    private String dia;

    @SerializedName("HoraInicio")
    private String horaInicio;

    @SerializedName("HoraFin")
    private String horaFin;

    @SerializedName("Aula")
    private String aula;

    /**
     * A string, since the service sends it quoted, as in "Uv":"4".
     */
    @SerializedName("Uv")
    private String uv;

    @SerializedName("Matricula")
    private String matricula;

    /**
     * The teacher's name, as text.
     */
    @SerializedName("Docente")
    private String docente;

    /**
     * All ten parameters are Strings, so arguments passed in the wrong order still compile and
     * silently swap fields; keep the order codigo, asignatura, grupo, dia, horaInicio, horaFin,
     * aula, uv, matricula, docente.
     */
    public StudentSchedule(String codigo, String asignatura, String grupo, String dia, String horaInicio, String horaFin, String aula, String uv, String matricula, String docente) {
        this.codigo = codigo;
        this.asignatura = asignatura;
        this.grupo = grupo;
        this.dia = dia;
        this.horaInicio = horaInicio;
        this.horaFin = horaFin;
        this.aula = aula;
        this.uv = uv;
        this.matricula = matricula;
        this.docente = docente;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getAsignatura() {
        return asignatura;
    }

    public String getGrupo() {
        return grupo;
    }

    public String getDia() {
        return dia;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public String getAula() {
        return aula;
    }

    public String getUv() {
        return uv;
    }

    public String getMatricula() {
        return matricula;
    }

    public String getDocente() {
        return docente;
    }

    /**
     * Every value prints inside quotes, after a leading newline.
     */
    @Override
    public String toString() {
        return "\nStudentSchedule{" +
                "codigo='" + codigo + '\'' +
                ", asignatura='" + asignatura + '\'' +
                ", grupo='" + grupo + '\'' +
                ", dia='" + dia + '\'' +
                ", horaInicio='" + horaInicio + '\'' +
                ", horaFin='" + horaFin + '\'' +
                ", aula='" + aula + '\'' +
                ", uv='" + uv + '\'' +
                ", matricula='" + matricula + '\'' +
                ", docente='" + docente + '\'' +
                '}';
    }
}
