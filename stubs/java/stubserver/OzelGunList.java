// Part of the stand-in for the app's own server (see StubServer); not the real service.
// Works out the special days of two Gregorian years from the Hijri (Umm al-Qura) calendar.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class OzelGunList {

    /**
     * Hijri month, day and name of the days fixed in the Hijri calendar.
     */
    private static final Object[][] DAYS = {
            {1, 1, "Hicri Yılbaşı"}, {1, 10, "Aşure Günü"}, {3, 11, "Mevlid Kandili"},
            {7, 1, "Üç Ayların Başlangıcı"}, {7, 26, "Miraç Kandili"}, {8, 14, "Berat Kandili"},
            {9, 1, "Ramazan Başlangıcı"}, {9, 26, "Kadir Gecesi"},
            {10, 1, "Ramazan Bayramı 1. Gün"}, {10, 2, "Ramazan Bayramı 2. Gün"}, {10, 3, "Ramazan Bayramı 3. Gün"},
            {12, 9, "Kurban Bayramı Arifesi"}, {12, 10, "Kurban Bayramı 1. Gün"}, {12, 11, "Kurban Bayramı 2. Gün"},
            {12, 12, "Kurban Bayramı 3. Gün"}, {12, 13, "Kurban Bayramı 4. Gün"}};

    /**
     * The special days of the year and the next, in date order, as a JSON array of
     * {"date": "yyyy-MM-dd", "explanation"}.
     */
    static String json(int year) {
        List<Map.Entry<LocalDate, String>> days = new ArrayList<>();
        int firstHijriYear = HijrahDate.from(LocalDate.of(year, 1, 1)).get(ChronoField.YEAR);
        int lastHijriYear = HijrahDate.from(LocalDate.of(year + 1, 12, 31)).get(ChronoField.YEAR);
        for (int hijriYear = firstHijriYear; hijriYear <= lastHijriYear; hijriYear++) {
            for (Object[] day : DAYS) {
                days.add(Map.entry(LocalDate.from(HijrahDate.of(hijriYear, (Integer) day[0], (Integer) day[1])), (String) day[2]));
            }
            // The last day of Ramadan, and Regaib: the night before the first Friday of Rajab.
            LocalDate bayram = LocalDate.from(HijrahDate.of(hijriYear, 10, 1));
            days.add(Map.entry(bayram.minusDays(1), "Ramazan Bayramı Arifesi"));
            LocalDate rajab = LocalDate.from(HijrahDate.of(hijriYear, 7, 1));
            days.add(Map.entry(rajab.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)).minusDays(1), "Regaib Kandili"));
        }
        days.sort(Map.Entry.comparingByKey());
        StringBuilder json = new StringBuilder("[");
        for (Map.Entry<LocalDate, String> day : days) {
            if (day.getKey().getYear() == year || day.getKey().getYear() == year + 1) {
                json.append(json.length() > 1 ? "," : "").append("{\"date\":\"").append(day.getKey())
                        .append("\",\"explanation\":").append(StubServer.quote(day.getValue())).append('}');
            }
        }
        return json.append(']').toString();
    }
}
