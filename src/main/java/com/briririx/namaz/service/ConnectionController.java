/*
 * Answers four request types: prayer times, special days, verse/hadith/prayer entries and the
 * server configuration. onEvent queues each request on one background thread. There the data is
 * fetched with Jsoup and parsed, and any answer judged empty is thrown away as an error. Saving
 * and the follow-up event are posted to the main looper. Every exception, on either thread, goes
 * to report, so a failure is logged and sent to FirebaseCrash and nothing is stored.
 */
package com.briririx.namaz.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dto.OzelGunDTO;
import com.briririx.namaz.dto.ServerConfDTO;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.BirBilgiType;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DTOUtil;
import com.briririx.namaz.util.ServerConfUtil;
import com.briririx.namaz.util.SharedPrefUtil;
import com.google.firebase.crash.FirebaseCrash;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Answers the requests for server data. Each request is fetched on a background thread; what
 * arrives is stored and announced on the main thread. A failed request is reported and stores
 * nothing.
 */
public class ConnectionController implements ActivityEventListener {

    /**
     * Applied to every connection, in fetchTimes and in get.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs the requests one at a time in the order they arrive. It is a daemon
     * thread, so it does not keep the process alive by itself.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ConnectionController");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Registers for the requests and asks for the server's configuration once.
     */
    public ConnectionController(Context context) {
        // The application context is held, so the controller keeps no reference to the context it
        // was given.
        this.context = context.getApplicationContext();
        registerEvents();
        // Queued directly rather than through EventController.
        onEvent(ActivityEventType.SERVER_CONFIGURATION_UPDATE_REQUEST, null);
    }

    @Override
    public void registerEvents() {
        EventController.register(ActivityEventType.FETCH_TIMES_FROM_SERVER, this);
        EventController.register(ActivityEventType.OZEL_GUN_UPDATE_REQUEST, this);
        EventController.register(ActivityEventType.BIR_BILGI_REQUEST, this);
        EventController.register(ActivityEventType.SERVER_CONFIGURATION_UPDATE_REQUEST, this);
    }

    @Override
    public String getListenerType() {
        return Constants.LISTENER_TYPE_CONNECTIONCONTROLLER;
    }

