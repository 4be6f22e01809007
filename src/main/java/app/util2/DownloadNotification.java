/*
 * The setters store a priority, extra flags and a tap intent on the instance and return it for
 * chaining. Every later show builds a new notification from those settings on one low-importance
 * channel, and cancel removes only the id that was shown last.
 */
package app.util2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification that shows the progress of the update download (id 100 in the callers), then the
 * "tap to install" state. Flags are Notification flags added to the built notification.
 */
public class DownloadNotification {
    private static final String CHANNEL_ID = "download";

    private final Context context;
    private final NotificationManager manager;
    private int priority = NotificationCompat.PRIORITY_DEFAULT;
    private int flags;
    private PendingIntent contentIntent;
    /**
     * -1 means nothing has been shown yet, so cancel does nothing until show has run.
     */
    private int lastId = -1;

    public DownloadNotification(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it as it was, so each instance may
            // create it again.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public DownloadNotification setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadNotification setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public DownloadNotification setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    /** Shows (or replaces) notification id with the title, text and small icon. */
    public void show(int id, String title, String text, int icon) {
        // Alerting only once keeps repeated progress updates under the same id from making a sound
        // or popping up again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setOnlyAlertOnce(true);
        if (contentIntent != null) {
            // With a tap intent, the notification also removes itself when tapped.
            builder.setContentIntent(contentIntent).setAutoCancel(true);
        }
        Notification notification = builder.build();
        // Extra flags are ORed onto the built notification, for example FLAG_ONGOING_EVENT to keep
        // it from being swiped away.
        notification.flags |= flags;
        manager.notify(id, notification);
        lastId = id;
    }

    /** Removes the notification last shown. */
    public void cancel() {
        if (lastId != -1) {
            manager.cancel(lastId);
        }
    }
}
