/*
 * Turns each incoming push message that has a notification part into a local system notification.
 * onMessageReceived logs the sender and passes the message to sendNotification. That method picks
 * where a tap leads from the data payload: a non-empty payload opens NewsDetail with the idEvento
 * value as an extra, and an empty one opens MainActivity. The chosen PendingIntent is attached to
 * a notification titled with the app name and showing the message body.
 */
package almevio.udb.edu.sv.udb_app_android.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import almevio.udb.edu.sv.udb_app_android.R;
import almevio.udb.edu.sv.udb_app_android.activities.MainActivity;
import almevio.udb.edu.sv.udb_app_android.activities.NewsDetail;

public class ApplicationMessagingService extends FirebaseMessagingService {

    public static final String LOG_TAG = ApplicationMessagingService.class.getSimpleName();

    /**
     * Both fields are rebuilt on every call to sendNotification, so they only hold the intent for
     * the most recent message.
     */
    Intent notificationIntent;
    PendingIntent pendingIntent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(LOG_TAG, "From:  " + remoteMessage.getFrom());
        // Messages without a notification part stop here, so sendNotification can call
        // getNotification() without a null check.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage);
        }
    }

    private void sendNotification(RemoteMessage remoteMessage) {

        Log.d(LOG_TAG,"Body: "+ remoteMessage.getNotification().getBody());
        Log.d(LOG_TAG,"Title "+ remoteMessage.getNotification().getTitle());
        Log.d(LOG_TAG,"Notif "+ remoteMessage.getNotification().getClickAction());

        // The data map alone decides the destination. A payload with an idEvento entry opens
        // NewsDetail on that event, while a payload with no entries falls back to MainActivity.
        if (remoteMessage.getData().size() > 0){
            Log.d(LOG_TAG,"Size "+ remoteMessage.getData().size() + " \nInformacion: "+ remoteMessage.getData());
            notificationIntent = new Intent(getApplicationContext(), NewsDetail.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("idEvento", remoteMessage.getData().get("idEvento"));
            // FLAG_ONE_SHOT lets this pending intent be sent only once; FLAG_UPDATE_CURRENT gives a
            // pending one that is still waiting this message's idEvento.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking a second copy on top.
            notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        // The title is always the app name; the message's own title is only logged above.
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager!=null) {
            // Every notification uses id 101, so a newer message replaces the one still showing
            // instead of adding another.
            notificationManager.notify(101, notificationBuilder.build());
        }

    }

}
