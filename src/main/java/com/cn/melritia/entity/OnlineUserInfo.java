/*
 * Represents one user in a room and moves it to and from JSON with short keys. parseJson reads
 * keys a to v plus t10 into the fields. buildJson writes only keys a to k, and
 * buildJson2JoinExitRoom writes only the uid under a. Each builder assigns a new JSONObject to the
 * inherited json field and returns it, so the field holds whatever was built or parsed last. index
 * is set only by the five-argument constructor or setIndex and never goes through JSON.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineUserInfo extends JsonParseInterface {

	private String uid; // 用户id
	private String nickname; // 用户昵称
	private String avatar; // 用户头像
	private String level; // 用户等级id

	private int index;


    /**
     * 	用户在房间的操作类型
     */
    private int type;  // e
    /**
     * 房间id
     */
    private String roomId; // f
    /**
     * 礼物价值
     */
    private long gold; // g
    /**
     * 用户总共花费金币
     */
    private long totalGold; // h
    /**
     *    免费礼物送出的数量
     */
    private int freeGiftUserSum;  // i
    /**
     * 免费礼物被送出的数量
     */
    private int freeGiftAnchorSum;  // j


    /**
     * Parsed from k with getBoolean, but buildJson writes it as the String "true" or "false".
     */
    private boolean ifOfficialUser = false;  // k

    /**
     * 是否被禁言
     */
    private String isForbidSpeak;  // l

    /**
     * 是否已被踢出
     */
    private String isForceOut; // m

    /**
     * Read from key n but not written by either builder.
     */
    private int goodCodeLevel; // n

    private String goodCodeIconUrl; //o

    private String badgeIconUrl; // q
    /**
     * Read from the two-character key t10, not a single letter, and never written out.
     */
    private String aceCoquettishColor; // t10

    private String freeGiftImage;    // s   免费礼物图标

    private int groupRoleType;  // t

    private int isRobStarMan; // u

    private String freeGiftName;   // v

	/**
	 * Leaves every field at its default until parseJson or the setters fill it.
	 */
	public OnlineUserInfo() {

	}

	/**
	 * Sets only the five identity fields, so type stays 0 here, while parseJson passes 2 for a
	 * missing e.
	 */
	public OnlineUserInfo(String uid, String nickname, String avatar,
			              String level, int index) {
		this.uid = uid;
		this.nickname = nickname;
		this.avatar = avatar;
		this.level = level;
		this.index = index;
	}




	@Override
	public JSONObject buildJson() {
		// Keys a to k are written in order. Fields read from l onward are left out, so a parse
		// followed by a build loses them.
		try {
			json = new JSONObject();
			put("a", this.uid);
			put("b", this.nickname);
			put("c", this.avatar);
			put("d", this.level);
			put("e", this.type);
			put("f", this.roomId);
			put("g", this.gold);
			put("h", this.totalGold);
			put("i", this.freeGiftUserSum);
			put("j", this.freeGiftAnchorSum);
			// Appending an empty string turns the boolean into "true" or "false", so key k goes
			// out as text.
			put("k", this.ifOfficialUser+"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

   // 进出房间
	public JSONObject buildJson2JoinExitRoom() {
		try {
			json = new JSONObject();
			put("a", this.uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	public String getAceCoquettishColor() {
        return aceCoquettishColor;
    }

    public String getAvatar() {
		return avatar;
	}


    public String getBadgeIconUrl() {
        return badgeIconUrl;
    }

    public int getFreeGiftAnchorSum() {
        return freeGiftAnchorSum;
    }

    public String getFreeGiftImage() {
        return freeGiftImage;
    }

    public String getFreeGiftName() {
        return freeGiftName;
    }

    public int getFreeGiftUserSum() {
        return freeGiftUserSum;
    }

    public long getGold() {
		return gold;
	}

    public String getGoodCodeIconUrl() {
        return goodCodeIconUrl;
    }

    public int getGoodCodeLevel() {
        return goodCodeLevel;
    }

    public int getGroupRoleType() {
        return groupRoleType;
    }

    public int getIndex() {
		return index;
	}

    public String getIsForbidSpeak() {
        return isForbidSpeak;
    }

    public String getIsForceOut() {
        return isForceOut;
    }

    public int getIsRobStarMan() {
        return isRobStarMan;
    }

    public String getLevel() {
			return level;
		}

	public String getNickname() {
		return nickname;
	}

	public String getRoomId() {
		return roomId;
	}

	@Override
	public String getShortName() {
		// Gives "onlineuserinfo".
		return OnlineUserInfo.class.getSimpleName().toLowerCase();
	}
	
	public long getTotalGold() {
		return totalGold;
	}
	
	public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public boolean isIfOfficialUser() {
        return ifOfficialUser;
    }

    @Override
	public void parseJson(JSONObject json) {
		// A null argument keeps the previous field values and the previous json.
		if (json == null)
			return;

		this.json = json;
		this.uid = getString("a");
		this.nickname = getString("b");
		this.avatar = getString("c");
		this.level = getString("d");
		// Passes 2 as getInt's second argument, where every other int here passes 0.
		this.type = getInt("e", 2);
		this.roomId = getString("f");
		this.gold = getLong("g", 0);
        this.totalGold = getLong("h", 0);
        this.freeGiftUserSum = getInt("i", 0);
        this.freeGiftAnchorSum = getInt("j", 0);
        // Reads k with getBoolean, the counterpart of the string form that buildJson writes.
        this.ifOfficialUser = getBoolean("k",false);
        this.isForbidSpeak = getString("l");
        this.isForceOut = getString("m");
        this.goodCodeLevel = getInt("n",0);
        this.goodCodeIconUrl = getString("o");
        this.badgeIconUrl = getString("q");
        this.freeGiftImage = getString("s");
        this.groupRoleType = getInt("t", 0);
        this.isRobStarMan = getInt("u",0);
        this.freeGiftName = getString("v");
        // Key t10 is read last, after the single-letter keys.
        this.aceCoquettishColor = getString("t10");
	}


    public void setAceCoquettishColor(String aceCoquettishColor) {
        this.aceCoquettishColor = aceCoquettishColor;
    }

    public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

    public void setBadgeIconUrl(String badgeIconUrl) {
        this.badgeIconUrl = badgeIconUrl;
    }

    public void setFreeGiftAnchorSum(int freeGiftAnchorSum) {
        this.freeGiftAnchorSum = freeGiftAnchorSum;
    }

    public void setFreeGiftName(String freeGiftName) {
        this.freeGiftName = freeGiftName;
    }

    public void setFreeGiftUserSum(int freeGiftUserSum) {
        this.freeGiftUserSum = freeGiftUserSum;
    }

    public void setGold(long gold) {
		this.gold = gold;
	}

    public void setGoodCodeIconUrl(String goodCodeIconUrl) {
        this.goodCodeIconUrl = goodCodeIconUrl;
    }

    public void setGoodCodeLevel(int goodCodeLevel) {
        this.goodCodeLevel = goodCodeLevel;
    }

    public void setGroupRoleType(int groupRoleType) {
        this.groupRoleType = groupRoleType;
    }

    public void setIfOfficialUser(boolean ifOfficialUser) {
        this.ifOfficialUser = ifOfficialUser;
    }

    public void setIndex(int index) {
		this.index = index;
	}

    public void setIsForbidSpeak(String isForbidSpeak) {
        this.isForbidSpeak = isForbidSpeak;
    }

    public void setIsForceOut(String isForceOut) {
        this.isForceOut = isForceOut;
    }

    public void setIsRobStarMan(int isRobStarMan) {
        this.isRobStarMan = isRobStarMan;
    }

    public void setLevel(String level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	
	public void setTotalGold(long totalGold) {
		this.totalGold = totalGold;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
}
