/*
 * Turns three kinds of server answers into app objects: a JSON list of special days, a JSON
 * configuration object and an already parsed HTML times page. getNamazTimeList takes its row and
 * cell selectors and its day pattern from a ServerConfDTO, such as the one getServerConfDTO
 * builds. No state is shared; each call builds a new list or object.
 */
package com.briririx.namaz.util;

import com.briririx.namaz.dto.OzelGunDTO;
import com.briririx.namaz.dto.ServerConfDTO;
import com.briririx.namaz.modal.NamazTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the server's answers into the app's objects.
 */
public class DTOUtil {

    /**
     * A JSON array of {"date": "yyyy-MM-dd", "explanation": "..."}; text that is no such array
     * throws IllegalArgumentException.
     */
    public static List<OzelGunDTO> getOzelGunDTOList(String json) {
        // Filled in array order; an empty array "[]" gives an empty list, never null.
        List<OzelGunDTO> ozelGunList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject and getString throw JSONException when an element is not an object
                // or has no "date" or "explanation".
                JSONObject ozelGun = array.getJSONObject(i);
                ozelGunList.add(new OzelGunDTO(ozelGun.getString("date"), ozelGun.getString("explanation")));
            }
        } catch (JSONException e) {
            // Wrapping makes the checked exception unchecked, so callers need no throws clause;
            // one bad element aborts the whole list rather than skipping that entry.
            throw new IllegalArgumentException(e);
        }
        return ozelGunList;
    }

    /**
     * A JSON object named by ServerConfDTO's fields; a field it lacks keeps its default.
     */
    public static ServerConfDTO getServerConfDTO(String json) throws JSONException {
        // Unlike the list reader, malformed text here reaches the caller as the checked
        // JSONException itself.
        JSONObject object = new JSONObject(json);
        // The new DTO's getters are the fallbacks: each opt call returns that getter's value when
        // the key is absent, so {"appUrl":"x"} changes only appUrl.
        ServerConfDTO conf = new ServerConfDTO();
        conf.setAppUrl(object.optString("appUrl", conf.getAppUrl()));
        conf.setCurrentAppVersion(object.optString("currentAppVersion", conf.getCurrentAppVersion()));
        conf.setNamazTimeUrl(object.optString("namazTimeUrl", conf.getNamazTimeUrl()));
        conf.setTimeUrlCountryCodeKey(object.optString("timeUrlCountryCodeKey", conf.getTimeUrlCountryCodeKey()));
        conf.setTimeUrlStateCodeKey(object.optString("timeUrlStateCodeKey", conf.getTimeUrlStateCodeKey()));
        conf.setTimeUrlCityCodeKey(object.optString("timeUrlCityCodeKey", conf.getTimeUrlCityCodeKey()));
        conf.setTimeUrlPeriodKey(object.optString("timeUrlPeriodKey", conf.getTimeUrlPeriodKey()));
        conf.setTimeUrlPeriodValue(object.optString("timeUrlPeriodValue", conf.getTimeUrlPeriodValue()));
        conf.setTimeUrlTableSelectKey(object.optString("timeUrlTableSelectKey", conf.getTimeUrlTableSelectKey()));
        conf.setTimeUrlTableTdKey(object.optString("timeUrlTableTdKey", conf.getTimeUrlTableTdKey()));
        conf.setTimeParseDateFormat(object.optString("timeParseDateFormat", conf.getTimeParseDateFormat()));
        // The three banner switches are read with optBoolean, which falls back to the default when
        // the value cannot be read as a boolean.
        conf.setDashBoardFirstBannerOn(object.optBoolean("dashBoardFirstBannerOn", conf.getDashBoardFirstBannerOn()));
        conf.setDashBoardSecondBannerOn(object.optBoolean("dashBoardSecondBannerOn", conf.getDashBoardSecondBannerOn()));
        conf.setDashBoardTopBannerOn(object.optBoolean("dashBoardTopBannerOn", conf.getDashBoardTopBannerOn()));
        return conf;
    }

    /**
     * The rows of the times page picked by the configuration's table selectors. A row with fewer
     * than seven cells (the header) is skipped; the others hold the day in the configuration's date
     * format, then imsak, gunes, ogle, ikindi, aksam and yatsi.
     */
    public static List<NamazTime> getNamazTimeList(Document document, ServerConfDTO conf, String countryId,
                                                   String stateId, String cityId) throws ParseException {
        // Locale.US keeps month and day names in the pattern read as English whatever the device
        // locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat(conf.getTimeParseDateFormat(), Locale.US);
        List<NamazTime> namazTimeList = new ArrayList<>();
        // Rows are taken in document order with no sorting or de-duplication, so the list mirrors
        // the page's table.
        for (Element row : document.select(conf.getTimeUrlTableSelectKey())) {
            Elements cells = row.select(conf.getTimeUrlTableTdKey());
            // A row with more than seven cells is still used; only its first seven are read.
            if (cells.size() < 7) {
                continue;
            }
            NamazTime namazTime = new NamazTime();
            // A first cell that does not match the pattern throws ParseException, which ends the
            // whole parse, not just this row.
            namazTime.setDay(dayFormat.parse(cells.get(0).text()));
            // Times are kept as the cell's text, not parsed.
            namazTime.setImsak(cells.get(1).text());
            namazTime.setGunes(cells.get(2).text());
            namazTime.setOgle(cells.get(3).text());
            namazTime.setIkindi(cells.get(4).text());
            namazTime.setAksam(cells.get(5).text());
            namazTime.setYatsi(cells.get(6).text());
            // The page carries no place ids; each row gets the caller's ids.
            namazTime.setCountryId(countryId);
            namazTime.setStateId(stateId);
            namazTime.setCityId(cityId);
            namazTimeList.add(namazTime);
        }
        // Empty when no row matches the selector or every matching row is short.
        return namazTimeList;
    }
}
