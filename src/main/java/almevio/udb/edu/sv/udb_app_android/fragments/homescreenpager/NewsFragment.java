/*
 * Loads the news list for the stored student and passes taps on an item to the host activity.
 * onAttach requires the host to implement FragmentInteractionListener. onViewCreated reads the id
 * and token from preferences, builds a Retrofit client and enqueues getNews. Both callbacks check
 * isAdded before using resources, then call createRecyclerView, which builds a NewsAdapter with
 * this fragment as its click listener. onItemClickListener forwards the tapped item's id to the
 * activity. This only works while the fragment is attached, since onDetach clears the listener.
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
import almevio.udb.edu.sv.udb_app_android.network.pojos.News;
import almevio.udb.edu.sv.udb_app_android.recyclerview.RecyclerMainController;
import almevio.udb.edu.sv.udb_app_android.recyclerview.adapters.NewsAdapter;
import almevio.udb.edu.sv.udb_app_android.utils.FragmentInteractionListener;
import almevio.udb.edu.sv.udb_app_android.utils.NewsInteractionListener;

public class NewsFragment extends Fragment implements NewsInteractionListener
{
    private Call<List<News>> request;
    private List<News> news;
    private RecyclerMainController controller;
    private String messageRecycler;
    private FragmentInteractionListener listener;

    public NewsFragment ( )
    {
        // Required empty public constructor
    }

    //Metodo implementado para poder argegar un fragmento
    @Override
    public void onAttach ( Context context )
    {
        super.onAttach ( context );
        // Fails at attach time with a RuntimeException naming the host, so a host that does not
        // implement the listener is caught before any click can reach it.
        if ( context instanceof FragmentInteractionListener )
        {
            listener = (FragmentInteractionListener) context;
        }

        else
        {
            throw new RuntimeException ( context.toString ( ) );
        }
    }

    //Metodo para poder eliminar el fragmento
    @Override
    public void onDetach ( )
    {
        super.onDetach ( );
        //previene que se generen excepcioens cuando se eliminen fragmentos
        listener = null;
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        return inflater.inflate ( R.layout.fragment_news, container, false );
    }

    @Override
    public void onViewCreated ( View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated ( view, savedInstanceState );
        //Inicia el controlador de los recylcler, se manda la vista donde se generara el recycler
        //y el componente de progressbar.
        controller = new RecyclerMainController ( view, getContext ( ) );
        // The list stays hidden until a response or failure reaches createRecyclerView, which then
        // hides the progress bar.
        controller.hideRecyclerView ( );

        SharedPreferences pref = getActivity ( ).getSharedPreferences ( "udbApp" , Context.MODE_PRIVATE );
        String carnet = pref.getString ( "key_ID" , ""  );
        String token = pref.getString ( "token" , "" );

        Retrofit retrofit = new Retrofit.Builder ( )
                .baseUrl ( NetworkGeneralSettings.API_BASE_URL )
                .addConverterFactory ( GsonConverterFactory.create ( ) )
                .build ( );
        ApiGeneralClient client = retrofit.create ( ApiGeneralClient.class );
        // Builds GET eventos/listar/{carnet}?tk=token; the request is kept in a field, and enqueue
        // below starts it in the background.
        request = client.getNews ( carnet , token );
        request.enqueue ( new Callback<List<News>> ( ) {
            @Override
            public void onResponse ( Call<List<News>> call , Response<List<News>> response )
            {
                // Skips everything once detached, because getResources and getContext need an
                // attached fragment.
                if ( isAdded ( ) )
                {

                    if ( response.isSuccessful ( ) )
                    {
                        news = response.body ( );
                        // Shown instead of rows when the service returns an empty list.
                        messageRecycler = getResources ( ).getString ( R.string.empty_recycler );
                        createRecyclerView ( news );
                        Log.d ( "Respuesta" , news.toString ( ) );
                    }

                    else
                    {
                        messageRecycler = getResources ( ).getString ( R.string.network_bad_service_request );
                        // An empty list gives the adapter zero items, so the controller shows only
                        // the error text.
                        createRecyclerView ( new ArrayList<News> ( ) );
                    }
                }

            }

            @Override
            public void onFailure ( Call<List<News>> call , Throwable t )
            {
                Log.d ( "Error" , String.valueOf ( t.getLocalizedMessage ( ) ) );
                if ( isAdded ( ) )
                {
                    messageRecycler = getResources ( ).getString ( R.string.network_error );
                    createRecyclerView ( new ArrayList<News> ( ) );
                }
            }
        } );


    }

    private void createRecyclerView ( List<News> news )
    {
        // This fragment is passed as the NewsInteractionListener, so taps on news rows come back
        // to onItemClickListener.
        controller.generateRecyclerViewNaturalAnimation ( new NewsAdapter ( news , getContext ( ), this ),
                news.size ( ), messageRecycler, false );
        controller.hideProgressBar ( );
    }

    @Override
    public void onItemClickListener (int position, String id )
    {
        // Only the news id is forwarded, with "NewsFragment" as the source tag; position is
        // ignored.
        listener.onFragmentInteractionListener ( id, "NewsFragment" );
    }
}
