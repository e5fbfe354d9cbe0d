/*
 * Component graph held by BaseApplication. The application component hands out a
 * retained-component builder, whose component builds activity components. Each activity component
 * gives Hilt's view model factory the set of ViewModel class names and a ViewModels component.
 * That component maps each name in VIEW_MODELS to a provider that asks
 * BaseApplication.createViewModel for an instance, passing the SavedStateHandle last set through
 * savedStateHandle. The activity passed to the builder is not kept, so every activity gets the
 * same kind of component.
 */
package base;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.MainActivity;
import com.cylanex.store.ui.discount.DiscountViewModel;
import com.cylanex.store.ui.help.HelpViewModel;
import com.cylanex.store.ui.home.viewmodel.HomeViewModel;
import com.cylanex.store.ui.notifaction.NotifViewModel;
import com.cylanex.store.ui.order.OrderViewModel;
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel;
import com.cylanex.store.ui.service.ServiceViewModel;
import com.cylanex.store.ui.ticket.TicketViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.billing.MainActivityInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * The Hilt components for the activities that MainActivity's Hilt base asks for, written by hand
 * as Hilt's code generator would: the main screen's ViewModels, each made with the app's
 * Repository and, where it takes one, its SavedStateHandle.
 */
final class HiltComponents implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * The ViewModel classes this graph can make; a class must be listed here to get a provider,
     * and its name both fills the key set and keys the map.
     */
    private static final Class<?>[] VIEW_MODELS = {OrderViewModel.class, HomeViewModel.class, ProfileViewModel.class,
            ServiceViewModel.class, DiscountViewModel.class, HelpViewModel.class, NotifViewModel.class, TicketViewModel.class};

    private final BaseApplication application;

    HiltComponents(BaseApplication application) {
        this.application = application;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The constructor reference serves as the builder, so each build gives a new Retained with
        // its own lifecycle.
        return Retained::new;
    }

    private final class Retained implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Made once per Retained component, so it lasts as long as that component.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is not stored; the component built does not depend on which
                    // activity asked.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new Activities();
                }
            };
        }
    }

    private final class Activities implements GeneratedComponent, ActivityComponent, MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint {
        @Override
        public void inject(MainActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The key set is rebuilt from VIEW_MODELS on each call and tells the factory which
            // ViewModel classes this graph can make.
            Set<String> keys = new HashSet<>();
            for (Class<?> type : VIEW_MODELS) {
                keys.add(type.getName());
            }
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, new ViewModels());
        }
    }

    private final class ViewModels implements GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private SavedStateHandle handle;

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // The handle is stored on this object, which is both the builder and the component, so
            // a later call replaces the handle that the providers will read.
            this.handle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The builder returns itself as the component, keeping the handle it was given.
            return this;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // A fresh map is built on each call. A ViewModel with no SavedStateHandle parameter
            // ignores handle, since createViewModel tries the Repository-only constructor first.
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            for (Class<?> type : VIEW_MODELS) {
                // The provider reads handle when it is called, so each ViewModel gets the handle
                // set just before by savedStateHandle.
                map.put(type.getName(), () -> application.createViewModel(type.asSubclass(ViewModel.class), handle));
            }
            return map;
        }
    }
}
