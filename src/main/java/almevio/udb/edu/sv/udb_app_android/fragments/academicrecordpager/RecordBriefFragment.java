package almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.database.Carreras;
import almevio.udb.edu.sv.udb_app_android.database.Carreras_Table;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.GeneralAcademicRecord;

/**
 * Header card for the student's degree. It shows the general academic record from the web service
 * and falls back to the stored Carreras row when the request fails.
 */
public class RecordBriefFragment extends Fragment {

    //Instance variables
    //Carnet del alumno.
    private String carnet;
    //Código de la carrera de la cual se recuperará el historial académico.
    private String codCarrera;
    //Nombre de la carrera obtenido directamente de SharedPreferences.
    private String nombreDeCarrera;
    //Objeto Call de Retrofit2.
    private Call<GeneralAcademicRecord> call;
    //Objeto para manejar la base de datos.
    Carreras carreras;
    //Debugging.
    private static final String LOG_TAG = RecordBriefFragment.class.getSimpleName();
    //Objeto GeneralAcademicRecord que contendrá la respuesta de la API, ya convertida a objetos mediante Gson.
    GeneralAcademicRecord generalAcademicRecord;
    //Components
    //TextViews(recuperados desde DB).
    TextView nombreCarrera;
    TextView porcentajeCarrera;
    TextView valorAprobadas;
    TextView valorReprobadas;
    TextView valorEquivalencia;
    TextView valorRetiradas;
    TextView valorCum;
    TextView notaPromedio;
    TextView uvGanadas;
    TextView uvMaximas;
    TextView segundoIdioma;
    TextView becado;
    TextView horas;

    /**
     * ProgressBar para indicar el porcentaje de avance en la carrera.
     */
    ProgressBar porcentajeBarraCarrera;
    /**
     * Indicador de progreso mientras se cargan los datos.
     */
    ProgressDialog progressDialog;

    //Methods
    //Initializations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_record_brief, container, false);
        //Inializing DBFlow Library
        // DBFlow must be initialised before the Select queries in the callbacks run; this happens
        // on every view creation.
        FlowManager.init(new FlowConfig.Builder(getContext()).build());

        nombreCarrera = v.findViewById(R.id.nombre_carrera_lbl);
        porcentajeCarrera = v.findViewById(R.id.valor_porcentaje_avance);
        valorAprobadas = v.findViewById(R.id.valor_aprobadas);
        valorReprobadas = v.findViewById(R.id.valor_reprobadas);
        valorEquivalencia = v.findViewById(R.id.valor_equivalencia);
        valorRetiradas = v.findViewById(R.id.valor_retiradas);
        valorCum = v.findViewById(R.id.valor_cum);
        notaPromedio = v.findViewById(R.id.valor_nota_promedio);
        uvGanadas = v.findViewById(R.id.valor_uv_ganadas);
        uvMaximas = v.findViewById(R.id.valor_maximo_uv);
        segundoIdioma = v.findViewById(R.id.valor_segundo_idioma);
        porcentajeBarraCarrera = v.findViewById(R.id.barra_porcentaje_avance);

        becado = v.findViewById(R.id.valor_becado);
        horas = v.findViewById(R.id.valor_social);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setMessage("cargando....");
        progressDialog.setTitle("Espere por favor");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot dismiss the dialog; only the callbacks below and onDetach close it.
        progressDialog.setCancelable(false);
        // show it
        progressDialog.show();

        carreras = new Carreras();


        // Called after every view is found and the dialog is shown, because both callbacks write
        // to these fields and dismiss the dialog.
        loadData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Utilizado para obtener el carnet y la carrera desde las preferencias.
     * Posteriormente obtiene los datos a travez de Retrofit.
     */
    private void loadData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiGeneralClient service = retrofit.create(ApiGeneralClient.class);

