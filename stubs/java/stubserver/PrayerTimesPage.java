// Part of the stand-in for the app's own server (see StubServer); not the real service.
// Computes a place's prayer times with adhan and writes them as the HTML table the app reads.
package stubserver;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

class PrayerTimesPage {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * A table.form with a header row, then one row a day from the place's today: the day as
     * dd.MM.yyyy and imsak, gunes, ogle, ikindi, aksam, yatsi as HH:mm local time. The place is a
     * row of cities.txt: country;state;city;name;latitude;longitude;zone.
     */
    static String html(String[] place, int days) {
        Coordinates coordinates = new Coordinates(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
        ZoneId zone = ZoneId.of(place[6]);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(place[3]).append("</title></head><body><table class=\"form\">")
                .append("<tr><th>Tarih</th><th>İmsak</th><th>Güneş</th><th>Öğle</th><th>İkindi</th><th>Akşam</th><th>Yatsı</th></tr>");
        LocalDate day = LocalDate.now(zone);
        for (int i = 0; i < days; i++, day = day.plusDays(1)) {
            PrayerTimes times = new PrayerTimes(coordinates,
                    new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                    CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
            html.append("<tr><td>").append(DAY.format(day)).append("</td>");
            for (Date time : new Date[]{times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha}) {
                html.append("<td>").append(TIME.format(time.toInstant().atZone(zone))).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString();
    }
}
