/*
 * Shows a degree's detailed course record in a recycler list. Once the view exists it reads the
 * student ID, degree code and token from the "udbApp" preferences, asks the API for the course
 * list through Retrofit, and hands the result to the RecyclerMainController through
 * createRecycler. A successful answer is shown, and each course is then stored as a
 * MateriasCursadas row tagged with the degree code. After a non-2xx answer or a failed call, the
 * stored rows for that degree are shown with an error message. onDetach cancels the pending call.
 */
package almevio.udb.edu.sv.udb_app_android.fragments.academicrecordpager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.database.MateriasCursadas;
import almevio.udb.edu.sv.udb_app_android.database.MateriasCursadas_Table;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.DetailedAcademicRecord;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.AcademicRecordAdapter;

public class RecordDetailFragment extends Fragment {

    //Instance variables
    private RecyclerMainController controller;

    /**
     * Each callback sets this before createRecycler reads it, so the controller gets the text that
     * fits the outcome.
     */
    private String recyclerMessage;

    private String carnet;
    private String codCarrera;

    /**
     * Starts empty. A successful response replaces it with the response body, and saveDataDB walks
     * that list.
     */
    private List<DetailedAcademicRecord> detailedAcademicRecords = new ArrayList<>();

    /**
     * Held in a field so onDetach can cancel the request that is still pending.
     */
    private Call<List<DetailedAcademicRecord>> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_record_detail, container, false);
        //Inializing DBFlow Library
        FlowManager.init(new FlowConfig.Builder(getContext()).build());


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller has to exist before loadData runs, because loadData and every callback
        // path call it.
        controller = new RecyclerMainController(view, getContext());
        loadData();
    }

    /**
     * Utilizado para obtener el carnet y la carrera desde las preferencias.
     * Posteriormente obtiene los datos a travez de Retrofit.
     */
    private void loadData() {
        // A successful response swaps this field for a new list, so clearing only affects the list
        // held before that.
        detailedAcademicRecords.clear();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiGeneralClient service = retrofit.create(ApiGeneralClient.class);

        SharedPreferences sp = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);

        // Missing preferences become empty strings, and the request is still sent with them.
        carnet = sp.getString("key_ID","");
        codCarrera = sp.getString("degreeCode","");
        String token = sp.getString("token", "");

        call = service.getDetailedRecord(carnet, codCarrera, token);

        // The list stays hidden until a callback reaches createRecycler.
        controller.hideRecyclerView();

        call.enqueue(new Callback<List<DetailedAcademicRecord>>() {
            @Override
            public void onResponse(Call<List<DetailedAcademicRecord>> call, Response<List<DetailedAcademicRecord>> response) {

                if(response.isSuccessful()){
                    detailedAcademicRecords = response.body();
                    // On success the empty-list text goes along with the data, whatever its size.
                    recyclerMessage = getResources().getString(R.string.empty_recycler);
                    Log.d("JSON", detailedAcademicRecords.toString());
                    createRecycler(detailedAcademicRecords);
                    // The response is displayed first and stored afterwards, so the list does not
                    // wait on the database writes.
                    saveDataDB();
                }else{
                    Log.d("error", response.errorBody().toString());
                    // Non-2xx answers also fall back to stored rows, shown with the bad-request
                    // message; with none stored the message alone is shown.
                    recyclerMessage = getResources().getString(R.string.network_bad_service_request);
                    //Validar si hay datos en la db
                    if(validateDB()){
                       //Cargar la info de la dbflow
                        loadDataDB();
                    }else{
                        createRecycler(new ArrayList<DetailedAcademicRecord>());
                    }
                }

            }

            @Override
            public void onFailure(Call<List<DetailedAcademicRecord>> call, Throwable t) {
                t.printStackTrace();
                // Cancelling in onDetach also ends here, when the fragment has no resources left.
                if(!isAdded()){
                    return;
                }
                // The stored list is shown only if the table has any rows; rows that belong only
                // to other degrees yield an empty list, and an empty table the message alone.
                recyclerMessage = getResources().getString(R.string.network_error);
                //Validar si hay datos en la db
                if(validateDB()){
                    //Cargar la info de la dbflow
                    loadDataDB();
                }else{
                    createRecycler(new ArrayList<DetailedAcademicRecord>());
                }
            }
        });
    }

    public void createRecycler(List<DetailedAcademicRecord> detailedAcademicRecords){
        // A new adapter is built on every call and gets the list size as its count. Hiding the
        // progress bar here ends loading on every path: success, stored fallback or empty list.
        controller.generateRecyclerViewNaturalAnimation(new AcademicRecordAdapter(detailedAcademicRecords, getContext(), controller.getRecyclerView()),
                detailedAcademicRecords.size(), recyclerMessage, false);
        controller.hideProgressBar();
    }

    private void saveDataDB(){
        // The degree code is taken from the preferences rather than from the item, so loadDataDB
        // can filter rows by degree.
        for(DetailedAcademicRecord a: detailedAcademicRecords){
            MateriasCursadas materias = new MateriasCursadas();
            materias.setCod_materia(a.getCodigo());
            materias.setCod_carrera(codCarrera);
            materias.setAsignatura(a.getAsignatura());
            materias.setCiclo(a.getCiclo());
            materias.setUv(a.getUv());
            materias.setNota(a.getNota());
            materias.setMatricula(a.getMatricula());
            materias.setResultado(a.getResultado());
            materias.setAnio(a.getAnio());
            materias.save();
        }
        logDB();
    }

    private void loadDataDB(){

        // Only rows for the current degree code are read. For example, if rows exist for degrees A
        // and B and the preferences hold A, only A's rows are listed.
        List<MateriasCursadas> materiasCursadas = new Select().from(MateriasCursadas.class).where(MateriasCursadas_Table.cod_carrera.is(codCarrera)).queryList();
        // This local list shadows the field, so showing stored data leaves the field untouched.
        List<DetailedAcademicRecord> detailedAcademicRecords = new ArrayList<>();
        for(MateriasCursadas mc: materiasCursadas){
            DetailedAcademicRecord record = new DetailedAcademicRecord();
            record.setCodigo(mc.getCod_materia());
            record.setAsignatura(mc.getAsignatura());
            record.setCiclo(mc.getCiclo());
            record.setUv(mc.getUv());
            record.setNota(mc.getNota());
            record.setMatricula(mc.getMatricula());
            record.setResultado(mc.getResultado());
            record.setAnio(mc.getAnio());
            detailedAcademicRecords.add(record);
        }

        createRecycler(detailedAcademicRecords);
    }

    private boolean validateDB(){
        // Counts the rows of every degree, not just the current one.
        List<MateriasCursadas> materiasCursadas = new Select().from(MateriasCursadas.class).queryList();

        if(materiasCursadas.size() > 0){
            return true;
        }else{
            return false;
        }
    }

    private void logDB(){
        // Reads the whole table, all degrees included, and writes each row to the debug log.
        List<MateriasCursadas> materiasCursadas = new Select().from(MateriasCursadas.class).queryList();
        for(MateriasCursadas mc: materiasCursadas){
            Log.d("DB_RECORDDETAIL", mc.toString());
        }
    }

    /**
     * Cancela el objeto Call de Retrofit al desvincularse el Fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // call is still null if onViewCreated never ran. Cancelling a pending call ends in
        // onFailure, which returns early once the fragment is no longer added.
        if(call!=null){
            call.cancel();
        }
    }

}
