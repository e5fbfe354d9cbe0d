package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.cylanex.store.R;
import com.cylanex.store.data.local.Appdb;

import data.repository.Repository;
import network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's dependency root: one ApiService on the base-URL setting, one Appdb and one Repository,
 * and the factory that hands the Repository to every ViewModel that takes one.
 */
public abstract class BaseApplication extends Application {
    public Appdb appdb;
    public Repository repository;

    public final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                try {
                    return modelClass.getConstructor(Repository.class).newInstance(repository);
                } catch (NoSuchMethodException e) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + modelClass, e);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The system property lets a run point the app at another server than the resource names.
        String baseUrl = System.getProperty("store.baseUrl", getString(R.string.base_url));
        ApiService api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
        appdb = Room.databaseBuilder(this, Appdb.class, "appdb").build();
        repository = new Repository(api, appdb.userDao());
    }
}
