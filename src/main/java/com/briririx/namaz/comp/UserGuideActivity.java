/*
 * User guide screen that, as soon as it is set up, records in shared preferences that the app's
 * first run is over and closes when its done text is tapped.
 */
package com.briririx.namaz.comp;

import android.view.View;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.FireBaseUtil;
import com.briririx.namaz.util.SharedPrefUtil;

public class UserGuideActivity extends BasePersistentActivity{

    protected void initCreate() {
        // Written on every setup, before the user reads or dismisses anything, so merely opening
        // the guide clears the first-run flag.
        SharedPrefUtil.savePreferences(this, Constants.SHARED_APP_FIRST_RUN, Boolean.FALSE);
        TextView actionDoneText = (TextView) findViewById(R.id.userGuideDoneText);
        // Tapping the done text only finishes the activity; nothing else is saved.
        actionDoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected Integer getMenuId() {
        return null;
    }

    @Override
    protected Integer getTitleResourceId() {
        return R.string.title_activity_user_guide;
    }

    @Override
    protected Boolean isNavMenuActivity() {
        return Boolean.FALSE;
    }

    @Override
    protected String getFireBaseLogKey() {
        return FireBaseUtil.USER_GUIDE_ACTIVITY_CREATE_KEY;
    }

    @Override
    protected Integer getNavigationId() {
        return null;
    }

    @Override
    protected Boolean isInterstitialOn() {
        // Reads the guide's interstitial flag from preferences, falling back to the USER_GUIDE
        // type's default.
        return SharedPrefUtil.getPreferences(this, Constants.SHARED_INTERSTIAL_NOTIFICATION_USER_GUIDE_ACTIVITY_ON, ActivityIntertitalType.USER_GUIDE.getOn());
    }

}
