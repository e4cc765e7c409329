/*
 * Shows the current year's calendar activities, split by academic cycle, with a spinner that picks
 * which cycle's entries fill the recycler view. Once the view exists, the entries are requested
 * asynchronously through Retrofit with the stored token, and a successful response is sorted into
 * three per-cycle lists. Both the response callback and the spinner listener render from those
 * shared lists, using selectedPosition to agree on which list to show. Detaching the fragment
 * cancels the request, and each callback first checks isAdded.
 */
package almevio.udb.edu.sv.udb_app_android.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.Calendar;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.CalendarAdapter;

public class CalendarFragment extends Fragment implements AdapterView.OnItemSelectedListener{

    private RecyclerMainController controller;

    private Call<List<Calendar>> request;

    List<Calendar> calendars;
    private String messageRecycler;

    private java.util.Calendar calendar;

    private Spinner ciclo_select;

    /**
     * Cycle numbers 1, 2 and 3 map to these lists. generatedCiclos fills them, and spinner
     * positions 0, 1 and 2 read them.
     */
    List<Calendar> ciclo1 = new ArrayList<>();
    List<Calendar> ciclo2 = new ArrayList<>();
    List<Calendar> ciclo3 = new ArrayList<>();

    /**
     * Recorded by the spinner listener so the response callback can render whichever cycle the
     * user picked before the data arrived.
     */
    int selectedPosition = 0;

    /**
     * Index order must match the list order: position 0 shows ciclo1, and so on.
     */
    String ciclos[] = {"Ciclo 01","Ciclo 02","Ciclo 03"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller = new RecyclerMainController(view, getContext());

        ciclo_select= view.findViewById(R.id.spinner_ciclo);
        ciclo_select.setOnItemSelectedListener(this);

        ArrayAdapter<String> datosArray = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item,ciclos);

        datosArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ciclo_select.setAdapter(datosArray);

        // The list stays hidden until createRecyclerView runs for the first time.
        controller.hideRecyclerView();

        //Instancia de retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //Instancia del API
        ApiGeneralClient client = retrofit.create(ApiGeneralClient.class);

        // The token falls back to an empty value when never stored, and the request is still sent.
        SharedPreferences pref = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        final String token = pref.getString("token", "");

        // Only the year is used. The request sends it as a plain decimal string taken from the
        // device clock.
        calendar=java.util.Calendar.getInstance();

        //Mandar solicitud
        request = client.getActivities(String.valueOf(calendar.get(java.util.Calendar.YEAR)),token);

        //Respuesta Asincrona
        request.enqueue(new Callback<List<Calendar>>() {
            @Override
            public void onResponse(Call<List<Calendar>> call, Response<List<Calendar>> response) {

                // Skips all UI work if the fragment was removed before the response came back.
                if (isAdded()){
                    if (response.isSuccessful()) {
                        calendars = response.body();

                        // Appends to the three lists without clearing them first, which relies on
                        // one response per view creation.
                        generatedCiclos(calendars);

                        if (selectedPosition == 0){
                            createRecyclerView(ciclo1);
                        }
                        if (selectedPosition == 1){
                            createRecyclerView(ciclo2);
                        }
                        if (selectedPosition == 2){
                            createRecyclerView(ciclo3);
                        }

                        Log.d("Respuesta",calendars.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Calendar>> call, Throwable t) {
                if (isAdded()){
                    Log.d("Error",String.valueOf(t.getLocalizedMessage()));
                }
            }
        });
    }

    /**
     * Builds a fresh adapter on each call, so switching cycles replaces the shown list. The item
     * count passed along is the size of the chosen list.
     */
    private void createRecyclerView(List<Calendar> calendar){


        //Instanciar un objeto Adapter
        CalendarAdapter adapter = new CalendarAdapter(calendar,getContext());

        controller.generateRecyclerViewNaturalAnimation(adapter,calendar.size(),messageRecycler,false);


        controller.hideProgressBar();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        //Cancelar solicitud si se separa el fragment
        if (request != null){
            request.cancel();
        }
    }

    /**
     * Each entry's cycle is taken from getCiclo().toString() and parsed as an int. An entry with
     * cycle "2" goes to ciclo2, while values other than 1 to 3 are dropped. A non-numeric value
     * makes parseInt throw NumberFormatException.
     */
    public void generatedCiclos(List<Calendar> e){

        for (int i=0; i < e.size(); i++){
            int cycle = Integer.parseInt(e.get(i).getCiclo().toString());
            if (cycle==1){
                ciclo1.add(e.get(i));
            }
            if (cycle==2){
                ciclo2.add(e.get(i));
            }
            if (cycle==3){
                ciclo3.add(e.get(i));
            }
        }
    }

    /**
     * The spinner can report a selection before the response arrives. In that case the chosen list
     * is still empty, and it is filled only when onResponse renders it again.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        selectedPosition=i;

        if (i == 0){
            createRecyclerView(ciclo1);
        }
        if (i == 1){
            createRecyclerView(ciclo2);
        }
        if (i == 2){
            createRecyclerView(ciclo3);
        }

    }

    /**
     * Leaves the current list on screen as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
