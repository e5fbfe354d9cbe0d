package app.jobs;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

/** The job JobCreatorImpl makes for a tag; the app schedules no work of its own under it, so a run succeeds at once. */
public final class AppJob extends Job {
    public final String tag;

    public AppJob(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        return Result.SUCCESS;
    }
}
