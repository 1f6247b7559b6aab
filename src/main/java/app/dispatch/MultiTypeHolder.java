/*
 * Holds one object and plays one of several callback or helper roles for it, chosen by an integer
 * kind, and implements many interfaces at once. The constructors set the kind and build or store
 * the value. Each method casts value to the type its role needs, so calling a method meant for
 * another kind throws ClassCastException. The consent methods fill an EnumMap that toString turns
 * into a code string. onSessionResumed and checkForegroundStart both decide whether to call
 * startSession, which records and logs a new session.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import actions.InterstitialLaunchAction;

import analytics.AnalyticsLogger;

import app.ads.AdLoadListener;
import app.ads.AfterAdListener;
import app.provider.ScopedProvider;
import app.service.PendingTask;
import app.service.RemoteConfig;
import app.tasks.TaskRunnable;

import com.google.android.gms.location.LocationResult;
import com.nortevo.activities.LanguageActivityNew;
import com.nortevo.activities.MainActivity;
import com.nortevo.activities.SearchCityActivity;
import com.nortevo.activities.SplashActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.onboarding.OnboardingActivity;

import compare.AccuracyComparator;

import compat.InputContentCompat;

import concurrent.ExecutorUtil;

import contentinfo.ContentBuilder;
import contentinfo.ContentInfoCalls;
import contentinfo.ContentPayload;

import events.Subscription;

import factory.LazyValue;

import fonts.ProviderQuery;

import inject.ValueProvider;

import inputcontent.InputContentImpl;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import keys.KeyUpdater;

import loader.ContentInfoWrapper;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;

import location.CityLocationListener;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.PersistedState;
import measurement.SessionTracker;

import model.UrlLoader;

import pool.PooledEntry;

import storage.EventDatabase;

import util.TextUtil;

import widget.ActionMenuManager;
import widget.ItemHoverListener;
import widget.MenuListener;

/**
 * Shared implementation of several callbacks and helpers; {@link #kind} tells which role
 * this instance plays and what {@link #value} holds.
 */
