/*
 * Job scheduler entry point whose only work is starting IMChatService when the job runs.
 */
package com.example.lib_chatui.chat.message;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

public class IMJobService extends JobService {
    private static final String TAG = "JobService";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        try{
            Intent i = new Intent(getApplicationContext(), IMChatService.class);
            startService(i);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning false tells JobScheduler the work is already done, since startService returns
        // without waiting; a failed start is only printed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }


    /**
     * START_STICKY asks the system to recreate this service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        return START_STICKY;
    }
}
