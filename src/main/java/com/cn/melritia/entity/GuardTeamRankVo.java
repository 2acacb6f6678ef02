/*
 * Holds one team's entry in a guard-team ranking, read from keys named after their meaning.
 * parseJson stores the raw level number and then turns it into a display label with
 * translateTeamLevel, so the label always matches the number from the same parse. isAttention
 * comes from no key and changes only through its setter.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

/**
 * {"rank","num","avatar","level","userId","name","levelIcon"}
 */
public class GuardTeamRankVo extends JsonParseInterface {

    //私房车用户等级
    private String levelIcon;

    private String userId;
    //团队名字
    private String teamName;
    //头像
    private String avatar;
    private int guardNum;
    //排名
    private int teamRank;
    //团队等级
    private int teamLevel;
    //团队等级string
    private String teamLevelString;

    /**
     * Starts false and is never read from JSON, so it survives a later parseJson call.
     */
    private boolean isAttention = false;

    public String getAvatar() {
        return avatar;
    }

    public int getGuardNum() {
        return guardNum;
    }

    public String getTeamLevelString() {
        return teamLevelString;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamRank() {
        return teamRank;
    }

    public String getUserId() {
        return userId;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getTeamLevel() {
        return teamLevel;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        // Returns the fixed text "myRank" instead of a name built from the class.
        return "myRank";
    }

    /**
     * Maps levels 1 to 5 to their team names; for example 3 gives 虎狼大队. Any other value, including
     * 0 or a negative number, falls through the switch and keeps 待升级.
     */
    private String translateTeamLevel(int teamLevel){
        String levelString = "待升级";
        switch (teamLevel){
            case 1:
                levelString = "忠义小队";
                break;
            case 2:
                levelString = "威武中队";
                break;
            case 3:
                levelString = "虎狼大队";
                break;
            case 4:
                levelString = "铁血之师";
                break;
            case 5:
                levelString = "王牌军团";
                break;
        }
        return levelString;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        json = jsonObject;
        userId = getString("userId");
        teamName = getString("name");
        avatar = getString("avatar");
        guardNum = getInt("num",0);
        teamRank = getInt("rank",0);
        teamLevel = getInt("level",0);
        // Must run after teamLevel is read; otherwise the label would come from the previous
        // value.
        teamLevelString = translateTeamLevel(teamLevel);
        levelIcon = getString("levelIcon");
    }
}
