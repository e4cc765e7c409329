/*
 * Stores one curriculum course in DBFlow for the degree in codCarrera, so the pensum page can be
 * shown when the service fails. The fields copy AcademicCurricula's, with requisito stored as
 * requisitos. They are private, so the table goes through the getters and setters. ErrorPathsTest
 * reads the stored keys to check how rows are numbered across reloads.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One course of the curriculum, stored with the degree code it was loaded for. cod is assigned by
 * SQLite on insert.
 */
@Table(database = AppDatabase.class)
public class Pensum extends BaseModel {

    /**
     * cod is not a course code. A first load of four courses gets keys 1 to 4, and the next load's
     * first row gets 5, with four rows still stored, as ErrorPathsTest checks.
     */
    @PrimaryKey
    private int cod;
    /**
     * The level is an int, shown as "1" for the first row in ErrorPathsTest.
     */
    @Column
    private int nivel;
    @Column
    private String codAsignatura;
    @Column
    private String nombre;
    @Column
    private String estado;
    @Column
    private int uv;
    /**
     * Receives AcademicCurricula's requisito; note the plural name here.
     */
    @Column
    private String requisitos;
    /**
     * The degree code the course was loaded for.
     */
    @Column
    private String codCarrera;

    /**
     * Reads 0 until SQLite has assigned the key on insert.
     */
    public int getCod() {
        return cod;
    }

    public void setCod(int cod) {
        this.cod = cod;
    }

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

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public String getRequisitos() {
        return requisitos;
    }

    public void setRequisitos(String requisitos) {
        this.requisitos = requisitos;
    }

    public String getCodCarrera() {
        return codCarrera;
    }

    public void setCodCarrera(String codCarrera) {
        this.codCarrera = codCarrera;
    }

    /**
     * cod, nivel and uv print unquoted; the text columns print quoted.
     */
    @Override
    public String toString() {
        return "Pensum{" +
                "cod=" + cod +
                ", nivel=" + nivel +
                ", codAsignatura='" + codAsignatura + '\'' +
                ", nombre='" + nombre + '\'' +
                ", estado='" + estado + '\'' +
                ", uv=" + uv +
                ", requisitos='" + requisitos + '\'' +
                ", codCarrera='" + codCarrera + '\'' +
                '}';
    }
}
