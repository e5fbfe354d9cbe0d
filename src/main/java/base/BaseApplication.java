package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.cylanex.store.R;
import com.cylanex.store.data.local.Appdb;

import dagger.hilt.internal.GeneratedComponentManager;
import data.repository.Repository;
import network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's dependency root: one ApiService on the base-URL setting, one Appdb and one Repository,
 * and the factory that hands the Repository to every ViewModel that takes one.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public Appdb appdb;
    /** The store server's address, as Retrofit uses it. */
    public String baseUrl;
    public Repository repository;

    private final HiltComponents components = new HiltComponents(this);

    public final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return createViewModel(modelClass, null);
        }
    };

    /** A ViewModel made with the app's Repository, and the given SavedStateHandle where it takes one. */
    public <T extends ViewModel> T createViewModel(Class<T> modelClass, SavedStateHandle handle) {
        try {
            try {
                return modelClass.getConstructor(Repository.class).newInstance(repository);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor(Repository.class, SavedStateHandle.class).newInstance(repository, handle);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass, e);
        }
    }

    @Override
    public Object generatedComponent() {
        return components;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The system property lets a run point the app at another server than the resource names.
        baseUrl = System.getProperty("store.baseUrl", getString(R.string.base_url));
        ApiService api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        appdb = Room.databaseBuilder(this, Appdb.class, "appdb").build();
        repository = new Repository(api, appdb.userDao());
    }
}
