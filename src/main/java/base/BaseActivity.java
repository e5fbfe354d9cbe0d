package base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base whose ViewModels, and those of its fragments, come from the application's factory.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ((BaseApplication) getApplication()).viewModelFactory;
    }
}
