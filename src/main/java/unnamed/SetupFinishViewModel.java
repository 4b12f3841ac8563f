package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository;

/**
 * Holds four SettableLiveData holders. Each public LiveData field starts as the same object as its
 * holder.
 */
public final class SetupFinishViewModel extends BaseViewModel {

    public final String tag = "SetupFinishViewModel";

    public final Application application;

    public final SharedPreferencesRepository sharedPreferencesRepository;

    public final SettableLiveData mutableFirst;

    /**
     * The LiveData fields are not final, so they can be reassigned away from their holders.
     */
    public LiveData first;

    public final SettableLiveData mutableSecond;

    public LiveData second;

    public final SettableLiveData mutableThird;

    public LiveData third;

    public final SettableLiveData mutableFourth;

    public LiveData fourth;

    public SetupFinishViewModel(Application application) {
        super(application);
        this.application = application;
        // Each view model instance builds its own repository from the application.
        this.sharedPreferencesRepository = new SharedPreferencesRepository(application);
        this.mutableFirst = new SettableLiveData();
        this.first = mutableFirst;
        this.mutableSecond = new SettableLiveData();
        this.second = mutableSecond;
        this.mutableThird = new SettableLiveData();
        this.third = mutableThird;
        this.mutableFourth = new SettableLiveData();
        this.fourth = mutableFourth;
    }
}
