/*
 * Creates or edits one optional prayer record linked to a prayer-day record for a chosen date.
 * initCreate reads the ids and the date from the intent extras and makes sure a day record exists.
 * It loads the prayer when its id is non-zero, fills the views and wires the buttons. Picking from
 * the type dialog creates or changes the in-memory prayer, while the rekat dialog only changes the
 * displayed text. Save copies the parsed rekat into the prayer, saves the day and then the prayer,
 * and closes the screen.
 */
package com.briririx.namaz.comp;

import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.adapter.NafileNamazTypeAdapter;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.service.NafileNamazDayService;
import com.briririx.namaz.service.NafileNamazService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.EasyDialog;
import com.briririx.namaz.util.EntityFactory;
import com.briririx.namaz.util.EventListener;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;

public class NafileNamazEditActivity extends BasePersistentActivity {

    private ScrollView explanationScrollView;

    private TextView nafileNamazValueText;

    private TextView namaztypeExlanationText;

    private TextView rekatValueText;


    private Button saveButton;

    private Button rekatUpdateButton;

    private NafileNamazService nafileNamazService;

    private NafileNamazDayService nafileNamazDayService;


    /**
     * Replaced in initCreate by the date passed in the extras. It becomes the date of any new day
     * or prayer.
     */
    private Date selectedCalendarTime = new Date();

    /**
     * Zero means there is no stored prayer yet; Bundle.getLong returns 0 when the extra is absent.
     */
    private Long nafileNamazId = 0L;

    private Long nafileNamazDayId = 0L;

    /**
     * Stays null for a new entry until a type is picked, and the save handler rejects that state.
     */
    private NafileNamaz nafileNamaz = null;

    private NafileNamazDay nafileNamazDay;


