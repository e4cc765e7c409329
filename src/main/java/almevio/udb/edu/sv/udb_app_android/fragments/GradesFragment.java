/*
 * Shows a student's grades for the current year and term: the first request fetches the subjects
 * for the stored student id and token and fills a spinner with their names. Choosing a subject
 * shows its final grade and result, then fetches its detail according to the subject's model.
 * "objetivo" detail is flattened into per-period entries for one adapter, and "competencia" detail
 * goes straight to a second adapter. The carnet, anio, ciclo and token fields set by the first
 * request are reused by every detail request, so the subject list must load first. Callbacks
 * ignore results once the fragment is no longer added, and pending calls are cancelled on detach.
 */
package almevio.udb.edu.sv.udb_app_android.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.CurrentGradesMain;
import almevio.udb.edu.sv.udb_app_android.network.pojos.competencia.CurrentGradesComp;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.CurrentGradesObj;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.GradeDetail;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.GradeObject;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.GradesCompetenciaAdapter;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.GradesObjetivoAdapter;
import almevio.udb.edu.sv.udb_app_android.utils.NetworkManager;
import almevio.udb.edu.sv.udb_app_android.utils.SemesterManager;

/**
 * Acts as the listener for its own subject spinner; the listener is attached only when
 * createSpinner or handleError gives the spinner an adapter.
 */
