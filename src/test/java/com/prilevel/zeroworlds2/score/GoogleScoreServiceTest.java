/*
 * Exercises the score service of a launched activity. A score submitted while signed out gives no
 * result and is not kept. A signed-in submission comes back as a rank with a best flag. The rank
 * callback gives no result when its load fails or returns no scores. The second test calls the
 * service's score listener directly, read by reflection, without connecting.
 */
package com.prilevel.zeroworlds2.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.prilevel.framework.score.ScoreService;
import com.prilevel.zeroworlds2.Launches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoogleScoreServiceTest {

    @Test
    public void signedInScoresAreRankedAndSignedOutOnesAreNotSubmitted() throws Exception {
        GoogleScoreService scoreService = Launches.field(Launches.start().get(), "scoreService");
        scoreService.submitScore(2000000);
        // While signed out, the submission leaves no result at all.
        assertNull(scoreService.getScoreResult());

        scoreService.connect();
        assertTrue(scoreService.isConnected());
        scoreService.submitScore(1000000);
        ScoreService.ScoreResult first = scoreService.getScoreResult();
        // The first kept score leads, so it is best, has rank 1, and its formatted rank is "1".
        assertTrue(first.isBest());
        assertEquals(1, first.getRank());
        assertEquals("1", first.getFormatedRank());

        // 10 is below 1000000, so it ranks second and is not a best.
        scoreService.submitScore(10);
        assertFalse(scoreService.getScoreResult().isBest());
        assertEquals(2, scoreService.getScoreResult().getRank());

        scoreService.disconnect();
        assertFalse(scoreService.isConnected());
        // A submission while disconnected leaves the previous result, rank 2, in place.
        scoreService.submitScore(3000000);
        assertEquals(2, scoreService.getScoreResult().getRank());

        // neither signed-out score was kept, so this one still leads
        scoreService.connect();
        scoreService.submitScore(1500000);
        assertEquals(1, scoreService.getScoreResult().getRank());
    }

    @Test
    public void aFailedOrEmptyRankLoadGivesNoResult() throws Exception {
        GoogleScoreService scoreService = Launches.field(Launches.start().get(), "scoreService");
        // This is the callback the service uses for rank loads, read by reflection.
        OnLeaderboardScoresLoadedListener ranks = Launches.field(scoreService, "scoreListener");
        // An OK load with no scores gives nothing to rank.
        ranks.onLeaderboardScoresLoaded(GamesClient.STATUS_OK, new LeaderboardBuffer(),
                new LeaderboardScoreBuffer(Collections.<LeaderboardScore>emptyList()));
        // any status but OK is a failure, such as a network error
        ranks.onLeaderboardScoresLoaded(GamesClient.STATUS_OK + 1, new LeaderboardBuffer(),
                new LeaderboardScoreBuffer(Collections.singletonList(new LeaderboardScore(1))));
        // Neither load set a result, and nothing did before them, since this service never
        // connected.
        assertNull(scoreService.getScoreResult());
    }
}
