/*
 * Defines a score service, meaning a connection lifecycle plus calls to show the leaderboard and
 * achievement screens, submit an integer score and read leaderboard entries or a single result.
 * Each result is an immutable ScoreResult whose fields are fixed in the constructor and exposed
 * only through getters.
 */
package com.prilevel.framework.score;

public interface ScoreService
{
    public static class ScoreResult
    {
        private final boolean best;
        private final long rank;
        private final String formatedRank;
        private final String scorerName;
        private final String avatarUrl;
        private final long score;
        private final String formattedScore;
        
        /**
         * Builds a rank-only result. Scorer name, avatar URL and formatted score stay null and
         * score stays 0, so callers of this form must not rely on those getters.
         */
        public ScoreResult(boolean best, long rank, String formatedRank)
        {
            this(best, rank, formatedRank, null, null, 0, null);
        }
        
        /**
         * Holds whatever is passed. The strings may be null, and nothing is checked or copied.
         */
        public ScoreResult(boolean best, long rank, String formatedRank, String scorerName, String avatarUrl, long score, String formattedScore)
        {
            this.best = best;
            this.rank = rank;
            this.formatedRank = formatedRank;
            this.scorerName = scorerName;
            this.avatarUrl = avatarUrl;
            this.score = score;
            this.formattedScore = formattedScore;
        }
        
        public boolean isBest()
        {
            return best;
        }
        
        public long getRank()
        {
            return rank;
        }
        
        public String getFormatedRank()
        {
            return formatedRank;
        }
        
        public String getScorerName()
        {
            return scorerName;
        }
        
        public String getAvatarUrl()
        {
            return avatarUrl;
        }
        
        public long getScore()
        {
            return score;
        }
        
        public String getFormattedScore()
        {
            return formattedScore;
        }
    }
    
    boolean isConnected();
    
    void connect();
    
    void disconnect();
    
    void showLeaderboards();
    
    void showAchievements();
    
    void submitScore(int score);
    
    ScoreResult[] getLeaderboards();
    
    ScoreResult getScoreResult();
}