        SharedPreferences sp = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);

        // Missing preferences become empty strings, so the request is still sent with an empty
        // carnet, degree code or token.
        carnet = sp.getString("key_ID", "");
        codCarrera = sp.getString("degreeCode", "");
        nombreDeCarrera = sp.getString("degreeName", "");
        String token = sp.getString("token", "");

        call = service.getGeneralRecord(carnet, codCarrera, token);
        // Retrofit delivers enqueue callbacks on the Android main thread, so the views can be set
        // directly inside them.
        call.enqueue(new Callback<GeneralAcademicRecord>() {
            @Override
            public void onResponse(Call<GeneralAcademicRecord> call, Response<GeneralAcademicRecord> response) {

                if (response.isSuccessful()) {
                    generalAcademicRecord = response.body();
                    Log.d(LOG_TAG, generalAcademicRecord.toString());
                    List<Carreras> carreras = new Select().from(Carreras.class).queryList();
                    Log.d("lyckanS", String.valueOf(carreras.size()));
                    // The answer has arrived, so the fields are filled and the dialog closed
                    // whatever the network is reported to be now.
                    setDatos();
                    setDatosDb();
                    progressDialog.dismiss();
                } else {
                    // Non-2xx answers log the request URL and close the dialog; the stored data is
                    // not used.
                    Log.d(LOG_TAG, String.valueOf(response.raw().request().url()));
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GeneralAcademicRecord> call, Throwable t) {
                Log.d(LOG_TAG, String.valueOf(t.getLocalizedMessage()));
                //Validar si existen datos en la db
                if (validarBase()) {
                    //si hay se carga el encabezado con los datos obtenidos de la db
                    mostrarDatosDb();
                }
                // The dialog closes whether or not the Carreras table has rows.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Le asigna los datos obtenidos mediante Retrofit a los TextViews correspondientes.
     */
    void setDatos() {
        nombreCarrera.setText(nombreDeCarrera);
        porcentajeCarrera.setText(String.valueOf(generalAcademicRecord.getAvanceCarrera()));
        valorAprobadas.setText(String.valueOf(generalAcademicRecord.getAprobadas()));
        valorReprobadas.setText(String.valueOf(generalAcademicRecord.getReprobadas()));
        valorEquivalencia.setText(String.valueOf(generalAcademicRecord.getEquivalencias()));
        valorRetiradas.setText(String.valueOf(generalAcademicRecord.getRetiradas()));
        valorCum.setText(String.valueOf(generalAcademicRecord.getCum()));
        notaPromedio.setText(String.valueOf(generalAcademicRecord.getNotaPromedio()));
        uvGanadas.setText(String.valueOf(generalAcademicRecord.getUvGanadas()));
        uvMaximas.setText(String.valueOf(generalAcademicRecord.getMaximoUv()));
        segundoIdioma.setText(String.valueOf(generalAcademicRecord.getPruebaIdioma()));
        // The bar takes whole percents, so the advance is floored (67.8 becomes 67), while the
        // text above shows the full value.
        porcentajeBarraCarrera.setProgress((int) Math.floor(generalAcademicRecord.getAvanceCarrera()));
        becado.setText(String.valueOf(generalAcademicRecord.getBecado()));
        horas.setText(String.valueOf(generalAcademicRecord.getHorasSociales()));
    }

    /**
     * Copia los datos obtenidos mediante Retrofit al objeto Carreras, lo guarda y registra el contenido de la tabla.
     */
    void setDatosDb() {

        // Fills the shared carreras instance from the latest response, keyed by the current degree
        // code, and stores it; the loop below logs the table's rows.
        carreras.setCodigo(codCarrera);
        carreras.setNombre(nombreDeCarrera);
        carreras.setPorcentaje_carrera(generalAcademicRecord.getAvanceCarrera());
        carreras.setAprobadas(generalAcademicRecord.getAprobadas());
        carreras.setReprobadas(generalAcademicRecord.getReprobadas());
        carreras.setEquivalencias(generalAcademicRecord.getEquivalencias());
        carreras.setRetiradas(generalAcademicRecord.getRetiradas());
        carreras.setCum(generalAcademicRecord.getCum());
        carreras.setPromedio(generalAcademicRecord.getNotaPromedio());
        carreras.setUv_ganadas(generalAcademicRecord.getUvGanadas());
        carreras.setMaximas_uv(generalAcademicRecord.getMaximoUv());
        carreras.setSegundo_idioma(generalAcademicRecord.getSegundoIdioma());
        carreras.setBecado(generalAcademicRecord.getBecado());
        carreras.setHoras(generalAcademicRecord.getHorasSociales());
        carreras.save();

        List<Carreras> carreras = new Select().from(Carreras.class).queryList();
        for (Carreras c : carreras) {
            Log.d("lyckanDB", String.valueOf(c.getNombre()));
        }

    }

    //Indica si la tabla de carreras contiene registros.
    boolean validarBase() {
        // True as soon as any degree row exists, whatever its code.
        List<Carreras> carreras = new Select().from(Carreras.class).queryList();
        return carreras.size() > 0;
    }

    //Muestra los datos de la carrera guardados en la db.
    void mostrarDatosDb() {

        // The row is looked up by the current degree code. validarBase only checks that the table
        // is not empty, so a table holding other degrees but not this one leaves the fields
        // unchanged.
        Carreras carreras = new Select().from(Carreras.class).where(Carreras_Table.codigo.is(codCarrera)).querySingle();
        if (carreras != null) {
            nombreCarrera.setText(String.valueOf(carreras.getNombre()));
            porcentajeCarrera.setText(String.valueOf(carreras.getPorcentaje_carrera()));
            valorAprobadas.setText(String.valueOf(carreras.getAprobadas()));
            valorReprobadas.setText(String.valueOf(carreras.getReprobadas()));
            valorEquivalencia.setText(String.valueOf(carreras.getEquivalencias()));
            valorRetiradas.setText(String.valueOf(carreras.getRetiradas()));
            valorCum.setText(String.valueOf(carreras.getCum()));
            notaPromedio.setText(String.valueOf(carreras.getPromedio()));
            uvGanadas.setText(String.valueOf(carreras.getUv_ganadas()));
            uvMaximas.setText(String.valueOf(carreras.getMaximas_uv()));
            segundoIdioma.setText(String.valueOf(carreras.getSegundo_idioma()));
            // The cast truncates, which equals the floor above for non-negative values, e.g. 67.8
            // becomes 67.
            porcentajeBarraCarrera.setProgress((int) carreras.getPorcentaje_carrera());
            becado.setText(String.valueOf(carreras.getBecado()));
            horas.setText(String.valueOf(carreras.getHoras()));

        }
    }


    /**
     * Cancela el objeto Call de Retrofit al desvincularse el Fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // call is still null if the view was never created; a pending call is cancelled and the
        // dialog closed when the fragment detaches, so its window does not outlive the activity.
        if (call != null) {
            call.cancel();
            progressDialog.dismiss();
        }
    }
}
