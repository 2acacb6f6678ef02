/*
 * Carries game, prize and play-result data for a room. parseJson decodes it from JSON, and several
 * builders send trimmed-down forms. Each build method starts a new JSONObject in the inherited
 * json field and writes its own subset of the single-letter keys that parseJson reads. The
 * constructors fill only the identifiers a request needs, and other fields keep their defaults
 * until parseJson or a setter changes them.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title:GameVo</p>
 * <p>Description:游戏</p>
 */

public class GameVo extends JsonParseInterface {
    //房间Id
    private String roomId;
    //游戏Id
    private String gameId;
    private int gameType;
    private int seriesConf;

    /**
     * Argument order is gameId, roomId, seriesConf, gameType. playUserId stays null.
     */
    public GameVo(String gameId, String roomId,int seriesConf,int gameType) {
        this.gameId = gameId;
        this.roomId = roomId;
        this.gameType = gameType;
        this.seriesConf = seriesConf;
    }

    private String playUserId;

    /**
     * Unlike the four-argument form, the first argument here is the play user id. gameId stays
     * null and seriesConf stays 0.
     */
    public GameVo(String playUserId, String roomId,int gameType) {
        this.playUserId = playUserId;
        this.roomId =roomId;
        this.gameType = gameType;
    }

    /**
     * Leaves every field at its default until parseJson or the setters fill it.
     */
    public GameVo() {
    }

    private String playAnchorUserId;

    private String gameTitle;
    private String gameComment;
    private int prizeCarId;
    private int prizeGold;


    private int userValue;
    private int toUserVal;
    private int isUse;
    private int isBilling;
    /**
     *抽奖结果
     */
    private int playGameResult;

    /**
     * 奖品Id
     */
    private String prizeId;
    private String prizeRate;
    private int prizeType;

    /**
     * 奖品title
     */
    private String prizeItemTitle;
    /**
     * 奖品desc
     */
    private String prizeItemDesc;
    private String prizeValue;
    /**
     * firstNum and numberGame are not read by parseJson or written by any builder. Only their
     * setters change them.
     */
    private int firstNum;
    private int spendGold;

    private String numberGame;

    /**
     * The full request form: gameId "a", playUserId "k", roomId "s", gameType "e" and seriesConf
     * "x". Every call replaces the json field, so a later build discards this payload.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", gameId);
            put("k",playUserId);
            put("s",roomId);
            put("e",gameType);
            put("x",seriesConf);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Sends only the game id, under "a".
     */
    public JSONObject buildJson2() {
        try {
            json = new JSONObject();
            put("a", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends the game type and series configuration under "e" and "x", with no id.
     */
    public JSONObject buildJson2Type() {
        try {
            json = new JSONObject();
            put("e", gameType);
            put("x",seriesConf);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends only the game type, under "e".
     */
    public JSONObject buildJsonOnlyType() {
        try {
            json = new JSONObject();
            put("e", gameType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public String getGameComment() {
        return gameComment;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getGameType() {
        return gameType;
    }

    public int getIsBilling() {
        return isBilling;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getNumberGame() {
        return numberGame;
    }

    public String getPlayAnchorUserId() {
        return playAnchorUserId;
    }

    public int getPlayGameResult() {
        return playGameResult;
    }

    public String getPlayUserId() {
        return playUserId;
    }

    public int getPrizeCarId() {
        return prizeCarId;
    }

    public int getPrizeGold() {
        return prizeGold;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getPrizeItemDesc() {
        return prizeItemDesc;
    }

    public String getPrizeItemTitle() {
        return prizeItemTitle;
    }

    public String getPrizeRate() {
        return prizeRate;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getPrizeValue() {
        return prizeValue;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSeriesConf() {
        return seriesConf;
    }

    public int getSpendGold() {
        return spendGold;
    }

    public int getToUserVal() {
        return toUserVal;
    }

    public int getUserValue() {
        return userValue;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves all fields and the stored json unchanged. Otherwise the object is
        // stored before the helpers read from it.
        if (json != null) {
            this.json = json;
            gameId = getString("a");
            prizeItemTitle = getString("b");
            prizeItemDesc = getString("c");
            // Numeric fields fall back to 0 when their key is missing.
            spendGold = getInt("d", 0);
            gameType = getInt("e", 0);
            gameTitle = getString("f");
            gameComment = getString("g");
            prizeCarId = getInt("h", 0);
            prizeGold = getInt("i", 0);
            playAnchorUserId = getString("j");
            playUserId =getString("k");
            isUse = getInt("n", 0);
            playGameResult = getInt("m",0);
            userValue = getInt("p", 0);
            toUserVal = getInt("q", 0);
            isBilling = getInt("r", 0);
            roomId = getString("s");
            prizeId = getString("t");
            prizeRate = getString("u");
            prizeType = getInt("v", 0);
            prizeValue = getString("w");
            seriesConf = getInt("x", 0);
        }
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public void setGameComment(String gameComment) {
        this.gameComment = gameComment;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setIsBilling(int isBilling) {
        this.isBilling = isBilling;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setNumberGame(String numberGame) {
        this.numberGame = numberGame;
    }

    public void setPlayAnchorUserId(String playAnchorUserId) {
        this.playAnchorUserId = playAnchorUserId;
    }

    public void setPlayGameResult(int playGameResult) {
        this.playGameResult = playGameResult;
    }

    public void setPlayUserId(String playUserId) {
        this.playUserId = playUserId;
    }

    public void setPrizeCarId(int prizeCarId) {
        this.prizeCarId = prizeCarId;
    }

    public void setPrizeGold(int prizeGold) {
        this.prizeGold = prizeGold;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeItemDesc(String prizeItemDesc) {
        this.prizeItemDesc = prizeItemDesc;
    }

    public void setPrizeItemTitle(String prizeItemTitle) {
        this.prizeItemTitle = prizeItemTitle;
    }

    public void setPrizeRate(String prizeRate) {
        this.prizeRate = prizeRate;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setPrizeValue(String prizeValue) {
        this.prizeValue = prizeValue;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSeriesConf(int seriesConf) {
        this.seriesConf = seriesConf;
    }

    public void setSpendGold(int spendGold) {
        this.spendGold = spendGold;
    }

    public void setToUserVal(int toUserVal) {
        this.toUserVal = toUserVal;
    }

    public void setUserValue(int userValue) {
        this.userValue = userValue;
    }

    @Override
    public String getShortName() {
        // A fixed "gamevo", not the lower-cased class name that some sibling entities compute.
        return "gamevo";
    }
}
