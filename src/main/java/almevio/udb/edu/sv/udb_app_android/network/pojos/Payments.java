/*
 * Holds one monthly payment entry, parsed by Gson from the keys in each SerializedName annotation
 * and exposed read-only. The amounts are ints, so a fractional amount such as 12.5 in the JSON
 * makes Gson fail the parse rather than round it.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

public class Payments {

    @SerializedName("Mensualidad")
    private String mensualidad;

    @SerializedName("Monto")
    private int monto;

    @SerializedName("Pendiente")
    private int pendiente;

    @SerializedName("FechaVencimiento")
    private String fechaVencimiento;

    /**
     * Kept as a String, so the digits arrive exactly as the server sent them, leading zeros
     * included, with no numeric overflow.
     */
    @SerializedName("NPE")
    private String npe;

    public String getMensualidad() {
        return mensualidad;
    }

    public int getMonto() {
        return monto;
    }

    public int getPendiente() {
        return pendiente;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getNpe() {
        return npe;
    }

    @Override
    public String toString() {
        return "\nPayments{" +
                "mensualidad='" + mensualidad + '\'' +
                ", monto=" + monto +
                ", pendiente=" + pendiente +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", npe='" + npe + '\'' +
                '}';
    }
}
