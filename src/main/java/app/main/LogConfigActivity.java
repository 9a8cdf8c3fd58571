/*
 * Screen for local log settings. onCreate reads the enable flag and level from SharedPrefs into
 * fields and views. The switch only updates the field. The commit button parses the level field,
 * range-checks it, stores both values and applies a new LogConfig built from them through
 * LogManager. Two more buttons archive or delete the logs, each followed by a toast.
 */
package app.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.R;
import app.config.AppConfig;
import app.logger.LogConfig;
import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.net.ApiEndpoints;
import app.overlay.SharedPrefs;

public class LogConfigActivity extends AppCompatActivity {
    private final String TAG = LogConfigActivity.class.getSimpleName();

    private Switch switchLog;
    private EditText edtLogLevel;
    private Button btCommit, btExportLog, btDeleteLog;

    private boolean logEnable;
    private int logLevel;
    /**
     * Guards the commit handler, so a second click while a save is still running returns at once.
     * It is cleared only after the new config is applied.
     */
    private AtomicBoolean saving = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_log_config);

        switchLog = findViewById(R.id.switch_log);
        edtLogLevel = findViewById(R.id.edt_log_level);
        btCommit = findViewById(R.id.bt_commit);
        btExportLog = findViewById(R.id.bt_export_log);
        btDeleteLog = findViewById(R.id.bt_delete_log);

        // Both settings live in the same store, named by logPrefsName. logEnabledKey holds the
        // enable flag and logLevelKey holds the level.
        logEnable = SharedPrefs.getBoolean(getBaseContext(), ApiEndpoints.logPrefsName, ApiEndpoints.logEnabledKey);
        logLevel = SharedPrefs.getInt(getBaseContext(), ApiEndpoints.logPrefsName, ApiEndpoints.logLevelKey);
        // Each view is null-checked because findViewById returns null when the layout has no view
        // with that id.
        if (switchLog != null) {
            switchLog.setChecked(logEnable);
            switchLog.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The new state is held only in the field until commit; toggling alone stores
                    // nothing.
                    logEnable = isChecked;
                }
            });
        }
        // A stored level of 0 or less leaves the field empty instead of showing it.
        if (logLevel > 0 && edtLogLevel != null) {
            edtLogLevel.setText(String.valueOf(logLevel));
        }

        if (btCommit != null) {
            btCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // compareAndSet flips false to true in one step, so only the first of
                    // overlapping clicks goes on.
                    if (!LogConfigActivity.this.saving.compareAndSet(false, true)) {
                        return;
                    }
                    LogFacade.logObject(LogDefaults.TAG, AppConfig.getSettingValue("3001"));
                    if (edtLogLevel != null) {
                        final String value = edtLogLevel.getText().toString().trim();
                        try {
                            // On a non-number, such as an empty field, logLevel keeps its previous
                            // value. For example, a loaded 4 stays 4, while a loaded 0 stays 0 and
                            // is then replaced by the default below.
                            logLevel = Integer.parseInt(value);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    SharedPrefs.putBoolean(getBaseContext(), ApiEndpoints.logPrefsName, ApiEndpoints.logEnabledKey, logEnable);
                    // Only levels VERBOSE (2) to ASSERT (7) are accepted. A value such as 1 or 9 is
                    // replaced by the default, and that default is what gets stored and applied.
                    if (logLevel < Log.VERBOSE || logLevel > Log.ASSERT) {
                        logLevel = LogDefaults.defaultLocalLevel();
                    }
                    SharedPrefs.putInt(getBaseContext(), ApiEndpoints.logPrefsName, ApiEndpoints.logLevelKey, logLevel);
                    // The new config carries the enable flag and the already range-checked level,
                    // so the level applied always matches the one stored.
                    LogConfig.Builder builder = LogManager.getInstance().newConfigBuilder();
                    builder.setLocalEnabled(logEnable);
                    builder.setLocalLevel(logLevel);
                    LogConfig newLogConfig = builder.build();
                    LogManager.getInstance().applyConfig(newLogConfig);
                    // Reset before the toast so the next click can save again.
                    LogConfigActivity.this.saving.set(false);
                    Toast.makeText(LogConfigActivity.this, AppConfig.getSettingValue("3002"), Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (btExportLog != null) {
            btExportLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Archives the logs and then confirms with a toast; no result is checked.
                    LogManager.getInstance().archiveLogs();
                    Toast.makeText(LogConfigActivity.this, AppConfig.getSettingValue("3003"), Toast.LENGTH_SHORT).show();
                }
            });
        }

        if (btDeleteLog != null) {
            btDeleteLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // deleteLogs returns whether it succeeded, and that picks one of two toast
                    // messages from AppConfig.
                    final boolean deleted = LogManager.getInstance().deleteLogs();
                    final String message = AppConfig.getSettingValue(deleted ?
                            "3004" : "3006");
                    Toast.makeText(LogConfigActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

}
