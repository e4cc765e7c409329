/*
 * Holds one subject's grades in nested form: six GradeObject entries, t1 to t3 and l1 to l3, each
 * with its own grade, period values and detail list, plus a final grade and a result. Gson builds
 * the whole tree in one parse, recursing into GradeObject and its list by the SerializedName keys.
 * Any of the six entries is null when its key is absent, so callers walking them must check each
 * one.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo;

import com.google.gson.annotations.SerializedName;

public class CurrentGradesObj {

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Asignatura")
    private String asignatura;

    /**
     * Matricula is a String here but an int in CurrentGradesMain. Gson reads a JSON number into
     * this String as its text, so 2 becomes "2".
     */
    @SerializedName("Matricula")
    private String matricula;

    @SerializedName("T1")
    private GradeObject t1;

    @SerializedName("T2")
    private GradeObject t2;

    @SerializedName("T3")
    private GradeObject t3;

    @SerializedName("L1")
    private GradeObject l1;

    @SerializedName("L2")
    private GradeObject l2;

    @SerializedName("L3")
    private GradeObject l3;

    /**
     * A primitive double, unlike the boxed Double in CurrentGradesMain, so an absent grade reads
     * as 0.0 and cannot be told from a real zero.
     */
    @SerializedName("NotaFinal")
    private double notaFinal;

    @SerializedName("Resultado")
    private String resultado;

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

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public GradeObject getT1() {
        return t1;
    }

    public void setT1(GradeObject t1) {
        this.t1 = t1;
    }

    public GradeObject getT2() {
        return t2;
    }

    public void setT2(GradeObject t2) {
        this.t2 = t2;
    }

    public GradeObject getT3() {
        return t3;
    }

    public void setT3(GradeObject t3) {
        this.t3 = t3;
    }

    public GradeObject getL1() {
        return l1;
    }

    public void setL1(GradeObject l1) {
        this.l1 = l1;
    }

    public GradeObject getL2() {
        return l2;
    }

    public void setL2(GradeObject l2) {
        this.l2 = l2;
    }

    public GradeObject getL3() {
        return l3;
    }

    public void setL3(GradeObject l3) {
        this.l3 = l3;
    }

    public double getNotaFinal() {
        return notaFinal;
    }

    public void setNotaFinal(double notaFinal) {
        this.notaFinal = notaFinal;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    /**
     * Puts each GradeObject on its own line, and each GradeObject string itself starts with a
     * newline, so one record prints as a multi-line block.
     */
    @Override
    public String toString() {
        return "\nCurrentGradesObj{" +
                "codigo='" + codigo + '\'' +
                ", asignatura='" + asignatura + '\'' +
                ", matricula='" + matricula + '\'' +
                ", \nt1=" + t1 +
                ", \nt2=" + t2 +
                ", \nt3=" + t3 +
                ", \nl1=" + l1 +
                ", \nl2=" + l2 +
                ", \nl3=" + l3 +
                ", notaFinal=" + notaFinal +
                ", resultado='" + resultado + '\'' +
                '}';
    }
}
