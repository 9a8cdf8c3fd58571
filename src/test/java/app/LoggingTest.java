/*
 * Robolectric tests of the log settings screen, exporting and deleting log files, the CSV file
 * writer and log upload. Each test starts from a freshly launched app with the log and upload
 * directories removed. Log files are named logs_, a file number, and the yy-MM-dd date, with the
 * csv extension. The tests write such files directly with the helpers at the end to set up names
 * and sizes.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.EditText;
import android.widget.Switch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.attribution.RemoteConfigLoader;
import app.config.AppConfig;
import app.logger.LogConfig;
import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.main.LogConfigActivity;
import app.net.ApiEndpoints;
import app.net.LogUploader;
import app.net.RequestParams;
import app.overlay.FileUtils;
import app.overlay.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    /**
     * The same date pattern the log file names use.
     */
    private final String today = new SimpleDateFormat("yy-MM-dd", Locale.US).format(new Date());

    @Before
    public void start() throws Exception {
        Harness.startApp();
        Harness.launch();
        // Removing both directories keeps files left by earlier tests from changing counts and
        // names.
        FileUtils.deleteRecursively(LogManager.logDir);
        FileUtils.deleteRecursively(LogManager.uploadDir);
    }

    @Test
    public void screenCommitsSwitchAndLevelAndFallsBackOutsideTheRange() {
        LogConfigActivity screen = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        ((Switch) screen.findViewById(R.id.switch_log)).setChecked(false);
        ((EditText) screen.findViewById(R.id.edt_log_level)).setText("5");
        screen.findViewById(R.id.bt_commit).performClick();
        LogConfig config = LogManager.getInstance().newConfigBuilder().build();
        assertFalse(config.isLocalEnabled());
        // A level of 5 is in range, so it is kept as given, and the switch turned off is saved to
        // preferences.
        assertEquals(5, config.getLocalLevel());
        assertFalse(SharedPrefs.getBoolean(screen, ApiEndpoints.logPrefsName, ApiEndpoints.logEnabledKey));

        ((EditText) screen.findViewById(R.id.edt_log_level)).setText("9");
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals(LogDefaults.defaultLocalLevel(), SharedPrefs.getInt(screen, ApiEndpoints.logPrefsName, ApiEndpoints.logLevelKey));
        assertEquals(LogDefaults.defaultLocalLevel(), LogManager.getInstance().newConfigBuilder().build().getLocalLevel());

        // A new screen reads back the saved switch and the default level.
        LogConfigActivity reopened = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        assertFalse(((Switch) reopened.findViewById(R.id.switch_log)).isChecked());
        assertEquals(String.valueOf(LogDefaults.defaultLocalLevel()), ((EditText) reopened.findViewById(R.id.edt_log_level)).getText().toString());
    }

    @Test
    public void exportCopiesTheLogsAndDeleteRemovesThem() throws Exception {
        File log = write(new File(LogManager.logDir, "logs_0_" + today + ".csv"), "a,b\n");
        LogConfigActivity screen = Robolectric.buildActivity(LogConfigActivity.class).setup().get();
        // Export copies the file into the upload directory under its name plus two two-digit
        // parts, and leaves the original in place.
        screen.findViewById(R.id.bt_export_log).performClick();
        String[] exported = new File(LogManager.uploadDir).list();
        assertEquals(1, exported.length);
        assertTrue(exported[0].matches("logs_0_" + today + "_\\d\\d_\\d\\d\\.csv"));
        assertTrue(log.exists());

        // The first delete removes the whole upload directory and shows the 3004 text; a second
        // delete, with nothing left to remove, shows the 3006 text.
        screen.findViewById(R.id.bt_delete_log).performClick();
        assertFalse(new File(LogManager.uploadDir).exists());
        assertEquals(AppConfig.getSettingValue("3004"), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bt_delete_log).performClick();
        assertEquals(AppConfig.getSettingValue("3006"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileTargetWritesCsvLinesAndRollsPastTheLimit() throws Exception {
        // Filling file 0 to exactly the default upload size in bytes makes the next write go to
        // file 1.
        write(new File(LogManager.logDir, "logs_0_" + today + ".csv"), "x".repeat(LogDefaults.defaultUploadSizeKb * LogDefaults.bytesPerKb));
        // Upload level INFO filters out the debug line, and the warning is written with level 5,
        // Android's WARN value.
        LogManager.getInstance().applyConfig(new LogConfig.Builder().setUploadEnabled(true).setUploadLevel(Log.INFO).setUploadType(0).build());
        LogFacade.logDebug("below", "not written");
        LogFacade.logWarn("tag", "written, \"quoted\"");
        File next = new File(LogManager.logDir, "logs_1_" + today + ".csv");
        // Writes happen off the calling thread, so the test waits until file 1 holds the line.
        assertTrue(Harness.pumpUntil(() -> read(next).contains("written"), 5000));
        String text = read(next);
        // CSV quoting doubles inner quotes and wraps a field that contains a comma, so written,
        // "quoted" becomes "written, ""quoted""".
        assertTrue(text, text.contains(",5,\"tag\",,\"written, \"\"quoted\"\"\"\n"));
        assertFalse(text.contains("not written"));
    }

    @Test
    public void sizeUploaderSendsTheLogsToTheBackend() throws Exception {
        // A session token is needed before any upload can be sent.
        loadToken();
        int before = Harness.backend.uploads.size();
        // Upload type 2 with a size limit of 1 makes a single warning enough to trigger an upload.
        LogManager.getInstance().applyConfig(new LogConfig.Builder().setUploadEnabled(true).setUploadType(2).setUploadSizeLimit(1).build());
        LogFacade.logWarn("tag", "goes up");
        assertTrue(Harness.pumpUntil(() -> Harness.backend.uploads.size() > before, 10000));
        // Applying a default config ends uploading, and the pumping lets pending work settle
        // before the next test.
        LogManager.getInstance().applyConfig(new LogConfig.Builder().build());
        Harness.pump(2000);
    }

    @Test
    public void uploadDeletesTheOriginalOnlyOn200AndTheZipAlways() throws Exception {
        loadToken();
        // An accepted upload reports true and deletes the original file.
        assertEquals(List.of(true), upload("accepted"));
        assertFalse(new File(LogManager.logDir, "accepted.csv").exists());

        // An unknown session token gets a refusal, and the original is kept.
        RequestParams.sessionToken = "unknown";
        assertEquals(List.of(false), upload("refused"));
        assertTrue(new File(LogManager.logDir, "refused.csv").exists());

        // Without hosts no request can be made and the file stays; across all three cases no zip
        // is left behind.
        AppConfig.setSettings(new JSONObject());
        assertEquals(List.of(false), upload("offline"));
        assertTrue(new File(LogManager.logDir, "offline.csv").exists());
        assertEquals(0, new File(LogManager.logDir).list((dir, name) -> name.endsWith(".zip")).length);
    }

    private static void loadToken() throws InterruptedException {
        // The load's callback is ignored; the test waits for the token to be set instead.
        RemoteConfigLoader.loadConfig(RuntimeEnvironment.getApplication(), (success, message, match) -> { });
        assertTrue(Harness.pumpUntil(() -> !RequestParams.sessionToken.isEmpty(), 5000));
    }

    private static List<Boolean> upload(String name) throws Exception {
        File log = write(new File(LogManager.logDir, name + ".csv"), "time,level,tag\n");
        List<Boolean> results = new ArrayList<>();
        LogUploader.uploadLogFile(log.getPath(), results::add);
        // Returns whatever arrived within five seconds, which is empty if the uploader never
        // answered.
        Harness.pumpUntil(() -> !results.isEmpty(), 5000);
        return results;
    }

    private static String read(File file) {
        try {
            // A missing file reads as empty, so pumpUntil can poll before the writer has created
            // it.
            return new String(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    private static File write(File file, String text) throws Exception {
        // Parent directories are created because each test's setup deletes them.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }
}
