package app.profile;

import java.util.TimerTask;

public final class StartTimerTask extends TimerTask {
    public final ProfileFragment fragment;

        public StartTimerTask(ProfileFragment fragment) {
            super();
            this.fragment = fragment;
        }

        // Flips the loading and content views, then marks that the timer has fired.
        @Override
        public final void run() {
            ProfileFragment profileFragment = fragment;
            // isPolling is set as soon as the toggle is launched, not after it has run.
            coroutines.Builders.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), null, 0, new ToggleViewVisibilityAction(profileFragment, null), 3);
            profileFragment.isPolling = true;
        }

    }
