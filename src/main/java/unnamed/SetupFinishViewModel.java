/*
 * View model that holds the Application, a SharedPreferencesRepository built from it, and four
 * MutableLiveData holders, each exposed through a LiveData field. Values set on a holder reach
 * observers of its paired LiveData field as long as that field has not been reassigned.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository;

/**
 * Holds four MutableLiveData holders. Each public LiveData field starts as the same object as its
 * holder.
 */
public final class SetupFinishViewModel extends BaseViewModel {

    /**
     * Constant string naming this class.
     */
    public final String tag = "SetupFinishViewModel";

    public final Application application;

    public final SharedPreferencesRepository sharedPreferencesRepository;

    public final MutableLiveData mutableFirst;

    /**
     * Not final, so it can be pointed elsewhere after construction.
     */
    public LiveData first;

    public final MutableLiveData mutableSecond;

    public LiveData second;

    public final MutableLiveData mutableThird;

    public LiveData third;

    public final MutableLiveData mutableFourth;

    public LiveData fourth;

    public SetupFinishViewModel(Application application) {
        super(application);
        this.application = application;
        // Each view model instance creates its own repository from the Application.
        this.sharedPreferencesRepository = new SharedPreferencesRepository(application);
        this.mutableFirst = new MutableLiveData();
        this.first = mutableFirst;
        this.mutableSecond = new MutableLiveData();
        this.second = mutableSecond;
        this.mutableThird = new MutableLiveData();
        this.third = mutableThird;
        this.mutableFourth = new MutableLiveData();
        this.fourth = mutableFourth;
    }
}