public class MultiTypeHolder implements ItemHoverListener, LoaderFactory, MenuCallback,
        MenuListener, LazyValue, KeyUpdater,
        ProviderQuery, AfterAdListener, AdLoadListener, ScopedProvider, ContentBuilder {

    /**
     * Object every method works on; its runtime type must match the role of the method being
     * called.
     */
    public final Object value;

    /**
     * Role tag; only the int constructor, close and toString branch on it, and other methods trust
     * the caller to pick a matching holder.
     */
    public final int kind;

    /**
     * Stores the given object as is, so the caller must pair it with a kind whose methods expect
     * that type.
     */
    public MultiTypeHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Builds an empty backing value from the kind alone; any kind not listed, for example 3, gets
     * an InterstitialLaunchAction(28), which createLoader later expects.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {

            case 6:
                // Eight bytes, exactly one long, reused by update for every digest call.
                this.value = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
                break;

            case 12:
                // reading the table makes sure TextUtil is initialised
                char[] array = TextUtil.CHAR_TABLE;
                // Empty deque that recycleEntry fills with pooled entries.
                this.value = new ArrayDeque(0);
                break;

            case 13:
                // Access-order true makes iteration follow the most recent get or put rather than
                // insertion order.
                this.value = new LinkedHashMap(0, 0.75f, true);
                break;

            case 14:
                // Starts empty; toString writes any type not set here as UNSET.
                this.value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
                break;

            case 19:
                // Set that removeItem takes subscriptions out of.
                this.value = new LinkedHashSet();
                break;

            default:
                this.value = new InterstitialLaunchAction(28);
                break;
        }
    }

    public MultiTypeHolder(EnumMap consentState) {
        this.kind = 14;
        // Copies into a new EnumMap, so later puts on this holder leave the caller's map
        // unchanged.
        this.value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        ((EnumMap<ConsentType, ConsentSource>) this.value).putAll(consentState);
    }

    public MultiTypeHolder(Context context, Uri uri) {
        this.kind = 5;
        // An unstable client can be null when no provider matches the uri; query and close both
        // check for null.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public MultiTypeHolder(Uri contentUri, ClipDescription description, Uri extras) {
        this.kind = 18;
        // From API 25 the platform-backed InputContentImpl is used; older versions get the compat
        // class, which takes an extra argument of 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new InputContentImpl(contentUri, description, extras);
        } else {
            this.value = new InputContentCompat(contentUri, description, extras, 10);
        }
    }

    public MultiTypeHolder(ClipData clipData, int source) {
        this.kind = 10;
        // Value becomes a ContentInfo.Builder that setFlags, setLinkUri, setExtras and build all
        // act on.
        this.value = ContentInfoCalls.createBuilder(clipData, source);
    }

    @Override
    public void onItemHoverExit(MenuModel request, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.value;
        // Cancels only the delayed tasks posted with this menu as token by onItemHoverEnter.
        popup.handler.removeCallbacksAndMessages(request);
    }

    @Override
    public void close() {
        // With only a default branch, every kind treats value as a ContentProviderClient; a null
        // value is skipped.
        switch (this.kind) {

            default:
                try {
                    ContentProviderClient cpc = (ContentProviderClient) this.value;
                    if (cpc != null) {

                        // ContentProviderClient implements AutoCloseable from API 24, so newer
                        // devices use close() and older ones fall through to release().
                        if (cpc instanceof AutoCloseable) {
                            ((AutoCloseable) cpc).close();
                        } else if (cpc instanceof ExecutorService) {
                            ExecutorUtil.shutdown((ExecutorService) cpc);
                        } else {
                            cpc.release();
                        }

                    }
                    break;
                } catch (Throwable thrown) {
                    // Passes any throwable on unchanged, including checked ones from close();
                    // rethrow never returns, so the throw only satisfies the compiler.
                    throw rethrow(thrown);
                }
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel request, MenuItemModel info) {
        CascadingPopup popup = (CascadingPopup) this.value;
        // A null token clears every pending callback on the handler, including hover tasks posted
        // for any other menu.
        popup.handler.removeCallbacksAndMessages(null);
        ShownMenu nextMenu = null;
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int index = 0;
        // Linear search for the shown entry whose menu is the hovered request; when none matches,
        // index is -1 and nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (request == ((ShownMenu) arrayList.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        // Passes the next deeper shown menu to the task, or null when the request is the deepest
        // one shown.
        int nextIndex = index + 1;
        if (nextIndex < arrayList.size()) {
            nextMenu = (ShownMenu) arrayList.get(nextIndex);
        }
        // Delays the task by 200 ms; posting with request as token lets onItemHoverExit cancel it
        // before it runs.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;

        popup.handler.postAtTime(new PendingTask(this, nextMenu, info, request, 2), request, uptimeMillis);
    }

    @Override
    public void onCloseMenu(MenuModel source, boolean isFinishing) {
        // Closing a submenu also closes its whole root menu.
        if (source instanceof SubMenuModel) {
            ((SubMenuModel) source).parentMenu.getRootMenu().close(false);
        }
        MenuCallback listener = ((ActionMenuManager) this.value).callback;
        if (listener != null) {
            listener.onCloseMenu(source, isFinishing);
        }
    }

    @Override
    public void update(byte[] key, Object value, MessageDigest digest) {
        // The value argument must be a Long; the digest gets the key bytes, then the long as eight
        // big-endian bytes, so 1L adds seven zero bytes and then 01.
        Long dataLong = (Long) value;
        digest.update(key);

        // Locking the shared buffer keeps concurrent calls from interleaving reset and write;
        // without position(0), putLong would overflow on the second call because it leaves the
        // position at 8.
        synchronized ((ByteBuffer) this.value) {
            ((ByteBuffer) this.value).position(0);
            digest.update(((ByteBuffer) this.value).putLong(dataLong).array());
        }
    }

    @Override
    public void onMessage(String tag) {
    }

    @Override
    public String toString() {
        switch (this.kind) {

            case 14:
                // Output is "1" followed by one code per ConsentType in declaration order; with
                // two types where only the first is API, it is "1" + API.code + UNSET.code.
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType p : ConsentType.values()) {
                    ConsentSource val = ((EnumMap<ConsentType, ConsentSource>) this.value).get(p);
                    if (val == null) val = ConsentSource.UNSET;
                    builder.append(val.code);
                }
                return builder.toString();

            default:
                return super.toString();

        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel request) {
        ActionMenuManager menuPresenter = (ActionMenuManager) this.value;
        // The manager's own menu is not a submenu, so it returns false without asking the
        // callback; otherwise request is cast to SubMenuModel and its item id recorded.
        if (request == menuPresenter.menu) return false;
        menuPresenter.openSubMenuId = ((SubMenuModel) request).item.itemId;
        MenuCallback cb = menuPresenter.callback;
        return cb != null && cb.onOpenSubMenu(request);
    }

    @Override
    public void onAdLoaded() {
        SplashActivity activity = (SplashActivity) this.value;
        // Only sets a flag; the splash activity decides when to read it.
        activity.adLoaded = true;
    }

    @Override
    public void moveToNext() {

        LanguageActivityNew activity = (LanguageActivityNew) this.value;
        // The flag is read twice, once for the target and once for the event; with the default
        // false both choose the main screen.
        Intent nextIntent = RemoteConfig.getBoolean("show_onboarding", false)
                ? new Intent(activity, OnboardingActivity.class)
                : new Intent(activity, MainActivity.class);
        if (RemoteConfig.getBoolean("show_onboarding", false)) {
            // Analytics event for language to onboarding
            AnalyticsLogger.logEvent("language_to_onboarding", "language_to_onboarding");
        } else {
            // Analytics event for language to main/dashboard
            AnalyticsLogger.logEvent("language_to_dashboard", "language_to_dashboard");
        }
        // Finishing after the start removes the language screen from the back stack.
        activity.startActivity(nextIntent);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        activity.finish();

    }

    /**
     * Maps rule to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION and any other value, such as 5, gives UNSET; an earlier entry for the type is
     * replaced.
     */
    public void setConsentStatus(ConsentType moduleName, int rule) {
        ConsentSource val;
        if (rule != -30) {
            if (rule != -20) {
                if (rule != -10) {
                    if (rule != 0) {
                        val = (rule != 30) ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                    } else {
                        val = ConsentSource.API;
                    }
                } else {
                    val = ConsentSource.MANIFEST;
                }
            } else {
                val = ConsentSource.API;
            }
        } else {
            val = ConsentSource.TCF;
        }
        ((EnumMap<ConsentType, ConsentSource>) this.value).put(moduleName, val);
    }


    @Override
    public void setFlags(int i) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void onSuccess(Object task) {
        // The task argument is the listener, while the location result comes from this holder's
        // value.
        CityLocationListener listener = (CityLocationListener) task;
        LocationResult event = (LocationResult) this.value;
        SearchCityActivity searchCityActivity = listener.activity;
        if (event != null) {
            List<Location> locations = event.getLocations();

            float acc = 0.0f;
            // acc ends as the accuracy of the last location with a positive accuracy; latitude and
            // longitude are then overwritten from the first sorted location.
            for (Location loc : locations) {
                searchCityActivity.latitude = loc.getLatitude() > 0.0 ? loc.getLatitude() : searchCityActivity.latitude;
                searchCityActivity.longitude = loc.getLongitude() > 0.0 ? loc.getLongitude() : searchCityActivity.longitude;
                if (loc.getAccuracy() > 0.0)
                    acc = loc.getAccuracy();
            }
            // Needs at least one location, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            Collections.sort(locations, new AccuracyComparator(3));

            searchCityActivity.latitude = locations.get(0).getLatitude();
            ExecutorService executor = searchCityActivity.backgroundExecutor;
            searchCityActivity.longitude = locations.get(0).getLongitude();

            if (acc > 0.0) {
                // Locale.US keeps a dot as decimal separator, so an accuracy of 7.5 shows as the
                // label followed by "7.50 m".
                searchCityActivity.accuracyText.setText(String.format(Locale.US, "%s %.2f m", searchCityActivity.getString(R.string.accuracy), acc));
            }
            // A null or shut-down executor skips the follow-up task instead of having it rejected.
            if (executor != null && !executor.isShutdown()) {
                executor.execute(new TaskRunnable(listener, 24));
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client == null) {
            return null;
        }
        try {
            // Selection is fixed to "query = ?", so selectionArgs supplies its single value; a
            // RemoteException is logged and gives a null cursor.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.value, linkUri);
    }

    @Override
    public ContentPayload build() {
        // Builds the platform ContentInfo and wraps it twice for callers.
        return new ContentPayload(new ContentInfoWrapper(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public Object get() {
        // Every call opens a new EventDatabase instance; the context comes from the wrapped
        // provider.
        Context context = (Context) ((ValueProvider) this.value).get();
        EventDatabase database = new EventDatabase(context, "com.google.android.datatransport.events", EventDatabase.SCHEMA_VERSION);
        return database;
    }


    @Override
    public DataLoader createLoader(MultiLoaderFactory requestManager) {
        // Works only for holders built through the int constructor's default branch.
        return new UrlLoader((InterstitialLaunchAction) this.value);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.value, extras);
    }

    /**
     * Synchronized on the holder, the same lock recycleEntry takes.
     */
    public synchronized void removeItem(Subscription handle) {
        ((LinkedHashSet<Subscription>) this.value).remove(handle);
    }


    public synchronized void recycleEntry(PooledEntry entry) {
        // Clearing both fields keeps pooled entries from holding their last objects alive.
        entry.first = null;
        entry.second = null;
        ((ArrayDeque<PooledEntry>) this.value).offer(entry);
    }

    public void onSessionResumed(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.value;
        // Thread and initialisation checks run before any session state is read.
        tracker.checkThread();
        tracker.checkInitialized();
        // An expired session is flagged new and reported to the controller; lastActivity is
        // updated either way, and startSession runs whenever the flag is set, even from an earlier
        // call.
        if (tracker.getState().isExpired(timestamp)) {
            tracker.getState().newSession.set(true);

            MeasurementService service = (MeasurementService) tracker.service;
            service.getController().onNewSession();
        }
        tracker.getState().lastActivity.set(timestamp);
        if (tracker.getState().newSession.get()) startSession(timestamp);
    }

    public void checkForegroundStart() {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkThread();

        PersistedState state = tracker.getState();
        MeasurementService service = (MeasurementService) tracker.service;
        // fails fast when the clock is missing
        service.clock.getClass();
        if (state.isExpired(System.currentTimeMillis())) {
            tracker.getState().newSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is ActivityManager's IMPORTANCE_FOREGROUND, so a session starts only while the
            // app is in the foreground.
            if (runningAppProcessInfo.importance == 100) {
                tracker.getLogger().verbose.log("Detected application was in foreground");
                service.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void startSession(long timestamp) {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkThread();
        MeasurementService firebaseManager = (MeasurementService) tracker.service;
        // When disabled nothing changes, so newSession stays set and a later call can still start
        // the session.
        if (firebaseManager.isEnabled()) {

            tracker.getState().lastActivity.set(timestamp);
            firebaseManager.clock.getClass();
            long timeValue = SystemClock.elapsedRealtime();
            tracker.getLogger().verbose.logValue(timeValue, "Session started, time");
            // Session id is the timestamp in whole seconds, so 5000 ms gives 5.
            long sessionId = timestamp / 1000;
            tracker.getEvents().setUserProperty(timestamp, sessionId, "auto", "_sid");
            tracker.getState().sessionId.set(sessionId);
            tracker.getState().newSession.set(false);

            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);

            tracker.getEvents().logEvent("auto", timestamp, "_s", bundle);

            // The "_ssr" event is logged only when a first referrer is stored and not empty.
            String ffr = tracker.getState().firstReferrer.get();
            if (!TextUtils.isEmpty(ffr)) {
                Bundle ffrBundle = new Bundle();
                ffrBundle.putString("_ffr", ffr);
                tracker.getEvents().logEvent("auto", timestamp, "_ssr", ffrBundle);
            }
        }
    }

    public boolean isPrivacyAccepted() {
        MeasurementService service = (MeasurementService) this.value;
        // Only an empty appId can give true, and then only when the log is loggable at level 3
        // after being initialised.
        if (TextUtils.isEmpty(service.appId)) {
            MeasurementLog log = service.log;
            MeasurementService.ensureInitialized(log);
            if (log.isLoggable(3)) return true;
        }
        return false;
    }

    public void putConsentState(ConsentType moduleName, ConsentSource state) {
        ((EnumMap<ConsentType, ConsentSource>) this.value).put(moduleName, state);
    }

    // lets checked exceptions from close() pass without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable is thrown unchanged without a throws clause.
        throw (T) thrown;
    }
}
