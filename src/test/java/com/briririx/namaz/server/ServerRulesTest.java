/*
 * Tests, without any server, the rules the server jobs rely on. These are parsing a times page
 * with the default ServerConfDTO's selectors and date format, reading a partial configuration and
 * refusing malformed special days, and comparing the stored app version numerically.
 */
package com.briririx.namaz.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.briririx.namaz.dto.ServerConfDTO;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DTOUtil;
import com.briririx.namaz.util.SharedPrefUtil;
import com.briririx.namaz.util.VersionUtil;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

/** The rules the server jobs rest on: reading the times page and the configuration, comparing versions. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @Test
    public void timesPageRowsAreReadByTheConfiguredSelectorsAndDateFormat() throws Exception {
        // Only the 'form' table's data row counts: the other table, the header row of th cells and
        // the one-cell colspan source row all give no time, so one row results.
        String html = "<table class='other'><tr><td>01.01.2027</td><td>1</td><td>2</td><td>3</td><td>4</td><td>5</td><td>6</td></tr></table>"
                + "<table class='form'><tr><th>Tarih</th><th>İmsak</th><th>Güneş</th><th>Öğle</th><th>İkindi</th><th>Akşam</th><th>Yatsı</th></tr>"
                + "<tr><td>05.02.2027</td><td>06:31</td><td>08:00</td><td>13:15</td><td>15:58</td><td>18:20</td><td>19:44</td></tr>"
                + "<tr><td colspan='7'>Kaynak</td></tr></table>";
        // The three ids are passed as strings and copied into every parsed time.
        List<NamazTime> times = DTOUtil.getNamazTimeList(Jsoup.parse(html), new ServerConfDTO(), "2", "539", "9541");
        assertEquals(1, times.size());
        NamazTime time = times.get(0);
        // The dd.MM.yyyy cell becomes that day at midnight.
        assertEquals("2027-02-05 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time.getDay()));
        assertEquals("06:31 08:00 13:15 15:58 18:20 19:44", time.getImsak() + " " + time.getGunes() + " " + time.getOgle()
                + " " + time.getIkindi() + " " + time.getAksam() + " " + time.getYatsi());
        assertEquals("2/539/9541", time.getCountryId() + "/" + time.getStateId() + "/" + time.getCityId());
    }

    @Test
    public void configurationKeepsDefaultsForFieldsItLacksAndBadSpecialDaysAreRefused() throws Exception {
        // The JSON sets only two fields; the others must keep the defaults that a new
        // ServerConfDTO has.
        ServerConfDTO conf = DTOUtil.getServerConfDTO("{\"currentAppVersion\":\"2.3\",\"dashBoardTopBannerOn\":false}");
        assertEquals("2.3", conf.getCurrentAppVersion());
        assertFalse(conf.getDashBoardTopBannerOn());
        assertEquals(new ServerConfDTO().getNamazTimeUrl(), conf.getNamazTimeUrl());
        assertEquals(new ServerConfDTO().getAppUrl(), conf.getAppUrl());
        try {
            // A single JSON object where a list is expected must raise IllegalArgumentException.
            DTOUtil.getOzelGunDTOList("{\"date\":\"2027-01-01\"}");
            throw new AssertionError("an object is no list");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void newVersionIsFoundByNumericComparisonOfTheStoredVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been stored yet, so no version counts as newer.
        assertFalse(VersionUtil.hasNewVersionAvailable(app, "1.0"));
        SharedPrefUtil.savePreferences(app, Constants.SHARED_CURRENT_APP_VERSION_KEY, "1.10");
        // Compared numerically, 1.10 is newer than 1.9 because 10 > 9, though the string "1.10"
        // sorts before "1.9".
        assertTrue(VersionUtil.hasNewVersionAvailable(app, "1.9"));
        // 1.10.0 counts as equal to 1.10, so it is not offered as newer.
        assertFalse(VersionUtil.hasNewVersionAvailable(app, "1.10.0"));
        assertFalse(VersionUtil.hasNewVersionAvailable(app, "2.0"));
        // A null installed version gives false.
        assertFalse(VersionUtil.hasNewVersionAvailable(app, null));
    }
}
