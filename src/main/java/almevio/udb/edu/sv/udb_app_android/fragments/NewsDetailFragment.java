/*
 * Shows one news item whose id is passed through newInstance and kept in the arguments bundle.
 * When the view is created, the item is requested with the stored student id and token. A
 * successful answer fills the title, description, start date, place and image. An unsuccessful
 * status leaves the views unchanged, and a failure is only logged.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.News;

public class NewsDetailFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_NEWS_ID = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String LOG_TAG = NewsDetailFragment.class.getSimpleName();

    private String newsId;
    private String mParam2;

    private TextView eventDescription,eventDate,eventPlace,eventTitle;
    private ImageView eventPhotograph;
    private Call<News> newsCall;
    private ApiGeneralClient client;


    public NewsDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news_detail, container, false);
    }

    /**
     * newsId is the id of the news item to request; both values survive recreation because they
     * are kept in the arguments bundle.
     */
    public static NewsDetailFragment newInstance(String newsId, String param2) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NEWS_ID, newsId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance. newsId then
        // stays null and onViewCreated sends no request.
        if (getArguments() != null) {
            newsId = getArguments().getString(ARG_NEWS_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        eventTitle = view.findViewById(R.id.event_title);
        eventDescription = view.findViewById(R.id.event_description_text);
        eventDate = view.findViewById(R.id.event_date_text);
        eventPlace = view.findViewById(R.id.event_place_text);
        eventPhotograph = view.findViewById(R.id.event_image);



        // newsId is read in onCreate, which always runs before this method, so the id is ready
        // when the request is built.
        if (getArguments() != null) {
            askForNewsById(newsId);
        }

    }

    /**
     * Builds a client for each request and reads the token and student id from the "udbApp"
     * preferences, which default to empty strings.
     */
    private void askForNewsById(String newsId) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();

        client = retrofit.create(ApiGeneralClient.class);


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("udbApp", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String keyId = sharedPreferences.getString("key_ID", "");
        newsCall = client.getNewsForId(newsId,keyId ,token);
        newsCall.enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {
                // Skips the update once the fragment is detached, because workResponse needs
                // getContext.
                if(isAdded()){
                    if(response.isSuccessful()){
                        workResponse(response.body());
                        Log.d(LOG_TAG, response.body().toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<News> call, Throwable t) {
                if(isAdded()){
                    Log.d(LOG_TAG, String.valueOf(t.getLocalizedMessage()));
                }
            }
        });
    }

    /**
     * A null file path loads the bundled placeholder drawable through Glide in place of the remote
     * image. The text fields are copied from the response without changes.
     */
    private void workResponse(News news) {

        if(news.getRutaArchivo()!=null){
            Glide.with(getContext()).load(news.getRutaArchivo()).into(eventPhotograph);
        }else {
            Glide.with(getContext()).load(getContext().getResources().getDrawable(R.drawable.nodisponible)).into(eventPhotograph);
        }


        eventTitle.setText(news.getTitulo());
        eventDescription.setText(news.getDescripcion());
        eventDate.setText(news.getFechaInicio());
        eventPlace.setText(news.getLugar());



    }

}
