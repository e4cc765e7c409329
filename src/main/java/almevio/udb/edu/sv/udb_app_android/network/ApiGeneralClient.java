/*
 * Declares the GET endpoints of the campus web service for Retrofit, which turns each method into
 * a Call. Each Call's relative path is filled from the @Path arguments and resolved against the
 * base URL. Every call except login sends the session token as the tk query parameter. For
 * example, studentSchedule("A","B","C","T") requests inscripcion/A/B/C?tk=T. Nothing is sent until
 * enqueue or execute is called on the returned Call, and Gson converts the JSON reply into the
 * declared types.
 */
package almevio.udb.edu.sv.udb_app_android.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import almevio.udb.edu.sv.udb_app_android.network.pojos.AcademicCurricula;
import almevio.udb.edu.sv.udb_app_android.network.pojos.Calendar;
import almevio.udb.edu.sv.udb_app_android.network.pojos.CurrentGradesMain;
import almevio.udb.edu.sv.udb_app_android.network.pojos.DetailedAcademicRecord;
import almevio.udb.edu.sv.udb_app_android.network.pojos.GeneralAcademicRecord;
import almevio.udb.edu.sv.udb_app_android.network.pojos.LoginModel;
import almevio.udb.edu.sv.udb_app_android.network.pojos.News;
import almevio.udb.edu.sv.udb_app_android.network.pojos.Payments;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentDegree;
import almevio.udb.edu.sv.udb_app_android.network.pojos.StudentSchedule;
import almevio.udb.edu.sv.udb_app_android.network.pojos.competencia.CurrentGradesComp;
import almevio.udb.edu.sv.udb_app_android.network.pojos.objetivo.CurrentGradesObj;

public interface ApiGeneralClient
{
    /**
     * Login is the only endpoint without tk; the id and password travel as path segments, and a
     * LoginModel comes back.
     */
    @GET ( "autenticar/{carnet}/{clave}" )
    Call<LoginModel> authorizeUser ( @Path ( "carnet" ) String username ,
                                     @Path ( "clave" ) String password );

    /**
     * Used by MainFragment with the calendar year and the semester code from SemesterManager.
     */
    @GET ( "inscripcion/{carnet}/{anio}/{ciclo}" )
    Call<List<StudentSchedule>> studentSchedule (
            @Path ( "carnet" ) String carnet ,
            @Path ( "anio" ) String anio ,
            @Path ( "ciclo" ) String ciclo ,
            @Query ( "tk" ) String token );

    @GET ( "carreras/{carnet}" )
    Call<List<StudentDegree>> studentDegrees (
            @Path ( "carnet" ) String carnet ,
            @Query ( "tk" ) String token );

    /**
     * Takes the same arguments as getGeneralRecord but returns a list of detailed records instead
     * of one summary object.
     */
    @GET ( "notas/{carnet}/{codCarrera}" )
    Call<List<DetailedAcademicRecord>> getDetailedRecord (
            @Path ( "carnet" ) String carnet ,
            @Path ( "codCarrera" ) String codCarrera ,
            @Query ( "tk" ) String token );

    @GET ( "expediente/{carnet}/{codCarrera}" )
    Call<GeneralAcademicRecord> getGeneralRecord (
            @Path ( "carnet" ) String carnet ,
            @Path ( "codCarrera" ) String codCarrera ,
            @Query ( "tk" ) String token );

    @GET ( "pagos/{carnet}/{anio}/{ciclo}" )
    Call<List<Payments>> getPayments (
            @Path ( "carnet" ) String carnet ,
            @Path ( "anio" ) String anio ,
            @Path ( "ciclo" ) String ciclo ,
            @Query ( "tk" ) String token );

    @GET ( "notasfinales/{carnet}/{anio}/{ciclo}" )
    Call<List<CurrentGradesMain>> getMainCurrentGrades (
            @Path ( "carnet" ) String carnet ,
            @Path ( "anio" ) String anio ,
            @Path ( "ciclo" ) String ciclo ,
            @Query ( "tk" ) String token );

    /**
     * Differs from getCurrentGradesObj by the competencia path segment and the element type it
     * decodes into.
     */
    @GET ( "notasciclo/competencia/{carnet}/{anio}/{ciclo}/{codAsignatura}" )
    Call<List<CurrentGradesComp>> getCurrentGradesComp (
            @Path ( "carnet" ) String carnet ,
            @Path ( "anio" ) String anio ,
            @Path ( "ciclo" ) String ciclo ,
            @Path ( "codAsignatura" ) String codAsignatura ,
            @Query ( "tk" ) String token );

    @GET ( "notasciclo/{carnet}/{anio}/{ciclo}/{asignatura}" )
    Call<List<CurrentGradesObj>> getCurrentGradesObj (
            @Path ( "carnet" ) String carnet ,
            @Path ( "anio" ) String anio ,
            @Path ( "ciclo" ) String ciclo ,
            @Path ( "asignatura" ) String asignatura ,
            @Query ( "tk" ) String token );

    /**
     * Returns the whole news list, while getNewsForId below returns one item and puts the id
     * before the student id in the path.
     */
    @GET ( "eventos/listar/{carnet}" )
    Call<List<News>> getNews (
            @Path ( "carnet" ) String carnet ,
            @Query ( "tk" ) String token );

    @GET ( "calendario/{year}" )
    Call<List<Calendar>> getActivities (
            @Path ( "year" ) String year ,
            @Query ( "tk" ) String tk );

    /**
     * Takes only the token and returns plain strings.
     */
    @GET ( "ciclos" )
    Call<List<String>> getSemester (
            @Query ( "tk" ) String token );

    @GET ( "pensum/{carnet}/{codCarrera}" )
    Call<List<AcademicCurricula>> getStudentCurricula (
            @Path ( "carnet" ) String carnet ,
            @Path ( "codCarrera" ) String codCarrera ,
            @Query ( "tk" ) String token );

    @GET ( "eventos/{id}/{carnet}" )
    Call<News> getNewsForId(
            @Path ( "id" ) String id,
            @Path ( "carnet" ) String carnet,
            @Query ( "tk" ) String token );
}
