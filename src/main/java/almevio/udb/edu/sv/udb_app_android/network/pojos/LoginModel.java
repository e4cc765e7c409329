/*
 * Holds the login response as Gson parses it: an int status, the user's names, a photo value and a
 * token, all read-only through getters. Serializable lets an instance go through Java object
 * serialization, and every field is a String or int, so the whole object serializes.
 */
package almevio.udb.edu.sv.udb_app_android.network.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginModel implements Serializable {

    /**
     * An int rather than a boolean, so the meaning of each value comes from the server; a missing
     * key leaves 0.
     */
    @SerializedName("Autenticado")
    private int autenticado;

    @SerializedName("Nombres")
    private String nombres;

    @SerializedName("Apellidos")
    private String apellidos;

    @SerializedName("Foto")
    private String foto;

    @SerializedName("Token")
    private String token;

    public int getAutenticado() {
        return autenticado;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getFoto() {
        return foto;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "\nLoginModel{" +
                "autenticado=" + autenticado +
                ", nombres='" + nombres + '\'' +
                ", apellidos='" + apellidos + '\'' +
                ", foto='" + foto + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
