/* Stand-in for the play-services activity transition: i is the activity type, j the transition type. */
package com.google.android.gms.location;

public class ActivityTransition {
    public final int i;
    public final int j;

    public ActivityTransition(int activityType, int transitionType) {
        i = activityType;
        j = transitionType;
    }
}
