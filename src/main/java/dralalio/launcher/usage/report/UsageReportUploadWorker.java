/*
 * Runs one blocking upload per work request: doWork calls buildAndUploadReport with a window
 * ending now and starting a week earlier. That method checks usage access and a stored host, loads
 * the window's sessions for installed packages and turns them into launch entries. It adds the
 * survey answers whose upload_timestamp is still 0, posts both as one JSON body, then stamps those
 * answers with the upload time. Its state lives in a ReportUploadContinuation frame, so it can
 * return at the session load and be entered again to finish. A failed post or an interruption asks
 * WorkManager for a retry.
 */
package dralalio.launcher.usage.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.AppListRepository;
import app.core.DockRepository;
import app.core.ErrorResult;
import app.core.LongRangeImpl;
import app.core.RankedItem;
import app.core.ReportUploadContinuation;
import app.core.ResultChecker;
import app.core.ResultWrapper;
import app.core.Strings;
import app.core.TypeKeys;
import app.core.UsageTracker;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.savesystem.Database;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Uploads the wellbeing usage report: the installed apps' use over the last week and the survey
 * answers not sent yet go to the report server that the setting {@link #HOST_KEY} names. Nothing
 * is sent unless the user takes part in the wellbeing initiative and the launcher has usage access.
 */
public final class UsageReportUploadWorker extends Worker {
    /** The report server's base address, e.g. http://127.0.0.1:8080; unset, no report is sent. */
    public static final String HOST_KEY = "dralalio.launcher.key.USAGE_REPORT_HOST";
    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private static final long WEEK = 7 * 86_400_000L;

    public UsageReportUploadWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /** Enqueues one upload; an upload still waiting is kept. */
    public static void enqueue(Context context) {
        String name = Strings.workTagName(3);
        // Name and tag are the same string, so the unique work and its tag can be looked up alike.
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(UsageReportUploadWorker.class).addTag(name).build());
    }

    @Override
    public Result doWork() {
        // Taken once so the window end and the survey upload stamp share the same instant.
        long now = System.currentTimeMillis();
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> buildAndUploadReport(this, now - WEEK, now, now, (kotlin.coroutines.Continuation) continuation));
            // The Boolean result is dropped: no access, no host or a session load error still ends
            // as success and is not retried.
            return Result.success();
        } catch (java.io.UncheckedIOException | InterruptedException e) {
            // the server could not be reached, or the work was stopped: the upload is tried again later
            return Result.retry();
        }
    }

    /**
     * Suspend function: sends the report of the range from..to, made at now, and gives whether it
     * was sent. A resumed call takes its state from the frame, with the three longs at zero.
     */
    public static Object buildAndUploadReport(UsageReportUploadWorker worker, long from, long to, long now, kotlin.coroutines.Continuation continuation) {
        ReportUploadContinuation frame;
        // A frame whose labelBits has the sign bit set belongs to a call being resumed; the bit is
        // cleared and the frame reused, otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof ReportUploadContinuation && (((ReportUploadContinuation) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (ReportUploadContinuation) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new ReportUploadContinuation(worker, continuation);
        }
        Koin koin = GlobalContext.INSTANCE.get();
        SharedPreferences preferences = (SharedPreferences) koin.get(TypeKeys.of(SharedPreferences.class), null, null);
        Object result = frame.result;
        // Label 0 is the first entry; any other label means the session load has already produced
        // frame.result.
        if (frame.labelBits == 0) {
            ResultChecker.throwOnFailure(result);
            AppListRepository wellbeing = (AppListRepository) koin.get(TypeKeys.of(AppListRepository.class), null, null);
            // Stops with false before any work when access or the host is missing.
            if (!wellbeing.hasUsageAccess() || preferences.getString(HOST_KEY, null) == null) {
                return Boolean.FALSE;
            }
            // Kept in the frame because a resumed call gets zeros for these arguments.
            frame.startTime = from;
            frame.deadlineMillis = to;
            frame.lastUploadTime = now;
            Set<String> installed = new HashSet<>();
            for (ApplicationInfo app : worker.getApplicationContext().getPackageManager().getInstalledApplications(0)) {
                installed.add(app.packageName);
            }
            // Set before the load so that, if it suspends, the next entry goes straight to the
            // result branch.
            frame.labelBits = 1;
            DockRepository tracker = (DockRepository) koin.get(TypeKeys.of(UsageTracker.class), null, null);
            result = tracker.loadSessions(new LongRangeImpl(from, to), installed, frame);
            // On suspension the marker is handed back up; the load resumes this method later with
            // its result in the frame.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultChecker.throwOnFailure(result);
        }
        // Both paths meet here with the load's wrapped result; an ErrorResult value ends with
        // false.
        Object sessions = ((ResultWrapper) result).value;
        if (sessions instanceof ErrorResult) {
            return Boolean.FALSE;
        }
        // Offset at the upload instant, in milliseconds and including daylight saving; UTC+2 gives
        // 7,200,000, stored with every launch.
        int offset = TimeZone.getDefault().getOffset(frame.lastUploadTime);
        List<UsageReport.Launch> launches = new ArrayList<>();
        // An empty session list sends an empty launches array.
        for (Object session : (List) sessions) {
            RankedItem use = (RankedItem) session;
            launches.add(new UsageReport.Launch(new Object[]{use.key, use.label, app.core.DurationUtil.convert(use.duration, kotlin.time.DurationUnit.MILLISECONDS), (long) offset, 0L}));
        }
        Database database = (Database) koin.get(TypeKeys.of(Database.class), null, null);
        List<UsageReport.SurveyResponse> answers = new ArrayList<>();
        List<Long> sentRows = new ArrayList<>();
        // An upload_timestamp of 0 marks answers not sent yet; their rowids are kept so that only
        // these rows are stamped afterwards.
        try (Cursor cursor = database.getDatabase().delegate.rawQuery("SELECT question_type, question_text, question_reference, response_data, response_text, timestamp, time_zone_offset, rowid FROM SurveyResponse WHERE upload_timestamp = ?", new String[]{"0"})) {
            while (cursor.moveToNext()) {
                answers.add(new UsageReport.SurveyResponse(new Object[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6)}));
                sentRows.add(cursor.getLong(7));
            }
        }
        // Two lists joined by hand into {"launches":[...],"surveyResponses":[...]}; with nothing
        // to report the body is {"launches":[],"surveyResponses":[]}.
        String body = "{\"launches\":" + Json.Default.encodeToString(new ArrayListSerializer(UsageReport.Launch.$serializer.INSTANCE), launches)
                + ",\"surveyResponses\":" + Json.Default.encodeToString(new ArrayListSerializer(UsageReport.SurveyResponse.$serializer.INSTANCE), answers) + "}";
        HttpURLConnection connection = null;
        try {
            // The host is read again here, since a resumed call skips the earlier read.
            connection = (HttpURLConnection) new URL(preferences.getString(HOST_KEY, null) + "/usage-report").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any code other than 200 is treated like a network failure.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
        } catch (IOException e) {
            // Wrapped unchecked so it leaves the coroutine and reaches doWork, which asks for a
            // retry; the answers stay unsent.
            throw new java.io.UncheckedIOException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // the answers sent are not sent again
        for (Long row : sentRows) {
            // Stamped only after a 200; the upload_timestamp = 0 condition leaves a row alone if
            // something else already stamped it.
            database.getDatabase().execSQL("UPDATE SurveyResponse SET upload_timestamp = ? WHERE upload_timestamp = 0 AND rowid = ?", new Object[]{frame.lastUploadTime, row});
        }
        // True tells the caller the report was sent.
        return Boolean.TRUE;
    }
}
