/*
 * Android entry point that sets up logging, builds the Google score service, the achievements
 * manager and the rate service, and hands them to the libGDX game. A static block registers the
 * loggers once per class load. The Analytics appenders share one tracker holder, and that holder
 * only receives a tracker in onStart. The score service is created before the achievements
 * manager, which depends on it, and follows the activity's lifecycle through start in onStart,
 * stop in onStop and forwarded activity results.
 */
package com.prilevel.zeroworlds2;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.prilevel.core.AchievementsManager;
import com.prilevel.core.ZeWorld;
import com.prilevel.framework.logging.DefaultFormatter;
import com.prilevel.framework.logging.DefaultLogger;
import com.prilevel.framework.logging.LogLevel;
import com.prilevel.framework.logging.LoggerFactory;
import com.prilevel.framework.logging.appender.ConsoleAppender;
import com.prilevel.framework.logging.appender.SimpleFormatter;
import com.prilevel.zeroworlds2.logging.AbstractGoogleAnalyticsAppender;
import com.prilevel.zeroworlds2.logging.GoogleAnalyticsEventAppender;
import com.prilevel.zeroworlds2.logging.GoogleAnalyticsGameStatistics;
import com.prilevel.zeroworlds2.logging.GoogleAnalyticsScreenAppender;
import com.prilevel.zeroworlds2.rate.GooglePlayRateService;
import com.prilevel.zeroworlds2.score.GoogleScoreService;

public class ZeWorldActivity extends AndroidApplication
{
    /**
     * Created statically so the appenders below can be built against it before any tracker exists;
     * onStart fills it in.
     */
    private static final AbstractGoogleAnalyticsAppender.TrackerHolder trackerHolder = new AbstractGoogleAnalyticsAppender.TrackerHolder();
    
    static
    {
        // Runs once at class load. The root logger writes DEBUG and above to the console. Each
        // ".ga" logger sends INFO and above to Analytics, as screen views for the scene manager
        // and as events tagged "game" or "social" for the rest.
        LoggerFactory.init(
                new DefaultLogger("root", LogLevel.DEBUG, new ConsoleAppender(new SimpleFormatter())),
                // scene manager
                new DefaultLogger("com.prilevel.framework.scene.ZeSceneManager.view.ga", LogLevel.INFO, new GoogleAnalyticsScreenAppender(trackerHolder, new DefaultFormatter())),
                // preferences settings
                new DefaultLogger("com.prilevel.core.PreferencesSettings.ga", LogLevel.INFO, new GoogleAnalyticsEventAppender(trackerHolder, new DefaultFormatter(), "game")),
                new DefaultLogger("com.prilevel.core.scene.main.FacebookListener.ga", LogLevel.INFO, new GoogleAnalyticsEventAppender(trackerHolder, new DefaultFormatter(), "social")),
                new DefaultLogger("com.prilevel.core.scene.main.TwitterListener.ga", LogLevel.INFO, new GoogleAnalyticsEventAppender(trackerHolder, new DefaultFormatter(), "social")),
                new DefaultLogger("com.prilevel.core.scene.finish.RestartListener.ga", LogLevel.INFO, new GoogleAnalyticsEventAppender(trackerHolder, new DefaultFormatter(), "game"))
        );
    }
    
    private GoogleScoreService scoreService;
    private AchievementsManager achievementsManager;
    /**
     * Built during field initialisation with this activity, before onCreate runs.
     */
    private final GooglePlayRateService rateService = new GooglePlayRateService(this);

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must precede the achievements manager, which reads this service's connection state and
        // games client.
        scoreService = new GoogleScoreService(this);
        achievementsManager = new GoogleAchievementsManager(scoreService, this);
        
        // Requests GL ES 2.0, a hidden status bar and a screen kept awake while running.
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useGL20 = true;
        cfg.hideStatusBar = true;
        cfg.useWakelock = true;
        
        // The game receives the same score service instance that the achievements manager uses.
        initialize(new ZeWorld(rateService, scoreService, achievementsManager), cfg);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        // Set again on every start from the tracking ID resource. The same holder is then
        // published through GoogleAnalyticsGameStatistics' static field.
        trackerHolder.setTracker(GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId)));
        GoogleAnalyticsGameStatistics.trackerHolder = trackerHolder;
        // Paired with stop in onStop, so the service runs only while the activity is visible.
        scoreService.start();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
        scoreService.stop();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onActivityResult(int request, int response, Intent data)
    {
        super.onActivityResult(request, response, data);
        // Forwarded after the superclass so that the score service receives the results of
        // activities it launched.
        scoreService.setActivityResult(request, response, data);
    }
    
    public void toggleHideyBar()
    {
    }
}
