/*
 * Schedules and cancels exact wake-up alarms that send a delay-met intent for a work spec id to
 * WorkManager's SystemAlarmService. scheduleAlarm looks up the system id stored for the work spec
 * in the WorkDatabase and reuses it if present. Otherwise it draws the next id from a counter in
 * the preference table, records the pairing, and then arms the alarm. The alarm id is the
 * PendingIntent request code, so cancelAlarm and setAlarm act on the same alarm only when given
 * the same id. A new id reads and writes the database, so that path must not run on the main
 * thread.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;

import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent or null and never creates one, so a null
     * result, or a missing AlarmManager, means there is no alarm to cancel.
     */
    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pii = PendingIntent.getService(context, alarmId,
                delayMetIntent(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE);
        if ((pii != null) && (am != null)) {
            Logger.get().debug(TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            am.cancel(pii);
        }
    }

    /**
     * Reusing the stored system id for a work spec makes a reschedule replace its earlier alarm
     * instead of adding a second one.
     */
    public static void scheduleAlarm(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId,
            long triggerAt) {

        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo existingSystemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);

        if (existingSystemIdInfo != null) {
            // Cancelling first drops whatever is pending under this id before setAlarm arms the
            // new time.
            cancelAlarm(context, workSpecId, existingSystemIdInfo.systemId);
            setAlarm(context, workSpecId, existingSystemIdInfo.systemId, triggerAt);
        } else {
            int alarmId;
            // Locking the IdGenerator class around the transaction makes the read-increment-write
            // of the counter atomic against other code in this process that locks the same class.
            synchronized (IdGenerator.class) {
                int nextAlarmId = 0;
                workDatabase.assertNotMainThread();
                workDatabase.beginTransaction();
                try {
                    Long nextId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // With no stored counter, the first id handed out is 0.
                    if (nextId != null) {
                        nextAlarmId = nextId.intValue();
                    }
                    alarmId = nextAlarmId;
                    // A stored 41 gives alarmId 41 and stores 42, while a stored Integer.MAX_VALUE
                    // gives that value and wraps the counter to 0 instead of overflowing to a
                    // negative number.
                    nextAlarmId = (nextAlarmId == Integer.MAX_VALUE) ? 0 : alarmId + 1;
                    Preference p = new Preference("next_alarm_manager_id", nextAlarmId);
                    workDatabase.preferenceDao().insertPreference(p);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // Storing the pairing lets later calls for this work spec take the reuse branch above.
            SystemIdInfo info = new SystemIdInfo(workSpecId, alarmId);
            systemIdInfoDao.insertSystemIdInfo(info);
            setAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void setAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Intents that differ only in extras count as the same PendingIntent, so the request code
        // alarmId is what keeps alarms for different work specs apart. FLAG_UPDATE_CURRENT
        // replaces the extras with this work spec id.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                delayMetIntent(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock epoch milliseconds and wakes the device to
            // fire. If there is no AlarmManager, nothing is scheduled.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * The intent that tells WorkManager's SystemAlarmService the delay of workSpecId has passed.
     */
    private static Intent delayMetIntent(Context context, String workSpecId) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
