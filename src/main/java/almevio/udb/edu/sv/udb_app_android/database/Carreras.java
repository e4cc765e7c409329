/*
 * Holds one row of the Carreras table per codigo as a DBFlow model. Carreras_Table in this package
 * maps each annotated field to a column of the same name and reads and writes the fields directly.
 * BaseModel lets an instance save, update or delete itself through that adapter. Every field
 * except codigo is package-private, so code in other packages goes through the getters and
 * setters.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class Carreras extends BaseModel{

    /**
     * The only primary key: saving two instances with the same codigo targets one row, and update
     * and delete statements match on this value.
     */
    @PrimaryKey
    public String codigo;

    /**
     * Fields left unset keep Java defaults, so a new instance saved as is stores 0 in each number
     * column and NULL in each text column.
     */
    @Column
    String nombre;
    @Column
    double cum;
    @Column
    double promedio;
    @Column
    double uv_ganadas;
    @Column
    double maximas_uv;
    @Column
    int aprobadas;
    @Column
    int reprobadas;
    @Column
    int retiradas;
    @Column
    int equivalencias;
    @Column
    double porcentaje_carrera;
    @Column
    String segundo_idioma;
    @Column
    String becado;
    @Column
    String horas;

    public String getBecado() {
        return becado;
    }

    public void setBecado(String becado) {
        this.becado = becado;
    }

    public String getHoras() {
        return horas;
    }

    public void setHoras(String horas) {
        this.horas = horas;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public double getCum() {
        return cum;
    }

    public void setCum(double cum) {
        this.cum = cum;
    }

    public double getPromedio() {
        return promedio;
    }

    public void setPromedio(double promedio) {
        this.promedio = promedio;
    }

    public double getUv_ganadas() {
        return uv_ganadas;
    }

    public void setUv_ganadas(double uv_ganadas) {
        this.uv_ganadas = uv_ganadas;
    }

    public double getMaximas_uv() {
        return maximas_uv;
    }

    public void setMaximas_uv(double maximas_uv) {
        this.maximas_uv = maximas_uv;
    }

    public int getReprobadas() {
        return reprobadas;
    }

    public void setReprobadas(int reprobadas) {
        this.reprobadas = reprobadas;
    }

    public int getRetiradas() {
        return retiradas;
    }

    public void setRetiradas(int retiradas) {
        this.retiradas = retiradas;
    }

    public int getEquivalencias() {
        return equivalencias;
    }

    public void setEquivalencias(int equivalencias) {
        this.equivalencias = equivalencias;
    }

    public double getPorcentaje_carrera() {
        return porcentaje_carrera;
    }

    public void setPorcentaje_carrera(double porcentaje_carrera) {
        this.porcentaje_carrera = porcentaje_carrera;
    }

    public String getSegundo_idioma() {
        return segundo_idioma;
    }

    public void setSegundo_idioma(String segundo_idioma) {
        this.segundo_idioma = segundo_idioma;
    }

    public int getAprobadas() {
        return aprobadas;
    }

    public void setAprobadas(int aprobadas) {
        this.aprobadas = aprobadas;
    }
}
