package app.jobs;

import android.content.Context;

import com.evernote.android.job.d_2;

import java.util.EnumMap;

import jobapi.JobApiSettings;
import jobapi.JobApiType;

import jobutil.JobFlags;

//Creator that maps a job tag to an AppJob.
public final class JobCreatorImpl implements com.evernote.android.job.b_2 {

    public JobCreatorImpl(Context context){
        //Initialize Job System
        d_2.c(context);
        EnumMap<JobApiType, Boolean> enabledApis = JobApiSettings.enabledApis;
        JobFlags.enabled = false;
        JobApiSettings.configured = true;
        //turn off gcm
        JobApiType api = JobApiType.GCM;
        Boolean apiEnabled = Boolean.FALSE;
        // GCM is switched off in the static settings before this creator is registered with the
        // job manager.
        JobApiSettings.enabledApis.put(api, apiEnabled);
        JobApiSettings.logger.log("setApiEnabled - %s, %b", api, apiEnabled);
        // Register this creator with the job manager.
        d_2.h().b.a.add(this);
    }

    @Override
    public final AppJob a(String tag) {
        // Any tag, including an unknown one, yields a new AppJob.
        return new AppJob(tag);
    }

}
