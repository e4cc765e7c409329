/*
 * Loads the student's curriculum for the degree code stored in preferences, shows it, and mirrors
 * it into the Pensum table through DBFlow. On success the list is rendered and then saved, which
 * first deletes all stored rows and then stamps each new row with the current codCarrera. On an
 * HTTP error or a network failure the message is set. If the table then holds any rows, loadDataDB
 * rebuilds AcademicCurricula objects from the rows of this degree; otherwise an empty list shows
 * the message alone. FlowManager is initialised in onCreateView, before the callbacks touch the
 * table.
 */
package almevio.udb.edu.sv.udb_app_android.fragments;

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
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.database.Pensum;
import almevio.udb.edu.sv.udb_app_android.database.Pensum_Table;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.AcademicCurricula;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.PensumAdapter;

public class PensumFragment extends Fragment {

    //DATA
    private Call<List<AcademicCurricula>> call;
    /**
     * Read in loadData and used both to stamp saved rows and to filter loaded ones, so both
     * operations depend on the same preference value.
     */
    private String codCarrera;
    private String carnet;
    List<AcademicCurricula> pensums = new ArrayList<>();

    //UI
    RecyclerMainController controller;
    /**
     * Set only on the error and failure paths; on success it keeps its previous value, initially
     * null.
     */
    private String recyclerMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DBFlow is initialised on every view creation, which happens before any query or save in
        // this class.
        FlowManager.init(new FlowConfig.Builder(getContext()).build());
        return inflater.inflate(R.layout.fragment_pensum, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = new RecyclerMainController(view, getContext());
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        //creating retrofit call
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiGeneralClient client = retrofit.create(ApiGeneralClient.class);
        // Get student ID, degree code and token from Shared preferences
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        carnet = sharedPreferences.getString("key_ID", "");
        codCarrera = sharedPreferences.getString("degreeCode", "");
        String token = sharedPreferences.getString("token", "");

        // Unlike the payments and schedule requests, this one sends no year or semester, only the
        // ID, the degree code and the token.
        call = client.getStudentCurricula(carnet, codCarrera, token);
        controller.hideRecyclerView();
        call.enqueue(new Callback<List<AcademicCurricula>>() {
            @Override
            public void onResponse(Call<List<AcademicCurricula>> call, Response<List<AcademicCurricula>> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        pensums = response.body();
                        Log.d("JSON_PENSUM", pensums.toString());
                        // The list is drawn before the table is rewritten, so a slow save does not
                        // delay the display.
                        createRecycler(pensums);
                        //saving data into database
                        saveDataDB(pensums);
                    } else {
                        Log.d("error", response.errorBody().toString());
                        recyclerMessage = getResources().getString(R.string.network_bad_service_request);
                        // The fallback runs only when the table has rows for any degree, while
                        // loadDataDB filters by the current code. Cached rows of another degree
                        // therefore render an empty list. With no rows at all the message alone
                        // is shown.
                        if (validateDB()) {
                            loadDataDB();
                        } else {
                            createRecycler(new ArrayList<AcademicCurricula>());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AcademicCurricula>> call, Throwable throwable) {
                // Follows the same fallback as the HTTP error branch, but with the network error
                // message and the stack trace logged.
                if (isAdded()) {
                    throwable.printStackTrace();
                    recyclerMessage = getResources().getString(R.string.network_error);
                    if (validateDB()) {
                        loadDataDB();
                    } else {
                        createRecycler(new ArrayList<AcademicCurricula>());
                    }
                }
            }
        });
    }

    //METHOD TO CREATE THE RECYCLER
    public void createRecycler(List<AcademicCurricula> academicCurricula) {
        // The adapter receives the given list directly, so on the fallback path it shows the rows
        // rebuilt from the table.
        controller.generateRecyclerViewNaturalAnimation(new PensumAdapter(
                academicCurricula, getContext()), academicCurricula.size(), recyclerMessage, false);
        controller.hideProgressBar();

    }

    //DATABASE INTERACTIONS
    private void saveDataDB(List<AcademicCurricula> academicCurricula) {
        //deleting old records
        Delete.table(Pensum.class);
        // Each row copies six fields from the response and adds codCarrera. For example, three
        // subjects saved under one code become three rows that loadDataDB later returns for that
        // code.
        for (AcademicCurricula data : academicCurricula) {
            Pensum pensum = new Pensum();
            pensum.setNivel(data.getNivel());
            pensum.setCodAsignatura(data.getCodAsignatura());
            pensum.setNombre(data.getNombre());
            pensum.setEstado(data.getEstado());
            pensum.setUv(data.getUV());
            pensum.setRequisitos(data.getRequisito());
            pensum.setCodCarrera(codCarrera);
            pensum.save();
        }
        // Dumps the whole table after the save so the stored rows can be checked in the log.
        logDB("SAVEDBPENSUM");
    }

    private void loadDataDB() {
        // Only rows stamped with the current degree code are read.
        List<Pensum> pensums = new Select().from(Pensum.class).where(Pensum_Table.codCarrera.is(codCarrera)).queryList();
        List<AcademicCurricula> academicCurricula = new ArrayList<>();
        logDB("LOADDBPENSUM");
        for (Pensum pensum : pensums) {
            // This is the reverse of the mapping in saveDataDB. codCarrera is not copied back
            // because AcademicCurricula is never given it here.
            AcademicCurricula curricula = new AcademicCurricula();
            curricula.setNombre(pensum.getNombre());
            curricula.setNivel(pensum.getNivel());
            curricula.setEstado(pensum.getEstado());
            curricula.setCodAsignatura(pensum.getCodAsignatura());
            curricula.setRequisito(pensum.getRequisitos());
            curricula.setUV(pensum.getUv());
            academicCurricula.add(curricula);
        }
        // The message set by the failing callback is shown together with these cached rows.
        createRecycler(academicCurricula);
    }

    private boolean validateDB() {
        // Loads the whole table without filtering by degree and returns true when at least one row
        // exists.
        List<Pensum> pensums = new Select().from(Pensum.class).queryList();
        return pensums.size() > 0;
    }

    private void logDB(String key) {
        // Queries the full table again and writes one debug line per row under the given tag.
        List<Pensum> pensumList = new Select().from(Pensum.class).queryList();
        for (Pensum pensum : pensumList) {
            Log.d(key, pensum.toString());
        }
    }


    //CANCELLING PENDING CALL
    @Override
    public void onDetach() {
        super.onDetach();
        // A cancelled call reaches onFailure, where isAdded is false, so neither the table nor the
        // view is touched.
        if (call != null)
            call.cancel();
    }
}