    @Override
    public void onEvent(final ActivityEventType eventType, final Object eventData) {
        // Returns at once; the fetch runs later on the executor thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (eventType) {
                        case FETCH_TIMES_FROM_SERVER:
                            fetchTimes();
                            break;
                        case OZEL_GUN_UPDATE_REQUEST:
                            fetchOzelGunList();
                            break;
                        case BIR_BILGI_REQUEST:
                            // eventData must be a BirBilgiType. Anything else, or null, throws
                            // inside the try and is reported.
                            fetchBirBilgi((BirBilgiType) eventData);
                            break;
                        case SERVER_CONFIGURATION_UPDATE_REQUEST:
                            fetchServerConfiguration();
                            break;
                    }
                } catch (Exception e) {
                    report(eventType, e);
                }
            }
        });
    }

    /**
     * The month's times of the stored location, from the times page the configuration names.
     */
    private void fetchTimes() throws Exception {
        ServerConfDTO conf = ServerConfUtil.getServerConfDTO(context);
        // Missing location ids are sent as empty parameter values.
        String countryId = SharedPrefUtil.getPreferences(context, Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String stateId = SharedPrefUtil.getPreferences(context, Constants.SHARED_DEFAULT_STATE_ID, "");
        String cityId = SharedPrefUtil.getPreferences(context, Constants.SHARED_DEFAULT_CITY_ID, "");
        // The parameter names and the period value come from the stored configuration, so the
        // query follows whatever the server last configured.
        Document document = Jsoup.connect(getAddress(conf.getNamazTimeUrl())).timeout(TIMEOUT_MILLIS)
                .data(conf.getTimeUrlCountryCodeKey(), countryId)
                .data(conf.getTimeUrlStateCodeKey(), stateId)
                .data(conf.getTimeUrlCityCodeKey(), cityId)
                .data(conf.getTimeUrlPeriodKey(), conf.getTimeUrlPeriodValue())
                .get();
        final List<NamazTime> namazTimeList = DTOUtil.getNamazTimeList(document, conf, countryId, stateId, cityId);
        // An empty parse is treated as a failure, so the stored times are left as they were.
        if (namazTimeList.isEmpty()) {
            throw new IOException("No prayer times in " + document.location());
        }
        runOnMainThread(ActivityEventType.FETCH_TIMES_FROM_SERVER, new Runnable() {
            @Override
            public void run() {
                // Saving runs on the main thread, like every other write in this class.
                PersistencyContext.getNamazTimeService(context).saveAll(namazTimeList);
            }
        });
    }

    private void fetchOzelGunList() throws Exception {
        final String json = get(Constants.NAMAZ_TAKIP_OZEL_GUN_URL_PROD);
        final List<OzelGunDTO> ozelGunList = DTOUtil.getOzelGunDTOList(json);
        // The list screen asks again while it has nothing to show, so an empty answer is not kept.
        if (ozelGunList.isEmpty()) {
            throw new IOException("No special days");
        }
        runOnMainThread(ActivityEventType.OZEL_GUN_UPDATE_REQUEST, new Runnable() {
            @Override
            public void run() {
                // The raw JSON is saved before the event is raised, so listeners that read the
                // preference already see the new answer.
                SharedPrefUtil.savePreferences(context, Constants.SHARED_CURRENT_OZEL_GUN_RESPONSE, json);
                EventController.onEvent(null, ActivityEventType.OZEL_GUN_RECIEVED, ozelGunList);
            }
        });
    }

    /**
     * A verse, hadith or prayer as {"id", "text", "footer"}, kept under the SHARED_CURRENT_BIR_*
     * keys of its type with the time it arrived.
     */
    private void fetchBirBilgi(BirBilgiType birBilgiType) throws Exception {
        final String url;
        final String[] keys;
        final ActivityEventType recievedEventType;
        // The key order here is id, text, footer, answer time, which differs from the order in
        // BirHadisAyetDuaServiceImpl.getKeys. FIRE_BASE falls to the default branch and is
        // reported as a failure.
        switch (birBilgiType) {
            case HADIS:
                url = Constants.NAMAZ_TAKIP_BIR_HADIS_URL_PROD;
                keys = new String[]{Constants.SHARED_CURRENT_BIR_HADIS_ID, Constants.SHARED_CURRENT_BIR_HADIS_TEXT,
                        Constants.SHARED_CURRENT_BIR_HADIS_FOOTER, Constants.SHARED_BIR_HADIS_CARD_LAST_UPDATE_TIME};
                recievedEventType = ActivityEventType.BIR_HADIS_RECIEVED;
                break;
            case DUA:
                url = Constants.NAMAZ_TAKIP_BIR_DUA_URL_PROD;
                keys = new String[]{Constants.SHARED_CURRENT_BIR_DUA_ID, Constants.SHARED_CURRENT_BIR_DUA_TEXT,
                        Constants.SHARED_CURRENT_BIR_DUA_FOOTER, Constants.SHARED_BIR_DUA_CARD_LAST_UPDATE_TIME};
                recievedEventType = ActivityEventType.BIR_DUA_RECIEVED;
                break;
            case AYET:
                url = Constants.NAMAZ_TAKIP_BIR_AYET_URL_PROD;
                keys = new String[]{Constants.SHARED_CURRENT_BIR_AYET_ID, Constants.SHARED_CURRENT_BIR_AYET_TEXT,
                        Constants.SHARED_CURRENT_BIR_AYET_FOOTER, Constants.SHARED_BIR_AYET_CARD_LAST_UPDATE_TIME};
                recievedEventType = ActivityEventType.BIR_AYET_RECIEVED;
                break;
            default:
                throw new IllegalArgumentException("No server entries of " + birBilgiType);
        }
        final JSONObject birBilgi = new JSONObject(get(url));
        // getString throws when "text" is missing, which fails the request. id and footer use
        // optString and become "" when absent.
        final String text = birBilgi.getString("text");
        if (StringUtils.isBlank(text)) {
            throw new IOException("Empty " + birBilgiType + " entry");
        }
        runOnMainThread(ActivityEventType.BIR_BILGI_REQUEST, new Runnable() {
            @Override
            public void run() {
                SharedPrefUtil.savePreferences(context, keys[0], birBilgi.optString("id"));
                SharedPrefUtil.savePreferences(context, keys[1], text);
                SharedPrefUtil.savePreferences(context, keys[2], birBilgi.optString("footer"));
                // updateIfDue reads this time to decide the next due day; the retry time it wrote
                // is left as it is.
                SharedPrefUtil.saveDatePreferences(context, keys[3], new Date());
                EventController.onEvent(null, recievedEventType, text);
            }
        });
    }

    private void fetchServerConfiguration() throws Exception {
        // Unlike the other fetches, the configuration is stored without an emptiness check.
        final ServerConfDTO conf = DTOUtil.getServerConfDTO(get(Constants.NAMAZ_TAKIP_SERVER_CONF_URL_PROD));
        runOnMainThread(ActivityEventType.SERVER_CONFIGURATION_UPDATE_REQUEST, new Runnable() {
            @Override
            public void run() {
                ServerConfUtil.saveServerConfDTO(context, conf);
                EventController.onEvent(null, ActivityEventType.SERVER_CONFIGURATION_UPDATED, conf);
            }
        });
    }

    private String get(String url) throws IOException {
        // ignoreContentType makes Jsoup accept JSON bodies, which it would otherwise refuse as
        // non-HTML.
        return Jsoup.connect(getAddress(url)).timeout(TIMEOUT_MILLIS).ignoreContentType(true).execute().body();
    }

    /**
     * The address with its scheme, host and port replaced by the server setting, when one is set.
     */
    private String getAddress(String url) {
        // Example: a setting of "B/" and a url with path "/p" and query "q=1" give "B/p?q=1". The
        // trailing slash is removed, and any fragment is dropped.
        String serverAddress = SharedPrefUtil.getPreferences(context, Constants.SHARED_SERVER_ADDRESS, "");
        if (StringUtils.isBlank(serverAddress)) {
            return url;
        }
        // A malformed url makes URI.create throw, and the error is reported by the calling
        // request.
        URI uri = URI.create(url);
        return StringUtils.removeEnd(serverAddress.trim(), "/") + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * An error while saving is reported under the event type of the request that produced the
     * data.
     */
    private void runOnMainThread(final ActivityEventType eventType, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    report(eventType, e);
                }
            }
        });
    }

    private void report(ActivityEventType eventType, Exception e) {
        // Only the message is logged; the whole exception goes to FirebaseCrash.
        Log.d("ConnectionController", eventType + " failed: " + e.getMessage());
        FirebaseCrash.report(e);
    }
}
