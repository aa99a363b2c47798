/*
 * Robolectric tests of AdaptiveViewModel against its Room database: setUp seeds modes 1 and 2 and
 * builds a fresh view model, each test triggers a call and polls until the matching LiveData is
 * set, then asserts on the value.
 */
package com.app.rtt.settings.adaptive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.realtimetracker.App_Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdaptiveViewModelTest {

    private AdaptiveViewModel viewModel;

    @Before
    public void setUp() {
        App_Application app = App_Application.getInstance();
        // Seeds through the raw SQLite helper because the DAO only reads and updates, so ids 1 and
        // 2 exist before each test.
        app.getAdaptiveDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO AdaptiveMode (id) VALUES (1), (2)");
        viewModel = new ViewModelProvider(new ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(AdaptiveViewModel.class);
    }

    // Waits for the worker thread and delivers what it posts to the main looper
    private static void await(BooleanSupplier done) throws Exception {
        // Up to 500 polls of 10 ms, about 5 seconds; on timeout it returns quietly and the
        // assertion that follows fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs tasks queued on the main looper, where posted LiveData values wait to be
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadAdaptiveModes() throws Exception {
        viewModel.loadAdaptiveModes();
        await(() -> viewModel.getAdaptiveModesData().getValue() != null);
        assertEquals(2, viewModel.getAdaptiveModesData().getValue().get(1).getId());
        assertEquals(2, viewModel.getAdaptiveModesData().getValue().size());
    }

    @Test
    public void getMode() throws Exception {
        viewModel.getMode(2);
        await(() -> viewModel.getModeData().getValue() != null);
        assertEquals(2, viewModel.getModeData().getValue().getId());
    }

    @Test
    public void saveMode() throws Exception {
        viewModel.getMode(1);
        await(() -> viewModel.getModeData().getValue() != null);
        // Depends on the mode loaded above being in getModeData.
        viewModel.saveMode();
        await(() -> viewModel.getSaveData().getValue() != null);
        assertEquals(true, viewModel.getSaveData().getValue());

        // With no current mode nothing is emitted
        viewModel.getModeData().setValue(null);
        viewModel.getSaveData().setValue(null);
        viewModel.saveMode();
        // Only the log line shows that this save has finished, so the wait polls logs captured
        // under the view model's class name.
        await(() -> ShadowLog.getLogsForTag(AdaptiveViewModel.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("Save mode is failure. Mode is null.")));
        assertNull(viewModel.getSaveData().getValue());
    }
}
