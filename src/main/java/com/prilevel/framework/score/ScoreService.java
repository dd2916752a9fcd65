package com.prilevel.framework.score;

public interface ScoreService
{
    /**
     * Immutable entry for one leaderboard row; every field is final and set only in the
     * constructors.
     */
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
         * Rank-only form: scorer name, avatar URL and formatted score stay null and score stays 0.
         */
        public ScoreResult(boolean best, long rank, String formatedRank)
        {
            this(best, rank, formatedRank, null, null, 0, null);
        }
        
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
        
        /**
         * Returns the numeric score field, not a URL.
         */
        public long getScoreUrl()
        {
            return score;
        }
        
        public String getFormattedScore()
        {
            return formattedScore;
        }
    }
    
    public abstract boolean isConnected();
    
    public abstract void connect();
    
    public abstract void disconnect();
    
    public abstract void showLeaderboards();
    
    public abstract void showAchievements();
    
    public abstract void submitScore(int score);
    
    public abstract ScoreResult[] getLeaderboards();
    
    public abstract ScoreResult getScoreResult();
}
