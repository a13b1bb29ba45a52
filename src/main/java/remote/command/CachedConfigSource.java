/*
 * Supplies a remote-command configuration that starts from a JSON cache file, falls back to a
 * bundled file, and is refreshed from a remote URL. The constructor builds the fetcher and an
 * optional error backoff from the refresh setting, reads commandId plus .json from the config
 * directory, launches RefreshConfigBlock on an IO scope, and then sets config. fetch runs
 * FetchConfigBlock unless no config exists yet, a fetch has already been made, and the backoff, or
 * the lack of one, says to wait.
 */
package remote.command;

import strings.StringFormatter;

import core.UnitValue;

import kotlin.coroutines.Continuation;

import suspension.CoroutineSingletons;

import parser.RemoteConfigParser;

import sdk.Config;
import sdk.FileStorage;
import sdk.Logger;
import sdk.Logging;

import network.HttpClient;

import fetch.BackoffState;
import fetch.ErrorBackoff;
import fetch.RemoteFetcher;

import time.TimeSource;

import checks.Intrinsics;

import plugins.support.PluginUtils;

import coroutines.Coroutines;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Job;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedConfigSource implements ConfigSource {
    public RemoteCommandConfig config;
    public final File cacheFile;
    public final String commandId;
    public final ErrorBackoff errorBackoff;
    public Job pendingRefresh;
    public final RemoteFetcher remoteFetcher;
    public final String localFileName;
    public final CoroutineScope scope;

    public CachedConfigSource(Config config, String commandId, String remoteUrl) throws IOException {
        HttpClient httpClient = new HttpClient(config);
        RemoteFetcher remoteFetcher = new RemoteFetcher(config, remoteUrl, httpClient);
        LinkedHashMap settings = config.settings;
        // Only a Long value is used; a missing key or any other type leaves the fetcher's default
        // interval.
        Object obj = settings.get("remote_command_config_refresh");
        Long refreshInterval = obj instanceof Long ? (Long)obj : null;
        if (refreshInterval != null) {
            remoteFetcher.refreshInterval = (int)refreshInterval.longValue();
        }
        FileStorage fileStorage = FileStorage.Companion.getInstance(config.context);
        CoroutineScope coroutineScope = Coroutines.createScope(Dispatchers.IO);
        Intrinsics.checkNotNullParameter("commandId", commandId);
        File cacheFile = new File(config.directory.getCanonicalPath(), commandId.concat(".json"));
        Object obj2 = settings.get("remote_command_config_refresh");
        Long refreshMinutes = obj2 instanceof Long ? (Long)obj2 : null;
        ErrorBackoff errorBackoff = null;
        // Without the setting, errorBackoff stays null, and fetch then skips every refresh once a
        // fetch has been made while config is still null.
        if (refreshMinutes != null) {
            long longValue     = refreshMinutes.longValue();
            // The setting is multiplied by 60 * 1000, so a value of 15 gives 900000.
            errorBackoff = new ErrorBackoff(60 * longValue * 1000);
        }
        Intrinsics.checkNotNullParameter("commandId", commandId);
        Intrinsics.checkNotNullParameter("remoteUrl", remoteUrl);
        this.commandId      = commandId;
        this.localFileName  = null;
        this.remoteFetcher  = remoteFetcher;
        this.scope          = coroutineScope;
        this.cacheFile      = cacheFile;
        this.errorBackoff   = errorBackoff;
        RemoteCommandConfig remoteCommandConfig = null;
        String read = fileStorage.readFile(this.cacheFile);
        RemoteCommandConfig cachedConfig = null;
        // A missing cache leaves read null, and malformed JSON is logged and leaves cachedConfig
        // null; both cases reach the bundled fallback below.
        if (read != null) {
            try {
                JSONObject jsonObject = new JSONObject(read);
                RemoteCommandConfig parsedConfig = RemoteConfigParser.parse(jsonObject);
                cachedConfig = parsedConfig;
            } catch (JSONException e) {
                Logger logger = Logging.logger;
                Logger.logError("Tealium-RemoteCommandDispatcher-1.5.0", "Error loading RemoteCommandsConfig JSON from cache: " + e.getMessage());
            }
        }
        if (cachedConfig != null) {
            Logger logger2 = Logging.logger;
            Logger.logInfo("Tealium-RemoteCommandDispatcher-1.5.0", "Loaded remote command settings from cache");
            remoteCommandConfig = cachedConfig;
        }

        CoroutineScope coroutineScope2 = this.scope;
        // Launched whether or not a cached config was loaded, and before config is assigned at the
        // end of the constructor.
        Coroutines.launch(coroutineScope2, null, new RefreshConfigBlock(this, null), 3);

        // no usable cache: fall back to the bundled config file
        if (remoteCommandConfig == null) {
            String localFileName = this.localFileName;
            // localFileName was set to null above, so the bundled file name is always built from
            // commandId and ".json".
            remoteCommandConfig = PluginUtils.loadRemoteCommandsConfig(fileStorage, localFileName == null ? StringFormatter.appendSuffix(new StringBuilder(), this.commandId, ".json") : localFileName);
        }
        this.config = remoteCommandConfig;
    }

    @Override
    public final RemoteCommandConfig getConfig() {
        return this.config;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        Long lastFetchTime = remoteFetcher.lastFetchTime;
        RemoteCommandConfig remCommConfig = this.config;
        UnitValue unitValue = UnitValue.INSTANCE;
        // The cooldown check applies only when there is no config and a fetch has already been
        // made; in every other case the fetch runs.
        if (remCommConfig == null && lastFetchTime != null) {
            // Skip example: with 2 failures, a 60000 base delay and a 900000 cap, the wait is
            // min(900000, 120000) = 120000, so after a fetch at time 1000000 refreshes are skipped
            // until the clock passes 1120000; in the Success state there is no wait.
            ErrorBackoff backoff = errorBackoff;
            // skip the refresh without a backoff policy or while the error cooldown lasts
            if (backoff == null || (backoff.state != BackoffState.Success
                    && Math.min(backoff.maxDelay, backoff.failures * backoff.baseDelay) + lastFetchTime
                            >= ((Number) ((TimeSource) backoff.clock).now()).longValue())) {
                Logger logger = Logging.logger;
                Logger.logInfo("Tealium-RemoteCommandDispatcher-1.5.0", "Not refreshing RemoteCommandConfig for " + commandId + "; still in error cooldown period");
                return unitValue;
            }
        }
        Object withContext = Coroutines.withContext(new FetchConfigBlock(this, null), continuation);
        // A suspended marker is returned unchanged so the caller resumes later; any completed
        // result is replaced by Unit.
        if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
            withContext = unitValue;
        }
        return withContext;
    }

}
