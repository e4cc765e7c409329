/*
 * Fetches the student's schedule for the current year and semester, or reads the cached Horarios
 * rows when NetworkManager reports no connection. A non-empty response is written to the table and
 * passed to createSpinner. createSpinner reduces the rows to distinct days in first-seen order and
 * attaches them to the spinner. Selecting a day calls onItemSelected, which uses the position to
 * look up the day in daysOfTheWeek and passes the rows for that day to createRecycler.
 * studentSchedules and daysOfTheWeek are shared by these steps and must stay aligned with the
 * spinner's positions. An empty response hides the spinner and shows a fixed message instead.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.database.Horarios;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentSchedule;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.ScheduleAdapter;
import almevio.udb.edu.sv.udb_app_android.utils.NetworkManager;
import almevio.udb.edu.sv.udb_app_android.utils.SemesterManager;

/**
 * Shows the current semester's classes one weekday at a time, chosen from a spinner built from the
 * days present in the data. Online it asks the service; offline, or when the service fails, it
 * reads the Horarios table.
 */
public class ScheduleFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    //DATA
    private Call<List<StudentSchedule>> call;
    private String carnet;
    private String ciclo;
    private String anio;
    /**
     * Holds either the last response body or the rows rebuilt from the table. onItemSelected
     * always filters this list, whichever source filled it.
     */
    private List<StudentSchedule> studentSchedules = new ArrayList<>();
    /**
     * Distinct day names in order of first appearance. Spinner positions index straight into it,
     * so it must only change together with a new adapter.
     */
    private ArrayList<String> daysOfTheWeek = new ArrayList<>();

    //UI
    private RecyclerMainController controller;
    ArrayAdapter arrayAdapter;
    private Spinner scheduleSpinner;
    private SemesterManager manager;
    /**
     * Null until a failure sets it, so online success and the first offline load pass a null
     * message to the controller.
     */
    private String recyclerMessage;

    private static final String LOG_TAG = ScheduleFragment.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = new RecyclerMainController(view, getContext());
        scheduleSpinner = view.findViewById(R.id.spinnerScheduleDay);
        manager = new SemesterManager();
        // The online or offline choice is made once, when the view is created. Later connectivity
        // changes do not reload the data.
        if (NetworkManager.isOnline(getContext()))
            loadData();
        else
            fetchLocalData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // The list is replaced by the response body on success, and by the stored rows if the
        // request fails.
        studentSchedules.clear();
        Calendar calendar = Calendar.getInstance();
        //creating retrofit call
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiGeneralClient client = retrofit.create(ApiGeneralClient.class);
        // Get student ID and token from Shared preferences
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        carnet = sharedPreferences.getString("key_ID", "");
        String token = sharedPreferences.getString("token", "");
        ciclo = manager.getCurrentSemester();
        anio = String.valueOf(calendar.get(Calendar.YEAR));
        call = client.studentSchedule(carnet, anio, ciclo, token);
        controller.hideRecyclerView();
        call.enqueue(new Callback<List<StudentSchedule>>() {
            @Override
            public void onResponse(Call<List<StudentSchedule>> call, Response<List<StudentSchedule>> response) {
                if (ScheduleFragment.this.isAdded()) {
                    if (response.isSuccessful()) {
                        studentSchedules = response.body();
                        // An empty result skips saving, so the table keeps whatever schedule was
                        // stored before.
                        if (studentSchedules.isEmpty()) {
                            scheduleSpinner.setVisibility(View.INVISIBLE);
                            controller.generateRecyclerViewNaturalAnimation(new ScheduleAdapter(
                                    studentSchedules, getContext(), controller.getRecyclerView()), studentSchedules.size(),
                                    "Sin registros disponibles", true);
                            controller.hideProgressBar();
                        } else {
                            //insert local data
                            saveDataIntoDB(studentSchedules);
                            Log.d(LOG_TAG, studentSchedules.toString());
                            // Attaching the new adapter makes the spinner select its first day,
                            // which reaches onItemSelected and draws that day's classes.
                            createSpinner(studentSchedules);
                        }
                    } else {
                        Log.d("Network error", response.errorBody().toString());
                        // Error paths set the message and fall back to the stored rows.
                        recyclerMessage = getResources().getString(R.string.network_bad_service_request);
                        fetchLocalData();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<StudentSchedule>> call, Throwable throwable) {
                throwable.printStackTrace();
                if (ScheduleFragment.this.isAdded()) {
                    recyclerMessage = getResources().getString(R.string.network_error);
                    fetchLocalData();
                }
            }
        });
    }

    //METHOD TO CREATE THE DAYS SPINNER
    private void createSpinner(List<StudentSchedule> studentSchedule) {
        // Collects one entry per row, duplicates included. For example, rows for days A, B, A give
        // three entries.
        daysOfTheWeek.clear();
        for (StudentSchedule schedule : studentSchedule) {
            daysOfTheWeek.add(schedule.getDia());
        }
        // The LinkedHashSet drops repeats but keeps first-seen order, so A, B, A becomes A, B
        // before being copied back into daysOfTheWeek.
        Set<String> elementsSet = new LinkedHashSet<>();
        elementsSet.clear();
        elementsSet.addAll(daysOfTheWeek);
        daysOfTheWeek.clear();
        daysOfTheWeek.addAll(elementsSet);
        elementsSet.clear();
        //end of remove repeated elements process

        scheduleSpinner.setOnItemSelectedListener(this);
        // The adapter is backed by daysOfTheWeek itself, which is why that list's order defines
        // the spinner positions.
        arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, daysOfTheWeek);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scheduleSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Keeps only the rows whose day equals the given one. A null day matches nothing, which gives
     * the empty list that fetchLocalData relies on.
     */
    public void createRecycler(List<StudentSchedule> studentSchedule, String day) {
        List<StudentSchedule> recyclerList = new ArrayList<>();
        recyclerList.clear();
        for (StudentSchedule data : studentSchedule) {
            if (data.getDia().equals(day)) {
                recyclerList.add(data);
            }
        }
        // A new adapter is built on every selection from the filtered copy, so studentSchedules
        // itself is never narrowed.
        controller.generateRecyclerViewNaturalAnimation(new ScheduleAdapter(
                recyclerList, getContext(), controller.getRecyclerView()), recyclerList.size(), recyclerMessage, true);
        controller.hideProgressBar();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position maps to the day at the same index because the spinner's adapter was built
        // from daysOfTheWeek.
        createRecycler(studentSchedules, daysOfTheWeek.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //LOCAL
    private void fetchLocalData() {
        // Offline and error path: every cached row becomes a StudentSchedule. An empty table gives
        // an empty spinner, which selects no day, so the empty list is shown here; offline,
        // recyclerMessage is still null.
        studentSchedules.clear();
        Log.d(LOG_TAG, loadDataFromDB().toString());
        for (Horarios horarios : loadDataFromDB()) {
            // Each stored column is turned back into a String with toString, except matricula and
            // docente, which are passed as stored.
            studentSchedules.add(new StudentSchedule(horarios.getCodigo().toString(),
                    horarios.getAsignatura().toString(),
                    horarios.getGrupo().toString(),
                    horarios.getDia().toString(),
                    horarios.getHoraInicio().toString(),
                    horarios.getHoraFin().toString(),
                    horarios.getAula().toString(),
                    horarios.getUv().toString(),
                    horarios.getMatricula(),
                    horarios.getDocente()));
        }
        Log.d(LOG_TAG, studentSchedules.toString());
        // The spinner is rebuilt from the cached rows, so offline days appear in the order they
        // come back from the table.
        createSpinner(studentSchedules);
        if (studentSchedules.isEmpty())
            createRecycler(studentSchedules, null);
    }

    //DATABASE INTERACTIONS
    public void saveDataIntoDB(List<StudentSchedule> studentSchedules) {
        // Each non-empty response replaces the stored rows, so offline shows the latest schedule.
        Delete.table(Horarios.class);
        // Each response row is copied field by field into a new Horarios row and saved
        // individually.
        for (StudentSchedule schedule : studentSchedules) {
            Horarios horario = new Horarios();
            horario.setCodigo(schedule.getCodigo());
            horario.setAsignatura(schedule.getAsignatura());
            horario.setGrupo(schedule.getGrupo());
            horario.setDia(schedule.getDia());
            horario.setHoraInicio(schedule.getHoraInicio());
            horario.setHoraFin(schedule.getHoraFin());
            horario.setAula(schedule.getAula());
            horario.setUv(schedule.getUv());
            horario.setMatricula(schedule.getMatricula());
            horario.setDocente(schedule.getDocente());
            horario.save();
            Log.d(LOG_TAG, horario.toString());
        }
    }

    public List<Horarios> loadDataFromDB() {
        // Returns every stored row with no filter, so the cache is not matched against the current
        // year or semester.
        return SQLite.select()
                .from(Horarios.class)
                .queryList();
    }

    //CANCELLING PENDING CALL
    @Override
    public void onDetach() {
        super.onDetach();
        // A cancelled call reaches onFailure. The isAdded check there keeps it from falling back
        // to the table or touching the view.
        if (call != null)
            call.cancel();
    }
}
