/*
 * Shows the signed-in student's classes for today. Once the view exists, loadData reads the
 * student id and token from the "udbApp" preferences and asks the schedule service for the current
 * year and semester. createRecycler then keeps only the entries whose day name matches today and
 * hands them to the recycler controller. The schedules and scheduleDay lists, messageRecycler and
 * the pending call are fields shared between the network callback, createRecycler and onDetach.
 * loadData needs controller and manager to be built first, and createRecycler needs
 * messageRecycler to be set before it runs, because the empty-list text comes from that field.
 */
package almevio.udb.edu.sv.udb_app_android.fragments.homescreenpager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentSchedule;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.MainScheduleAdapter;
import almevio.udb.edu.sv.udb_app_android.utils.SemesterManager;

public class MainFragment extends Fragment
{
    private static final String LOG_TAG = MainFragment.class.getSimpleName();

    private Call<List<StudentSchedule>> call;
    private String carnet, anio, ciclo, messageRecycler, weekDay, dayService;
    private Calendar calendar;
    private TextView dayOfTheWeek;
    private SimpleDateFormat dayFormat;
    private List<StudentSchedule> schedules = new ArrayList<>();
    private RecyclerMainController controller;
    private SemesterManager manager;
    private List<StudentSchedule> scheduleDay = new ArrayList<>();

    public MainFragment ( )
    {
    }

    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        // Keeps this instance across configuration changes, so the fields survive while the view
        // is rebuilt and onViewCreated calls loadData again.
        setRetainInstance ( true );
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {

        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate ( R.layout.fragment_mainfragment , container, false );
    }

    @Override
    public void onViewCreated ( View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated ( view, savedInstanceState );
        dayOfTheWeek = view.findViewById ( R.id.mainFragmentScheduleLabel );

        //Inicia el controlador de los recylcler, se manda la vista donde se generara el recycler
        //y el componente de progressbar.
        controller = new RecyclerMainController ( view, getContext ( ) );
        manager = new SemesterManager ( );
        // Runs here, after both helpers exist, because loadData uses the controller to hide the
        // list and the manager for the semester code.
        loadData ( );
    }

    @Override
    public void onResume ( )
    {
        super.onResume ( );
    }

    private void loadData ( )
    {
        // Both lists are emptied so a reload starts clean; scheduleDay is only ever appended to,
        // so without this it would keep entries from an earlier load.
        schedules.clear  ();
        scheduleDay.clear  ();
        calendar = Calendar.getInstance ( );
        Retrofit.Builder builder = new Retrofit.Builder ( )
                .baseUrl ( NetworkGeneralSettings.API_BASE_URL )
                .addConverterFactory ( GsonConverterFactory.create ( ) );

        // A missing key yields an empty string, which is still sent in the request path or query.
        SharedPreferences prefs = getActivity ( ).getSharedPreferences ( "udbApp" , Context.MODE_PRIVATE );
        carnet = prefs.getString ( "key_ID" , "" );
        String tk = prefs.getString ( "token" , "" );
        // Uses the year from the device clock, so the request always asks for the calendar year
        // the phone is in.
        anio = String.valueOf ( calendar.get ( Calendar.YEAR ) );
        ciclo = manager.getCurrentSemester ( );
        Log.d ( LOG_TAG , " " + manager.getCurrentSemester ( ) );
        Retrofit retrofit = builder.build ( );
        ApiGeneralClient client = retrofit.create ( ApiGeneralClient.class );
        // Builds GET inscripcion/{carnet}/{anio}/{ciclo}?tk=token against the configured base URL;
        // nothing is sent until enqueue.
        call = client.studentSchedule ( carnet , anio , ciclo , tk );
        // The list stays hidden while the request is pending; createRecycler hides the progress
        // bar on every outcome.
        controller.hideRecyclerView ( );
        // Retrofit runs the request in the background and delivers these callbacks on the main
        // thread, so they may touch views directly.
        call.enqueue ( new Callback<List<StudentSchedule>> ( ) {
            @Override
            public void onResponse ( Call<List<StudentSchedule>> call , Response<List<StudentSchedule>> response )
            {

                if ( response.isSuccessful ( ) )
                {
                    schedules = response.body ( );
                    Log.d ( LOG_TAG , schedules.toString () );

                    // This text appears only when the filtered list for today is empty, not when
                    // the service fails.
                    messageRecycler = "Hoy no tienes clases";
                    createRecycler ( );
                }

                else
                {
                    Log.d ( LOG_TAG , response.errorBody ().toString () );
                    // schedules was emptied by loadData, so the list ends up empty and only this
                    // error text shows.
                    messageRecycler = getResources ( ).getString ( R.string.network_bad_service_request );
                    createRecycler ( );
                }
            }

            @Override
            public void onFailure ( Call<List<StudentSchedule>> call , Throwable t )
            {
                t.printStackTrace ( );
                // A call canceled in onDetach reports here, and getResources needs an attached
                // fragment, so the UI work is skipped once detached.
                if ( isAdded ( ) )
                {
                    messageRecycler = getResources ( ).getString ( R.string.network_error );
                    createRecycler ( );
                }
            }
        } );
    }

       public void createRecycler(){

           // Locale.US makes the day name come out in English whatever the device language is,
           // which is what the case labels below expect.
           dayFormat = new SimpleDateFormat ( "EEEE" , Locale.US );
           calendar = Calendar.getInstance ( );
           weekDay = dayFormat.format ( calendar.getTime ( ) );

           // Turns the English day into the Spanish name the service uses; for example,
           // "Wednesday" becomes "Miércoles", and only entries whose getDia() is exactly
           // "Miércoles" are kept.
           switch ( weekDay )
           {
               case "Monday":
                   dayService = "Lunes";
                   break;
               case "Tuesday":
                   dayService = "Martes";
                   break;
               case "Wednesday":
                   dayService = "Miércoles";
                   break;
               case "Thursday":
                   dayService = "Jueves";
                   break;
               case "Friday":
                   dayService = "Viernes";
                   break;
               case "Saturday":
                   dayService = "Sábado";
                   break;
               case "Sunday":
                   dayService = "Domingo";
                   break;
               default:
                   dayService = "Dia no identificado";
                   break;
           }

           for ( StudentSchedule s: schedules )
           {
               // The match is exact, so any difference in case or accent drops the entry.
               if(s.getDia().equals(dayService))
                   scheduleDay.add (s);
           }

           // The item count goes along with the adapter, so the controller can show either the
           // rows or messageRecycler.
           controller.generateRecyclerViewNaturalAnimation ( new MainScheduleAdapter ( scheduleDay , getContext ( ) ,
                   controller.getRecyclerView () ) , scheduleDay.size ( ) , messageRecycler , false );
           controller.hideProgressBar ( );

    }

    @Override
    public void onDetach ( )
    {
        super.onDetach ( );
        // Stops a pending schedule request once the fragment leaves its activity.
        call.cancel ( );
    }
}
