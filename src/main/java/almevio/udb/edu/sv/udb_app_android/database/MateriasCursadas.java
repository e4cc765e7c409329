/*
 * Stores one course of the academic record in DBFlow, with the degree code it belongs to. The
 * columns match DetailedAcademicRecord, with Codigo stored as cod_materia. Unlike Horarios, the
 * fields are private, so DBFlow reads and writes them through the getters and setters, whose names
 * must keep matching the fields. ErrorPathsTest shows these rows being listed when the service
 * fails.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One course of the academic record, stored with the degree code it was loaded for.
 */
@Table(database = AppDatabase.class)
public class MateriasCursadas extends BaseModel {

    /**
     * The course code alone is the key, so saving the same code again, even under another
     * cod_carrera, replaces the stored row.
     */
    @PrimaryKey
    private String cod_materia;
    /**
     * Holds the degree code the row was loaded for, so rows of different degrees can be told
     * apart.
     */
    @Column
    private String cod_carrera;
    @Column
    private String asignatura;
    @Column
    private String ciclo;
    /**
     * uv and matricula are numbers here, and nota is a double such as 8.2 or 5.1.
     */
    @Column
    private int uv;
    @Column
    private double nota;
    @Column
    private int matricula;
    /**
     * Kept as the text received, for example "Aprobada" or "Reprobada".
     */
    @Column
    private String resultado;
    /**
     * The year is text and is never parsed.
     */
    @Column
    private String anio;

    /**
     * These accessors are DBFlow's only way into the private columns; renaming one without
     * renaming its field breaks the mapping.
     */
    public String getCod_materia() {
        return cod_materia;
    }

    public void setCod_materia(String cod_materia) {
        this.cod_materia = cod_materia;
    }

    public String getCod_carrera() {
        return cod_carrera;
    }

    public void setCod_carrera(String cod_carrera) {
        this.cod_carrera = cod_carrera;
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
     * Numeric columns print without quotes and text columns with them.
     */
    @Override
    public String toString() {
        return "MateriasCursadas{" +
                "cod_materia='" + cod_materia + '\'' +
                ", cod_carrera='" + cod_carrera + '\'' +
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
