/*
 * Stores one schedule class as a DBFlow row so the schedule page can show it without a network.
 * The columns are the same ten text fields as StudentSchedule, keyed by codigo. BaseModel supplies
 * save and delete. The getters and setters are how rows are filled from a StudentSchedule answer
 * and read back into rows on the screen. ErrorPathsTest expects only the latest schedule answer to
 * remain stored.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One class of the schedule, cached for offline use. Horarios_Table reads and writes these fields
 * directly, so they stay package-visible.
 */
@Table(database = AppDatabase.class)
public class Horarios extends BaseModel {

    /**
     * codigo is the key, so saving a second Horarios with the same codigo replaces the stored row
     * rather than adding one.
     */
    @PrimaryKey
    String codigo;
    @Column
    String asignatura;
    @Column
    String grupo;
    /**
     * The day and both hours are kept as the text received, with no time parsing.
     */
    @Column
    String dia;
    @Column
    String horaInicio;
    @Column
    String horaFin;
    @Column
    String aula;
    /**
     * uv and matricula are text here, as in StudentSchedule, while MateriasCursadas stores them as
     * int.
     */
    @Column
    String uv;
    @Column
    String matricula;
    @Column
    String docente;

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

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public String getAula() {
        return aula;
    }

    public void setAula(String aula) {
        this.aula = aula;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public String getDocente() {
        return docente;
    }

    public void setDocente(String docente) {
        this.docente = docente;
    }

    /**
     * Every value is printed inside quotes, so an unset column shows as 'null'.
     */
    @Override
    public String toString() {
        return "Horarios{" +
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
