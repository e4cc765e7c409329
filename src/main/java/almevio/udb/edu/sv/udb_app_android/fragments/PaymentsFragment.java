/*
 * Fetches the logged-in student's payments for the current calendar year and the semester given by
 * SemesterManager, then lists them in a recycler. onViewCreated builds the controller and manager
 * before calling loadData. loadData reads the student ID and token from the "udbApp" preferences,
 * hides the list and enqueues the request. The callback fills payments and messageRecycler, then
 * calls createRecycler, which hands both to the controller and hides the progress bar. onDetach
 * cancels a request that is still pending.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.Payments;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.PaymentAdapter;
import almevio.udb.edu.sv.udb_app_android.utils.SemesterManager;

public class PaymentsFragment extends Fragment {

    //UI
    RecyclerMainController controller;

    //DATA
    private Call<List<Payments>> call;
    private String carnet;
    private String anio;
    private String cicloCall;
    /**
     * Starts empty so createRecycler always has a list to size. It is replaced by the response
     * body only on success.
     */
    List<Payments> payments = new ArrayList<>();
    private Calendar calendar;

    //MESSAGES
    SemesterManager manager;
    /**
     * Shown by the controller alongside the list. It is set only for an empty result, an HTTP
     * error or a network failure; on a non-empty success it keeps its previous value.
     */
    private String messageRecycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller must exist before loadData, which hides the list through it.
        controller = new RecyclerMainController(view, getContext());
        manager = new SemesterManager();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        //current year
        calendar = Calendar.getInstance();
        //creating retrofit call
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiGeneralClient client = retrofit.create(ApiGeneralClient.class);
        // Get student ID and token from Shared preferences
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        // Missing keys become empty strings and are still sent in the request.
        carnet = sharedPreferences.getString("key_ID", "");
        String token = sharedPreferences.getString("token", "");
        anio = String.valueOf(calendar.get(Calendar.YEAR));
        // The year and semester are computed at call time, so each view creation asks for whatever
        // period is current then.
        cicloCall = manager.getCurrentSemester();
        call = client.getPayments(carnet, anio, cicloCall, token);
        controller.hideRecyclerView();
        call.enqueue(new Callback<List<Payments>>() {
            @Override
            public void onResponse(Call<List<Payments>> call, Response<List<Payments>> response) {
                // Callbacks can arrive after the fragment has left its activity. The isAdded check
                // keeps getResources and getContext from running in that state.
                if (PaymentsFragment.this.isAdded()) {
                    if (response.isSuccessful()) {
                        payments = response.body();
                        Log.d("JSON", payments.toString());
                        // Both branches build the list; only the empty one sets the message first.
                        if (payments.isEmpty()) {
                            messageRecycler = "Sin registros disponibles";
                            createRecycler();
                        } else {
                            createRecycler();
                        }
                    } else {
                        // On a non-2xx response, payments keeps its earlier contents, which start
                        // as an empty list.
                        Log.d("Error", response.errorBody().toString());
                        messageRecycler = getResources().getString(R.string.network_bad_service_request);
                        createRecycler();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Payments>> call, Throwable throwable) {
                throwable.printStackTrace();
                if (isAdded()) {
                    messageRecycler = getResources().getString(R.string.network_error);
                    createRecycler();
                }
            }
        });
    }

    public void createRecycler() {
        // Every path ends here, so the progress bar is hidden after success, error or failure
        // alike.
        controller.generateRecyclerViewNaturalAnimation(new PaymentAdapter(
                payments, getContext(), controller.getRecyclerView()), payments.size(), messageRecycler, true);
        controller.hideProgressBar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Retrofit reports a cancelled call to onFailure, where the isAdded check stops it from
        // touching the detached view.
        if (call != null)
            call.cancel();
    }
}
