/*
 * Signs a student in and keeps the session for the whole app. onCreate first checks the stored
 * KEY_LOGGED_IN flag and, if it is set, goes straight to MainActivity without building any views.
 * Otherwise the login button calls authorize, which on acceptance saves the session fields and
 * then calls loadDegree with the same carnet and token. loadDegree saves the first degree and
 * opens MainActivity. Both calls run through one Retrofit client, and their errors are shown in
 * the message view.
 */
package almevio.udb.edu.sv.udb_app_android.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.network.ApiGeneralClient;
import almevio.udb.edu.sv.udb_app_android.network.NetworkGeneralSettings;
import almevio.udb.edu.sv.udb_app_android.network.pojos.LoginModel;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentDegree;
import almevio.udb.edu.sv.udb_app_android.utils.PrefKey;

/**
 * Signs the student in with carnet and clave, keeps the session and the first degree in the
 * "udbApp" preferences that every screen reads, then opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Bound in onCreate only on the not-logged-in path; they stay null when onCreate returns
     * early, but then no button exists to read them.
     */
    private EditText carnet, clave;
    private TextView message;
    /**
     * Built once per onCreate and shared by authorize and loadDegree, so both requests use the
     * same base URL and converter.
     */
    private ApiGeneralClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means no layout, views or client are set up; openMain
        // then finishes this activity.
        if (getPrefs().getBoolean(PrefKey.KEY_LOGGED_IN, false)) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        carnet = findViewById(R.id.carnet);
        clave = findViewById(R.id.clave);
        message = findViewById(R.id.loginMessage);
        // The Gson converter turns each JSON body into LoginModel or a List<StudentDegree>; an
        // unparseable body ends in onFailure rather than onResponse.
        client = new Retrofit.Builder().baseUrl(NetworkGeneralSettings.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiGeneralClient.class);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the carnet is trimmed, so " 20AB " is sent as "20AB", while the clave is
                // sent exactly as typed, spaces included.
                authorize(carnet.getText().toString().trim(), clave.getText().toString());
            }
        });
    }

    /**
     * The same file MainActivity reads KEY_LOGGED_IN from, so what is saved here decides whether
     * MainActivity sends the user back to this screen.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(PrefKey.SHARED_PREF_NAME, MODE_PRIVATE);
    }

    /**
     * id is final because the anonymous callback captures it to store as the credential and to
     * pass on to loadDegree.
     */
    private void authorize(final String id, String password) {
        client.authorizeUser(id, password).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // A non-2xx answer shows the bad-request message. A 2xx answer is accepted only
                // when autenticado is exactly 1; for example, 0 shows login_refused and nothing is
                // stored.
                if (!response.isSuccessful()) {
                    message.setText(R.string.network_bad_service_request);
                } else if (response.body().getAutenticado() != 1) {
                    message.setText(R.string.login_refused);
                } else {
                    LoginModel login = response.body();
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // MainActivity's KEY_LOGGED_IN check already sees true.
                    getPrefs().edit()
                            .putString(PrefKey.KEY_CREDENTIAL, id)
                            .putString(PrefKey.KEY_ACCESS_TOKEN, login.getToken())
                            .putString(PrefKey.KEY_STUDENT_NAMES, login.getNombres())
                            .putString(PrefKey.KEY_STUDENT_SURNAMES, login.getApellidos())
                            .putString(PrefKey.KEY_STUDENT_PHOTO_PATH, login.getFoto())
                            .putBoolean(PrefKey.KEY_LOGGED_IN, true)
                            .apply();
                    // Runs only after the session is stored, and passes the new token directly
                    // rather than reading it back.
                    loadDegree(id, login.getToken());
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Reached on a connection error or a body that cannot be converted; nothing is
                // stored on this path.
                message.setText(R.string.network_error);
            }
        });
    }

    private void loadDegree(String id, String token) {
        client.studentDegrees(id, token).enqueue(new Callback<List<StudentDegree>>() {
            @Override
            public void onResponse(Call<List<StudentDegree>> call, Response<List<StudentDegree>> response) {
                // When the request fails or the list is empty, no degree keys are written but
                // MainActivity still opens. With several degrees, only index 0 is kept.
                if (response.isSuccessful() && !response.body().isEmpty()) {
                    StudentDegree degree = response.body().get(0);
                    getPrefs().edit()
                            .putString(PrefKey.KEY_DEGREE_CODE, degree.getCodCarrera())
                            .putString(PrefKey.KEY_DEGREE_NAME, degree.getCarrera())
                            .apply();
                }
                openMain();
            }

            @Override
            public void onFailure(Call<List<StudentDegree>> call, Throwable t) {
                // The session saved in authorize stays in place, so the next onCreate sees
                // KEY_LOGGED_IN and opens MainActivity.
                message.setText(R.string.network_error);
            }
        });
    }

    /**
     * finish removes this screen from the back stack, so Back from MainActivity does not return to
     * the login form.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
