/*
 * Carries one student's summary academic record as parsed by Gson, which writes each field
 * straight from the JSON key named in its SerializedName annotation without calling the setters.
 * Counts, averages and flags are primitives, so a key absent from the response reads as 0, 0.0 or
 * false and cannot be told apart from a real zero or false. Textual items, years and dates
 * included, stay as the server's strings, and nothing here parses, validates or relates one value
 * to another.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class GeneralAcademicRecord {

    /**
     * The four course counters are stored as sent; nothing in this class sums them or checks them
     * against uvGanadas.
     */
    @SerializedName("Aprobadas")
    private int aprobadas;

    @SerializedName("Reprobadas")
    private int reprobadas;

    @SerializedName("Retiradas")
    private int retiradas;

    @SerializedName("Equivalencias")
    private int equivalencias;

    /**
     * Progress, average and cum are doubles with no range check, so whatever scale the server uses
     * passes through unchanged.
     */
    @SerializedName("AvanceCarrera")
    private double avanceCarrera;

    @SerializedName("NotaPromedio")
    private double notaPromedio;

    @SerializedName("Cum")
    private double cum;

    /**
     * No check ties uvGanadas to maximoUv: a value of 40 against a maximum of 32 would be stored
     * as given.
     */
    @SerializedName("UvGanadas")
    private int uvGanadas;

    @SerializedName("MaximoUv")
    private int maximoUv;

    /**
     * These four are raw strings rather than booleans or numbers, so callers must interpret the
     * server's text themselves, and a missing key leaves them null.
     */
    @SerializedName("HorasSociales")
    private String horasSociales;

    @SerializedName("Becado")
    private String becado;

    @SerializedName("SegundoIdioma")
    private String segundoIdioma;

    @SerializedName("PruebaIdioma")
    private String pruebaIdioma;

    /**
     * A JSON true or false maps directly, and an absent key leaves false, the same as an explicit
     * false.
     */
    @SerializedName("Egresado")
    private boolean egresado;

    @SerializedName("Graduado")
    private boolean graduado;

    /**
     * Cycle, year and date values stay strings with no date parsing, so callers formatting them
     * must handle null and whatever date format the server sends.
     */
    @SerializedName("CicloEgreso")
    private String cicloEgreso;

    @SerializedName("AnioEgreso")
    private String anioEgreso;

    @SerializedName("FechaEgreso")
    private String fechaEgreso;

    /**
     * The graduation values are not checked against graduado, so they can be set while graduado is
     * false or null while it is true.
     */
    @SerializedName("CicloGraduacion")
    private String cicloGraduacion;

    @SerializedName("AnioGraduacion")
    private String anioGraduacion;

    @SerializedName("FechaGraduacion")
    private String fechaGraduacion;

    /**
     * Getters and setters are plain field access with no validation. The setters let code adjust
     * or build a record outside Gson, but because Gson bypasses them, logic added to a setter
     * would not run during parsing.
     */
    public int getAprobadas() {
        return aprobadas;
    }

    public void setAprobadas(int aprobadas) {
        this.aprobadas = aprobadas;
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

    public double getAvanceCarrera() {
        return avanceCarrera;
    }

    public void setAvanceCarrera(double avanceCarrera) {
        this.avanceCarrera = avanceCarrera;
    }

    public double getNotaPromedio() {
        return notaPromedio;
    }

    public void setNotaPromedio(double notaPromedio) {
        this.notaPromedio = notaPromedio;
    }

    public double getCum() {
        return cum;
    }

    public void setCum(double cum) {
        this.cum = cum;
    }

    public int getUvGanadas() {
        return uvGanadas;
    }

    public void setUvGanadas(int uvGanadas) {
        this.uvGanadas = uvGanadas;
    }

    public int getMaximoUv() {
        return maximoUv;
    }

    public void setMaximoUv(int maximoUv) {
        this.maximoUv = maximoUv;
    }

    public String getHorasSociales() {
        return horasSociales;
    }

    public void setHorasSociales(String horasSociales) {
        this.horasSociales = horasSociales;
    }

    public String getBecado() {
        return becado;
    }

    public void setBecado(String becado) {
        this.becado = becado;
    }

    public String getSegundoIdioma() {
        return segundoIdioma;
    }

    public void setSegundoIdioma(String segundoIdioma) {
        this.segundoIdioma = segundoIdioma;
    }

    public String getPruebaIdioma() {
        return pruebaIdioma;
    }

    public void setPruebaIdioma(String pruebaIdioma) {
        this.pruebaIdioma = pruebaIdioma;
    }

    public boolean isEgresado() {
        return egresado;
    }

    public void setEgresado(boolean egresado) {
        this.egresado = egresado;
    }

    public boolean isGraduado() {
        return graduado;
    }

    public void setGraduado(boolean graduado) {
        this.graduado = graduado;
    }

    public String getCicloEgreso() {
        return cicloEgreso;
    }

    public void setCicloEgreso(String cicloEgreso) {
        this.cicloEgreso = cicloEgreso;
    }

    public String getAnioEgreso() {
        return anioEgreso;
    }

    public void setAnioEgreso(String anioEgreso) {
        this.anioEgreso = anioEgreso;
    }

    public String getFechaEgreso() {
        return fechaEgreso;
    }

    public void setFechaEgreso(String fechaEgreso) {
        this.fechaEgreso = fechaEgreso;
    }

    public String getCicloGraduacion() {
        return cicloGraduacion;
    }

    public void setCicloGraduacion(String cicloGraduacion) {
        this.cicloGraduacion = cicloGraduacion;
    }

    public String getAnioGraduacion() {
        return anioGraduacion;
    }

    public void setAnioGraduacion(String anioGraduacion) {
        this.anioGraduacion = anioGraduacion;
    }

    public String getFechaGraduacion() {
        return fechaGraduacion;
    }

    public void setFechaGraduacion(String fechaGraduacion) {
        this.fechaGraduacion = fechaGraduacion;
    }

    /**
     * Lists every field in declaration order, quoting strings and leaving numbers and booleans
     * bare, so a null string prints as horasSociales='null'. Unlike the grade classes, it adds no
     * leading newline.
     */
    @Override
    public String toString() {
        return "GeneralAcademicRecord{" +
                "aprobadas=" + aprobadas +
                ", reprobadas=" + reprobadas +
                ", retiradas=" + retiradas +
                ", equivalencias=" + equivalencias +
                ", avanceCarrera=" + avanceCarrera +
                ", notaPromedio=" + notaPromedio +
                ", cum=" + cum +
                ", uvGanadas=" + uvGanadas +
                ", maximoUv=" + maximoUv +
                ", horasSociales='" + horasSociales + '\'' +
                ", becado='" + becado + '\'' +
                ", segundoIdioma='" + segundoIdioma + '\'' +
                ", pruebaIdioma='" + pruebaIdioma + '\'' +
                ", egresado=" + egresado +
                ", graduado=" + graduado +
                ", cicloEgreso='" + cicloEgreso + '\'' +
                ", anioEgreso='" + anioEgreso + '\'' +
                ", fechaEgreso='" + fechaEgreso + '\'' +
                ", cicloGraduacion='" + cicloGraduacion + '\'' +
                ", anioGraduacion='" + anioGraduacion + '\'' +
                ", fechaGraduacion='" + fechaGraduacion + '\'' +
                '}';
    }
}