    @Override
    protected void initCreate() {

        // getExtras() must not be null here, so callers always have to pass extras.
        nafileNamazId = getIntent().getExtras().getLong(Constants.NAFILE_NAMAZ_ID);

        nafileNamazDayId = getIntent().getExtras().getLong(Constants.NAFILE_NAMAZ_DAY_ID);

        rekatValueText = (TextView) findViewById(R.id.rekatValue);

        namaztypeExlanationText = (TextView) findViewById(R.id.namaztypeExlanationText);


        nafileNamazValueText = (TextView) findViewById(R.id.nafileNamazValue);

        explanationScrollView = (ScrollView) findViewById(R.id.explanationScrollViewId);

        rekatUpdateButton = (Button) findViewById(R.id.rekatUpdateButton);

        nafileNamazService = PersistencyContext.getNafileNamazService(this);


        selectedCalendarTime = (Date) getIntent().getExtras().getSerializable(Constants.NAFILE_NAMAZ_DATE);

        nafileNamazDayService = PersistencyContext.getNafileNamazDayService(this);
        nafileNamazService = PersistencyContext.getNafileNamazService(this);


        // A zero day id makes a new day and saves it at once. The new prayer created in the type
        // picker then gets a real day id, and this day stays stored even if the user cancels.
        if (nafileNamazDayId.longValue() == 0) {
            nafileNamazDay = EntityFactory.newNafileNamazDay(selectedCalendarTime);
            nafileNamazDay = nafileNamazDayService.saveNamazDay(nafileNamazDay);
            nafileNamazDayId = nafileNamazDay.getId();
        } else {
            nafileNamazDay = nafileNamazDayService.getNamazDay(nafileNamazDayId);
        }

        if (nafileNamazId.longValue() != 0) {
            nafileNamaz = nafileNamazService.getNamaz(nafileNamazId);
        }

        saveButton = (Button) findViewById(R.id.saveButton);

        if (nafileNamazId.longValue() != 0) {
            nafileNamaz = nafileNamazService.getNamaz(nafileNamazId);
        }

        // Must run after the views are found and the prayer is loaded, because it reads both.
        populateNafileNamaz();


        rekatUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Seeds the dialog with 2 when the field is not an integer, so text "abc" opens
                // the picker at 2.
                Integer rekatValueInt = 2;
                try {
                    rekatValueInt = Integer.parseInt(rekatValueText.getText().toString());
                } catch (NumberFormatException e) {
                    //dont care
                }

                populateRekatModal(rekatValueInt, new EventListener<Integer>() {
                    @Override
                    public void callBack(Integer selectedRekat) {
                        // A null selection puts the field back to the default of "2".
                        if (rekatValueText != null) {
                            if (selectedRekat != null) {
                                rekatValueText.setText(selectedRekat.toString());
                            } else {
                                rekatValueText.setText("2");
                            }
                        }
                    }
                });

            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new entry has no prayer object until a type is chosen, so saving first asks
                // the user to pick one.
                if (nafileNamaz != null && nafileNamaz.getNamazType() != null) {


                    Integer rekatValueInt = 2;
                    // Text such as "" or "x" shows the warning and keeps the screen open without
                    // saving.
                    try {
                        rekatValueInt = Integer.parseInt(rekatValueText.getText().toString());
                    } catch (NumberFormatException e) {
                        EasyDialog.openValidationWarning(NafileNamazEditActivity.this, R.string.nafile_rekat_sayisi_hatali);
                        return;
                    }


                    // Parsing accepts "0" or "-3", so this check rejects values below 1 that
                    // parsed cleanly.
                    if (StringUtils.isBlank(rekatValueText.getText()) || rekatValueInt < 1) {
                        EasyDialog.openValidationWarning(NafileNamazEditActivity.this, R.string.nafile_rekat_sayisi_hatali);
                        return;
                    }

                    nafileNamaz.setRekat(rekatValueInt);


                    // The day is saved before the prayer, and the returned prayer replaces the
                    // field before the screen closes.
                    nafileNamazDayService.saveNamazDay(nafileNamazDay);
                    nafileNamaz = nafileNamazService.saveNamaz(nafileNamaz);

                    finish();


                } else {
                    EasyDialog.openValidationWarning(NafileNamazEditActivity.this, R.string.nafile_secmediniz);
                }

            }
        });

        // Closing here keeps no edits made to the in-memory prayer.
        TextView actionDoneText = (TextView) findViewById(R.id.cancelText);
        actionDoneText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Hands the current value to EasyDialog, which reports the chosen rekat to the listener.
     */
    private void populateRekatModal(int value, EventListener<Integer> eventListener) {

        EasyDialog<Integer> easyDialog = new EasyDialog<Integer>();

        easyDialog.openEditRekatModalPanel(value, eventListener, this);


    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_nafile_namaz_edit;
    }


    private void populateNafileNamaz() {

        populateNafileNamazValues();


        Button changeOptionalPrayerButton = (Button) findViewById(R.id.changeOptionalPrayerButton);
        changeOptionalPrayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                populateNafileNamazTypeModal();
            }
        });
    }

    /**
     * With no prayer, the name view is left as it is, the rekat shows "2" and the explanation is
     * not touched.
     */
    private void populateNafileNamazValues() {

        String nafileNamazName = null;
        String rekatValue = "2";

        if (nafileNamaz != null) {
            // A loaded prayer is expected to have a type and a rekat, since both are dereferenced
            // here without checks.
            nafileNamazName = getResources().getString(nafileNamaz.getNamazType().getMsgKey());
            rekatValue = nafileNamaz.getRekat().toString();
        }


        if (nafileNamazValueText != null && !StringUtil.isBlank(nafileNamazName)) {

            // Names longer than 20 characters are cut, so a 25-character name shows its first 17
            // characters followed by "...".
            nafileNamazValueText.setText(StringUtils.abbreviate(nafileNamazName, 20));
        }

        if (rekatValueText != null) {

            if (!StringUtil.isBlank(rekatValue)) {

                rekatValueText.setText(rekatValue);

            } else {
                rekatValueText.setText("2");
            }
        }

        if (namaztypeExlanationText != null && nafileNamaz != null) {

            String nafileNamazExpTextValue = getResources().getString(nafileNamaz.getNamazType().getExplanationKey());

            if (!StringUtils.isBlank(nafileNamazExpTextValue)) {

                namaztypeExlanationText.setText(nafileNamazExpTextValue);

            } else {
                namaztypeExlanationText.setText("");
            }
        }


    }


    private void populateNafileNamazTypeModal() {
        // The theme wrapper gives the dialog the custom alert style instead of the activity theme.
        AlertDialog.Builder adb = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

        // The first pick creates the prayer with the current day id and date. Every pick, the
        // first included, sets the type and resets the rekat to that type's default, which
        // overwrites any rekat the user typed.
        NafileNamazTypeAdapter nafileNamazTypeAdapter = new NafileNamazTypeAdapter(getBaseContext(), NafileNamazType.values(), new EventListener<NafileNamazType>() {
            @Override
            public void callBack(NafileNamazType selectedType) {


                if (nafileNamaz == null) {
                    nafileNamaz = EntityFactory.newNafileNamaz(selectedType, NafileNamazEditActivity.this.nafileNamazDayId);
                    nafileNamaz.setNamazDate(selectedCalendarTime);
                }

                nafileNamaz.setNamazType(selectedType);

                nafileNamaz.setRekat(selectedType.getRekat());

                populateNafileNamazValues();
            }
        });


        // With no prayer, the first type is preselected.
        Integer selectedIndex = 0;

        if (nafileNamaz != null) {
            // The current type is turned into a list position by way of its message key. A result
            // of -1 leaves no item checked.
            selectedIndex = indexOfNamazType(nafileNamaz.getNamazType().getMsgKey());
        }

        // No click listener is given here because the adapter's callback handles selection. It
        // needs the dialog reference set below to act on the dialog.
        adb.setSingleChoiceItems(nafileNamazTypeAdapter, selectedIndex, null);

        adb.setNegativeButton(getResources().getString(R.string.iptal), null);

        adb.setTitle(getResources().getString(R.string.selectDefaultNafileNamazTitle));

        AlertDialog dialog = adb.show();
        // The dialog only exists once show() returns, so the adapter gets it afterwards.
        nafileNamazTypeAdapter.setAlertDialog(dialog);

        dialog.getWindow().setBackgroundDrawableResource(R.color.settings_state_popup_back);

    }

    /**
     * Scans the enum in declaration order, which is the same order the adapter lists the types.
     */
    private int indexOfNamazType(int messageKey) {
        int i;
        NafileNamazType[] namaztypes = NafileNamazType.values();
        NafileNamazType selected = NafileNamazType.findNamazTypeByMsgKey(messageKey);
        for (i = 0; i < namaztypes.length; i++) {
            if (selected.equals(namaztypes[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_activity_nafile_namaz_edit;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.NAFILE_NAMAZ_EDIT_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return null;
    }

    @Override
    protected Integer getBackgroudImage() {
        return R.drawable.temp_background;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads the stored interstitial flag, falling back to the NAFILE_NAMAZ_EDIT default when
        // nothing is stored.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_NAMAZ_CALENDAR_ACTIVITY_ON, ActivityIntertitalType.NAFILE_NAMAZ_EDIT.getOn());
    }

    @Override
    protected Boolean isNavMenuActivity() {
        return Boolean.FALSE;
    }


}
