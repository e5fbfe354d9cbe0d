package app.jobs;

import android.content.Context;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

//Creator that maps a job tag to an AppJob.
public final class JobCreatorImpl implements JobCreator {

    public JobCreatorImpl(Context context){
        //Initialize Job System
        JobManager.create(context);
        //turn off gcm
        // GCM is switched off in the static settings before this creator is registered with the
        // job manager.
        JobConfig.setApiEnabled(JobApi.GCM, false);
        // Register this creator with the job manager.
        JobManager.instance().addJobCreator(this);
    }

    @Override
    public final AppJob create(String tag) {
        // Any tag, including an unknown one, yields a new AppJob.
        return new AppJob(tag);
    }

}
