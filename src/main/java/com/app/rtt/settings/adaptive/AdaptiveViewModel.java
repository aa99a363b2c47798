package com.app.rtt.settings.adaptive;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.realtimetracker.App_Application;
import com.lib.logger.Logger;

import java.util.List;

public class AdaptiveViewModel extends AndroidViewModel {

    private final String Tag = this.getClass().getName();

    /**
     * Observable data for adaptive modes
     */
    private MutableLiveData<List<AdaptiveMode>> adaptiveModesData = new MutableLiveData<>();

    /**
     * Observable data for current adaptive mode
     */
    private MutableLiveData<AdaptiveMode> modeData = new MutableLiveData<>();

    /**
     * Observable data when the adaptive mode is successfully saved
     */
    private MutableLiveData<Boolean> saveData = new MutableLiveData<>();

    /**
     * Database has all adaptive modes
     */
    private AdaptiveDatabase adaptiveDatabase;

    /**
     * Dao for interaction with AdaptiveMode database
     */
    private AdaptiveDao adaptiveDao;


    public AdaptiveViewModel(Application application) {
        super(application);

        adaptiveDatabase = App_Application.getInstance().getAdaptiveDatabase();

        // If the app has no adaptive database, the DAO stays null and every load and save below
        // returns without emitting anything, so observers are never called.
        if (adaptiveDatabase != null) {
            adaptiveDao = adaptiveDatabase.adaptiveDao();
        }
    }

    /**
     * Return @adaptiveModesData
     */
    public MutableLiveData<List<AdaptiveMode>> getAdaptiveModesData() {
        return adaptiveModesData;
    }

    /**
     * Return @modeData
     */
    public MutableLiveData<AdaptiveMode> getModeData() {
        return modeData;
    }

    /**
     * Return @saveData
     */
    public MutableLiveData<Boolean> getSaveData() {
        return saveData;
    }

    /**
     * Load all adaptive modes from @adaptiveDatabase and emit into @adaptiveModesData
     */
    public void loadAdaptiveModes() {
        if (adaptiveDao != null) {
            // Each call starts its own thread, so overlapping loads may post their results in
            // either order.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Logger.v(Tag, "Start thread to load adaptive modes.", false);
                    List<AdaptiveMode> adaptiveModes = adaptiveDao.getAll();
                    Logger.v(Tag, "Loading completed. Count of modes: " + (adaptiveModes != null ? adaptiveModes.size() : "null"), false);

                    // postValue is required off the main thread; if several posts land before the
                    // main thread runs, observers receive only the last one.
                    adaptiveModesData.postValue(adaptiveModes);
                }
            }).start();
        }
    }

    /**
     * Load mode by current id from @adaptiveDatabase and emit into @modeData
     *
     * @param id - the id of the mode by which you need to get data
     */
    public void getMode(final int id) {
        if (adaptiveDao != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    Logger.v(Tag, "Start thread to load adaptive mode by id.", false);
                    AdaptiveMode adaptiveMode = adaptiveDao.getById(id);
                    Logger.v(Tag, "Loading completed.", false);

                    modeData.postValue(adaptiveMode);
                }
            }).start();
        }
    }

    /**
     * Save current mode into database and emit into @saveData
     */
    public void saveMode() {
        if (adaptiveDao != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // getValue returns only a value already dispatched on the main thread, so a
                    // mode posted by getMode but not yet delivered is not seen here.
                    AdaptiveMode adaptiveMode = modeData.getValue();
                    if (adaptiveMode != null) {
                        Logger.v(Tag, "Start thread to save adaptive mode for id = " + adaptiveMode.getId(), false);
                        adaptiveDao.update(adaptiveMode);
                        // Only true is ever posted; a null mode emits nothing, so observers cannot
                        // tell a failed save from one still running.
                        saveData.postValue(true);
                    } else {
                        Logger.v(Tag, "Save mode is failure. Mode is null.", false);
                    }
                }
            }).start();
        }
    }
}
