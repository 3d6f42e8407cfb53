/*
 * Settings screen that binds switches for three dashboard cards and for report notifications to
 * boolean shared preferences, shows the stored ad configuration with a dialog for changing it, and
 * shows the app version with an update button when VersionUtil reports a newer version. Each
 * switch writes its preference as soon as it is toggled, and the three card switches also post
 * DASH_BOARD_CARD_CONFIGURATION_CHANGED. The ad configuration is stored as an
 * AdConfigurationType's message key; choosing LOW saves only after a confirm dialog, while any
 * other choice saves at once. The adConfigurationType field, refreshed by populateAdConfValues,
 * selects which row the dialog starts on.
 */
package com.briririx.namaz.comp;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.AdConfAdapter;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.enumeration.AdConfigurationType;
import com.briririx.namaz.util.ConfirmDialogListener;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EasyDialog;
import com.briririx.namaz.util.EventListener;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.ServerConfUtil;
import com.briririx.namaz.util.SharedPrefUtil;
import com.briririx.namaz.util.VersionUtil;

import org.apache.commons.lang3.StringUtils;

public class SettingsActivity extends BasePersistentActivity {
    TextView adressText;
    private Button appUpdateButton;
    private TextView appUpdateValue;
    private TextView defaultAdConfValueTextView;
    private TextView newVersion;
    /**
     * The type last read from preferences; it stays MEDIUM until populateAdConfValues runs and is
     * used to preselect the dialog row.
     */
    private AdConfigurationType adConfigurationType = AdConfigurationType.MEDIUM;