public class GradesFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private static final String LOG_TAG = GradesFragment.class.getSimpleName();
    /**
     * Replaced by the response body of the subject request; its indexes match the spinner
     * positions because createSpinner adds names in the same order.
     */
    List<CurrentGradesMain> currentGradesMainList = new ArrayList<>();

    /**
     * Replaced by the body of each objetivo response; only its first element is read.
     */
    List<CurrentGradesObj> currentGradesObjGeneral = new ArrayList<>();
    /**
     * Rebuilt on each objetivo load with one entry per period that has detail, in the fixed order
     * T1, T2, T3, L1, L2, L3.
     */
    List<GradeObject> studentObjectGral = new ArrayList<>();
    /**
     * Collects the detail rows of the kept periods, in period order.
     */
    List<GradeDetail> studentGradeDetail = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a competencia response, so its size is 0 when the
     * subject list comes back empty before any competencia load.
     */
    List<CurrentGradesComp> currentGradesCompList = new ArrayList<>();

    RecyclerMainController controller;
    CardView cardViewContainer;
    private GradesObjetivoAdapter objetivoAdapter;
    private GradesCompetenciaAdapter competenciaAdapter;

    private TextView finalGrade, approved;
    private Spinner coursesSpinner;
    private ArrayAdapter arrayAdapter;
    private ProgressBar progressBar;
    private TextView subjectTitle, detailTitle;
    /**
     * Filled from string resources in onViewCreated; messageRecyclerPositive is overwritten by the
     * first successful objetivo response.
     */
    private String messageRecyclerPositive, messageRecyclerNegative, messageRecyclerError;

    //datos para conexion
    private String carnet, anio, ciclo, asignatura, token;

    SemesterManager manager;

    //CALENDAR
    Calendar calendar;

    /**
     * Each of these holds only the most recent call of its kind, and cancelCalls cancels whichever
     * ones are non-null.
     */
    private Call<List<CurrentGradesMain>> mainGradesCall;
    private Call<List<CurrentGradesObj>> callObjetive;
    private Call<List<CurrentGradesComp>> callComp;


    public GradesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_grades, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views, the controller and the messages must be set before createMainGradesData runs,
        // because its callbacks use all of them.
        super.onViewCreated(view, savedInstanceState);
        //ids para TextView y Spinner
        finalGrade = view.findViewById(R.id.currentSubjectFinalGrade);
        approved = view.findViewById(R.id.currentSubjectApproved);
        progressBar = view.findViewById(R.id.progressBar);
        coursesSpinner = view.findViewById(R.id.spinnerSubjectSelection);

        //getting title and subtitles
        subjectTitle = view.findViewById(R.id.selectSubjectTitle);
        detailTitle = view.findViewById(R.id.detailTitleActivities);

        //contenedor tarjeta
        cardViewContainer = view.findViewById(R.id.cardView);

        //instancia de controlador de recycler view
        controller = new RecyclerMainController(view, getContext());

        //instancia al manager calendar
        manager = new SemesterManager();

        //mensajes
        messageRecyclerPositive = getResources().getString(R.string.empty_recycler);
        messageRecyclerNegative = getResources().getString(R.string.network_bad_service_request);
        messageRecyclerError = getResources().getString(R.string.network_error);


        // Offline, only the dialog is shown and no request is sent, so the spinner stays empty
        // until the view is created again.
        if (NetworkManager.isOnline(getContext())) {
            createMainGradesData();
        } else {
            askForInternet();
        }

        // The adapters are created after the request is enqueued. Retrofit delivers callbacks on
        // the main thread, so no callback can run before this method returns.
        objetivoAdapter = new GradesObjetivoAdapter(getContext());
        competenciaAdapter = new GradesCompetenciaAdapter(getContext());

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Builds a client, reads the identity and term settings, then enqueues the subject request. On
     * success it fills the spinner, which leads to a detail load. Otherwise it shows the error
     * spinner.
     */
    private void createMainGradesData() {
        currentGradesMainList.clear();

        //Calendar
        calendar = Calendar.getInstance();

        Retrofit retrofitMainGrades = new Retrofit.Builder().baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiGeneralClient clientMainGrades = retrofitMainGrades.create(ApiGeneralClient.class);

        // A missing student id or token becomes an empty string and is sent as is.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        carnet = sharedPreferences.getString("key_ID", "");
        token = sharedPreferences.getString("token", "");


        // The year always comes from the device clock. Only the term can be chosen in settings.
        anio = String.valueOf(calendar.get(Calendar.YEAR));
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The default "-1" means the term is computed by SemesterManager. "1" to "3" map to
        // zero-padded codes: the preference "2" gives ciclo "02". Any other value leaves ciclo as
        // it was.
        String cicloPreference = sharedPrefs.getString("ciclo", "-1");
        switch (cicloPreference) {
            case "-1":
                ciclo = manager.getCurrentSemester();
                break;
            case "1":
                ciclo = "01";
                break;
            case "2":
                ciclo = "02";
                break;
            case "3":
                ciclo = "03";
                break;
        }

        Log.d(LOG_TAG, "createMainGradesData: " + ciclo);

        mainGradesCall = clientMainGrades.getMainCurrentGrades(carnet, anio, ciclo, token);
        // The progress bar stays visible until some path calls createRecycler, which hides it.
        progressBar.setVisibility(View.VISIBLE);
        controller.hideRecyclerView();

        mainGradesCall.enqueue(new Callback<List<CurrentGradesMain>>() {
            @Override
            public void onResponse(Call<List<CurrentGradesMain>> call, Response<List<CurrentGradesMain>> response) {
                // The response can arrive after the fragment has been detached, when getContext
                // and getResources are no longer usable.
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        currentGradesMainList = response.body();

                        Log.d(LOG_TAG, currentGradesMainList.toString());
                        if (!currentGradesMainList.isEmpty()) {
                            createSpinner(currentGradesMainList);
                        } else {

                            // On the first load the row count passed here is
                            // currentGradesCompList.size(), which is 0, so the literal message is
                            // what the controller receives.
                            createRecycler(competenciaAdapter, currentGradesCompList.size(), "Sin datos disponibles");
                            hideExtraViews();

                        }

                    } else {
                        Log.d(LOG_TAG, response.errorBody().toString());
                        // Unsuccessful responses and failures both end in handleError, which puts
                        // the error entry in the spinner.
                        handleError();

                    }
                }


            }

            @Override
            public void onFailure(Call<List<CurrentGradesMain>> call, Throwable t) {
                t.printStackTrace();
                if (isAdded()) {
                    handleError();
                }

            }
        });


    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must press a button. The
     * positive button opens the system Wi-Fi settings.
     */
    private void askForInternet() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setMessage("Connect to wifi or quit").setCancelable(false).setPositiveButton("Connect to WIFI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }).setNegativeButton("Quit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();


    }

    /**
     * INVISIBLE hides these views but keeps their layout space, unlike GONE.
     */
    private void hideExtraViews() {

        coursesSpinner.setVisibility(View.INVISIBLE);
        subjectTitle.setVisibility(View.INVISIBLE);

        detailTitle.setVisibility(View.INVISIBLE);

        cardViewContainer.setVisibility(View.INVISIBLE);

    }

    /**
     * Clears the previous result, shows progress, hides the recycler and enqueues the objetivo
     * request. The answer goes either to processObjTypeData or to a message with zero rows.
     */
    private void loadGradesObjType(String carnet, String anio, String ciclo, String asignatura, String token) {

        currentGradesObjGeneral.clear();


        Retrofit retrofitObj = new Retrofit.Builder().baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();

        ApiGeneralClient gradesService = retrofitObj.create(ApiGeneralClient.class);
        callObjetive = gradesService.getCurrentGradesObj(carnet, anio, ciclo, asignatura, token);
        progressBar.setVisibility(View.VISIBLE);
        controller.hideRecyclerView();
        callObjetive.enqueue(new Callback<List<CurrentGradesObj>>() {
            @Override
            public void onResponse(Call<List<CurrentGradesObj>> call, Response<List<CurrentGradesObj>> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        // This replaces the cleared list rather than filling it.
                        currentGradesObjGeneral = response.body();

                        Log.d(LOG_TAG, currentGradesObjGeneral.toString());


                        // This replaces the empty-list message for the rest of the fragment's
                        // life, so later competencia loads also show it. An empty answer has no
                        // periods to read, so only the message is shown.
                        messageRecyclerPositive = "Sin notas disponibles";
                        if (currentGradesObjGeneral.isEmpty()) {
                            createRecycler(objetivoAdapter, 0, messageRecyclerPositive);
                        } else {
                            processObjTypeData(currentGradesObjGeneral);
                        }


                    } else {
                        Log.d(LOG_TAG, response.errorBody().toString());

                        // A non-success status shows the bad-request message with zero rows.
                        createRecycler(objetivoAdapter, 0, messageRecyclerNegative);
                    }


                }

            }

            @Override
            public void onFailure(Call<List<CurrentGradesObj>> call, Throwable t) {
                t.printStackTrace();

                if (isAdded()) {
                    createRecycler(objetivoAdapter, 0, messageRecyclerError);

                }

            }
        });


    }

    /**
     * Unlike the objetivo load, this neither shows progress nor hides the recycler before the
     * request. Its caller in onItemSelected hides the recycler first.
     */
    private void loadGradesCompType(String carnet, String anio, String ciclo, String asignatura, String token) {

        Retrofit retrofitComp = new Retrofit.Builder().baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiGeneralClient gradesServiceComp = retrofitComp.create(ApiGeneralClient.class);
        callComp = gradesServiceComp.getCurrentGradesComp(carnet, anio, ciclo, asignatura, token);


        callComp.enqueue(new Callback<List<CurrentGradesComp>>() {
            @Override
            public void onResponse(Call<List<CurrentGradesComp>> call, Response<List<CurrentGradesComp>> response) {
                if (isAdded()) {
                    if (response.isSuccessful()) {
                        currentGradesCompList = response.body();

                        Log.d(LOG_TAG, currentGradesCompList.toString());
                        // The rows are swapped into the adapter before createRecycler, so the
                        // recycler is rebuilt with the new data. The row count is passed along
                        // with the message.
                        competenciaAdapter.swap(currentGradesCompList);
                        createRecycler(competenciaAdapter, currentGradesCompList.size(), messageRecyclerPositive);

                    } else {
                        Log.d(LOG_TAG, response.errorBody().toString());
                        createRecycler(competenciaAdapter, 0, messageRecyclerNegative);
                    }


                }
            }

            @Override
            public void onFailure(Call<List<CurrentGradesComp>> call, Throwable t) {

                if (isAdded()) {
                    Log.d(LOG_TAG, String.valueOf(t.getLocalizedMessage()));
                    createRecycler(competenciaAdapter, 0, messageRecyclerError);
                }

            }
        });

    }

    /**
     * Reads only element 0. Each of its six period objects must exist, though its detail list may
     * be null. A period is kept only when its detail list is non-null. For example, if only T1 and
     * L1 have detail, the list becomes [T1 "Período 1 Teórico", L1 "Período 1 Laboratorio"], and
     * the recycler gets 2 rows.
     */
    private void processObjTypeData(List<CurrentGradesObj> currentGradesObjGeneral) {

        studentObjectGral.clear();

        if (currentGradesObjGeneral.get(0).getT1().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getT1());
            // size() - 1 points at the object just added, which is the response's own period
            // object, so the label is written onto it.
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 1 Teórico");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("T1");
        }
        if (currentGradesObjGeneral.get(0).getT2().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getT2());
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 2 Teórico");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("T2");
        }
        if (currentGradesObjGeneral.get(0).getT3().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getT3());
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 3 Teórico");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("T3");
        }
        if (currentGradesObjGeneral.get(0).getL1().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getL1());
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 1 Laboratorio");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("L1");
        }
        if (currentGradesObjGeneral.get(0).getL2().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getL2());
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 2 Laboratorio");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("L2");
        }
        if (currentGradesObjGeneral.get(0).getL3().getDetalleNota() != null) {
            studentObjectGral.add(currentGradesObjGeneral.get(0).getL3());
            studentObjectGral.get(studentObjectGral.size() - 1).setPeriodo("Período 3 Laboratorio");
            studentObjectGral.get(studentObjectGral.size() - 1).setnPeriodo("L3");
        }


        studentGradeDetail.clear();

        // Flattens the detail rows of every kept period; with T1 holding 3 rows and L1 holding 2,
        // it ends with 5.
        for (int i = 0; i < studentObjectGral.size(); i++) {
            studentGradeDetail.addAll(studentObjectGral.get(i).getDetalleNota());
        }

        // The adapter gets the period list, and the row count passed on is the number of periods,
        // not the number of detail rows.
        objetivoAdapter.mainSwap(studentObjectGral);
        createRecycler(objetivoAdapter, studentObjectGral.size(), messageRecyclerPositive);
    }

    /**
     * Common final step for every load: hands the adapter, the row count and the message to the
     * controller, then hides the progress bar.
     */
    public void createRecycler(RecyclerView.Adapter adapter, int size, String message) {
        controller.generateRecyclerViewNaturalAnimation(adapter, size, message, true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Names are added in list order, so a spinner position is also an index into
     * currentGradesMainList. Setting the adapter normally makes the spinner report its first item
     * as selected, which starts the first detail load.
     */
    private void createSpinner(List<CurrentGradesMain> currentGradesMainList) {
        List<String> spinnerArray = new ArrayList<String>();

        for (CurrentGradesMain temp : currentGradesMainList) {
            spinnerArray.add(temp.getAsignatura());
        }

        coursesSpinner.setOnItemSelectedListener(this);
        arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        coursesSpinner.setAdapter(arrayAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerSubjectSelection) {
            // The error entry from handleError takes this branch and requests competencia detail,
            // using the entry's own text as the subject.
            if (parent.getItemAtPosition(position).equals(getString(R.string.error_spinner))) {
                controller.hideRecyclerView();
                loadGradesCompType(carnet, anio, ciclo, coursesSpinner.getSelectedItem().toString(), token);
            } else {
                // Uses the position directly as an index, which relies on the order set in
                // createSpinner.
                asignatura = currentGradesMainList.get(position).getCodigo();
                controller.hideRecyclerView();

                //TEXT VIEWS nota final y aprobacion.
                finalGrade.setText(String.valueOf(currentGradesMainList.get(position).getNotaFinal()));
                approved.setText(String.valueOf(currentGradesMainList.get(position).getResultado()));

                // Colours change only for the exact results "Reprobado" and "Aprobada". Any other
                // result keeps the colour from the previous selection.
                if (currentGradesMainList.get(position).getResultado().equals("Reprobado")) {
                    finalGrade.setTextColor(getResources().getColor(R.color.nota_reprobado));
                    approved.setTextColor(getResources().getColor(R.color.nota_reprobado));
                }

                if (currentGradesMainList.get(position).getResultado().equals("Aprobada")) {
                    finalGrade.setTextColor(getResources().getColor(R.color.nota_aprobado));
                    approved.setTextColor(getResources().getColor(R.color.nota_aprobado));
                }

                // The model is compared ignoring case. A model that matches neither value starts
                // no load, so the recycler stays hidden.
                if (currentGradesMainList.get(position).getModelo().equalsIgnoreCase("objetivo")) {
                    loadGradesObjType(carnet, anio, ciclo, asignatura, token);
                }
                if (currentGradesMainList.get(position).getModelo().equalsIgnoreCase("competencia")) {
                    loadGradesCompType(carnet, anio, ciclo, asignatura, token);
                }

            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Swaps the spinner's items for a single error entry. Once that entry is selected,
     * onItemSelected takes its first branch.
     */
    private void handleError() {
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add(getString(R.string.error_spinner));
        coursesSpinner.setOnItemSelectedListener(this);
        arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArray);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        coursesSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Retrofit reports a cancelled call through onFailure, and the isAdded checks there then
        // skip any view work.
        cancelCalls();
    }

    /**
     * The null checks are needed because each field is set only after its request has been built.
     */
    private void cancelCalls() {
        if (mainGradesCall != null) mainGradesCall.cancel();
        if (callObjetive != null) callObjetive.cancel();
        if (callComp != null) callComp.cancel();
    }
}