    protected void initCreate() {
        // Each populate method looks up its own views, so these calls do not depend on the fields
        // assigned below.
        populateDashBoardConfigurations();
        populateReportNotifications();
        populateAdConfiguration();
        adressText = (TextView) findViewById(R.id.adressText);

        appUpdateValue = (TextView) findViewById(R.id.appUpdateValue);
        newVersion = (TextView) findViewById(R.id.newVersion);

        appUpdateButton = (Button) findViewById(R.id.appUpdateButton);
        appUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL comes from the server configuration at click time, not when the screen
                // is built, and opens in whatever app handles ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ServerConfUtil.getServerConfDTO(SettingsActivity.this).getAppUrl()));
                startActivity(intent);
            }
        });

        String version = VersionUtil.getVersion(this);
        // A null version leaves the text as the layout defines it; the null is still passed to
        // hasNewVersionAvailable below.
        if (version != null) {
            appUpdateValue.setText(version);
        }

        if (VersionUtil.hasNewVersionAvailable(this, version)) {
            String currentAppVersion = SharedPrefUtil.getPreferences(this, Constants.SHARED_CURRENT_APP_VERSION_KEY, "");
            // Builds "(" + the available-version label + ":" + the stored app version + ")", for
            // example "(label:X.Y)"; with no stored version the result ends in ":)".
            newVersion.setText("(" + getResources().getString(R.string.new_app_version_available_text) + ":" + currentAppVersion + ")");
            newVersion.setVisibility(View.VISIBLE);
            appUpdateButton.setVisibility(View.VISIBLE);
        } else {
            newVersion.setVisibility(View.GONE);
            appUpdateButton.setVisibility(View.GONE);
        }

        // The done text closes the screen; every setting is already saved when it changes, so
        // nothing is written here.
        TextView actionDoneText = (TextView) findViewById(R.id.settingsDoneText);
        actionDoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void populateAdConfiguration() {
        populateAdConfValues();
        Button changeDefaultAdConfButton = (Button) findViewById(R.id.changeDefaultAdConfButton);
        changeDefaultAdConfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                populateAdConfigurationModal();
            }
        });
    }

    private void populateAdConfValues() {
        LinearLayout adConfTitleLayout = (LinearLayout) findViewById(R.id.adConfTitleLayout);
        LinearLayout defaultAdConfLayout = (LinearLayout) findViewById(R.id.defaultAdConfLayout);
        // Stored as an int message key, a string resource id that is resolved with getString
        // below; defaults to MEDIUM's key when nothing has been saved.
        int defaultAdConfKey = SharedPrefUtil.getPreferences(this, Constants.SHARED_DEFAULT_AD_CONF_NAME_KEY, AdConfigurationType.MEDIUM.getMsgKey());
        defaultAdConfValueTextView = (TextView) findViewById(R.id.setingDefaultAdConfValue);
        adConfigurationType = AdConfigurationType.getConfigurationByMessage(defaultAdConfKey);
        // StringUtils.abbreviate caps the shown text at 20 characters including the ellipsis, so a
        // 25-character label becomes its first 17 characters followed by "...".
        defaultAdConfValueTextView.setText(StringUtils.abbreviate(getBaseContext().getResources().getString(adConfigurationType.getMsgKey()),20));
        // When ads are off, both rows are hidden, but the stored value is still read and the field
        // updated.
        if(!Constants.ADS_ON) {
            defaultAdConfLayout.setVisibility(View.GONE);
            adConfTitleLayout.setVisibility(View.GONE);
        }

    }

    private void populateAdConfigurationModal() {
        AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        // The callback runs with the row the user picks from the dialog.
        AdConfAdapter adConfAdapter = new AdConfAdapter(getBaseContext(), AdConfigurationType.values(), new EventListener<AdConfigurationType>() {
            @Override
            public void callBack(final AdConfigurationType selectedAdConf) {
                // Compares against the value saved in preferences rather than the field, so
                // picking the configuration that is already saved does nothing.
                int currentAdConf = SharedPrefUtil.getPreferences(SettingsActivity.this, Constants.SHARED_DEFAULT_AD_CONF_NAME_KEY, AdConfigurationType.MEDIUM.getMsgKey());
                if (currentAdConf != selectedAdConf.getMsgKey()) {
                    // LOW is saved only if the user confirms; dismissing the confirmation leaves
                    // the preference unchanged.
                    if (AdConfigurationType.LOW.equals(selectedAdConf)) {
                        EasyDialog.openConfirmDialog(new ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_DEFAULT_AD_CONF_NAME_KEY, selectedAdConf.getMsgKey());
                                // Any saved change also records that the user changed the
                                // configuration, and populateAdConfValues then refreshes both the
                                // shown text and the field.
                                SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_USER_CHANGED_AD_CONF, Boolean.TRUE);
                                populateAdConfValues();
                            }
                        }, R.string.add_confiuration_low_confirm_question, SettingsActivity.this);

                    } else {
                        SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_DEFAULT_AD_CONF_NAME_KEY, selectedAdConf.getMsgKey());
                        SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_USER_CHANGED_AD_CONF, Boolean.TRUE);
                        populateAdConfValues();
                        // For any choice other than LOW, saving is followed by a second dialog.
                        EasyDialog.openAllahRaziOlsunDialog(SettingsActivity.this);
                    }
                }
            }

        });
        // Row 0 is the fallback; otherwise the row of the current type is preselected.
        Integer selectedIndex = 0;
        if (adConfigurationType != null) {
            selectedIndex = AdConfigurationType.indexOf(adConfigurationType);
        }
        // No click listener is passed here; selection is handled through the adapter's callback.
        adb.setSingleChoiceItems(adConfAdapter, selectedIndex, null);

        adb.setNegativeButton(getResources().getString(R.string.iptal), null);
        adb.setTitle(getResources().getString(R.string.settings_ad_conf_type_selection_title));
        // show() both builds and displays the dialog; the adapter receives the dialog only
        // afterwards, and the window background is set once the dialog exists.
        AlertDialog dialog = adb.show();
        adConfAdapter.setAlertDialog(dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.settings_state_popup_back);
    }

    private void populateReportNotifications() {
        // Defaults to true when the preference has never been saved.
        boolean reportInfoNotificationsOn = SharedPrefUtil.getPreferences(this, Constants.SHARED_REPORT_INFO_NOTIFICATIONS_ON, Boolean.TRUE);
        Switch reportInfoNotificationsSwitch = (Switch) findViewById(R.id.reporInfoSwitch);
        // If the layout has no such switch, nothing is bound and the preference is left as it is.
        if (reportInfoNotificationsSwitch != null) {
            reportInfoNotificationsSwitch.setChecked(reportInfoNotificationsOn);
            reportInfoNotificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Saved on every toggle; unlike the card switches, no event is posted.
                    SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_REPORT_INFO_NOTIFICATIONS_ON, isChecked);
                }
            });
        }
    }

    private void populateDashBoardConfigurations() {
        // The three card switches follow the same pattern: read with a default of true, bind only
        // if the view exists, save on toggle and post a change event.
        boolean birAyetValue = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_AYET_CARD, Boolean.TRUE);
        Switch birAyetCardSwitch = (Switch) findViewById(R.id.birAyetCardSwitch);
        if (birAyetCardSwitch != null) {
            birAyetCardSwitch.setChecked(birAyetValue);
            birAyetCardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_SHOW_BIR_AYET_CARD, isChecked);
                    // Posted with null as the first and last arguments; only the event type is
                    // passed.
                    EventController.onEvent(null, ActivityEventType.DASH_BOARD_CARD_CONFIGURATION_CHANGED, null);
                }
            });
        }

        boolean birHadisValue = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_HADIS_CARD, Boolean.TRUE);
        Switch birHadisCardSwitch = (Switch) findViewById(R.id.birHadisCardSwitch);
        if (birHadisCardSwitch != null) {
            birHadisCardSwitch.setChecked(birHadisValue);
            birHadisCardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_SHOW_BIR_HADIS_CARD, isChecked);
                    EventController.onEvent(null, ActivityEventType.DASH_BOARD_CARD_CONFIGURATION_CHANGED, null);
                }
            });
        }

        boolean birDuaValue = SharedPrefUtil.getPreferences(this, Constants.SHARED_SHOW_BIR_DUA_CARD, Boolean.TRUE);
        Switch birDuaCardSwitch = (Switch) findViewById(R.id.birDuaCardSwitch);
        if (birDuaCardSwitch != null) {
            birDuaCardSwitch.setChecked(birDuaValue);
            birDuaCardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    SharedPrefUtil.savePreferences(SettingsActivity.this, Constants.SHARED_SHOW_BIR_DUA_CARD, isChecked);
                    EventController.onEvent(null, ActivityEventType.DASH_BOARD_CARD_CONFIGURATION_CHANGED, null);
                }
            });
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_activity_settings;
    }

    @Override
    protected Boolean isNavMenuActivity() {
        return Boolean.FALSE;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.SETTINGS_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return null;
    }

    @Override
    protected Boolean isInterstitialOn() {
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_SETTINGS_ACTIVITY_ON, ActivityIntertitalType.SETTINGS.getOn());
    }

}
