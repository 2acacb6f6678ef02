/*
 * Holds one chat user as MsgData carries it (user and to) and as Chat2Content.userInfo. Levels
 * arrive as strings, not numbers, so parse them before any arithmetic. Most fields have plain
 * getters; nobleIcon, isNoSendSingleChat, chat2MFans and teamMedalVo are read through the public
 * fields.
 */
package com.cn.melritia.entity.im;

import com.cn.melritia.entity.TeamMedalVo;
import java.util.List;

/**
 * The sender (or receiver) of a chat message as the chat server describes them.
 */
public class Chat2User {

    public String userId;
    public String nickname;
    public String avatar;
    public int userType;
    public int identity;
    /**
     * Kept as a string, like anchorLevel and renqLevel; an unset level is null, not zero.
     */
    public String userLevel;
    public String anchorLevel;
    public String renqLevel;
    public boolean showAnchorLevelIcon;
    public boolean ifOfficialUser;
    public String nobleIcon;
    public String fansLevelIcon;
    public String goodCodeIconUrl;
    /**
     * A string here, while Chat2Content.giveCarId is an int, so convert one before comparing them.
     */
    public String carId;
    public String carImage;
    /**
     * An int rather than a boolean.
     */
    public int isNoSendSingleChat;
    public Chat2MFans chat2MFans;
    public TeamMedalVo teamMedalVo;
    /**
     * Null rather than empty when unset; each entry names its room and level.
     */
    public List<Chat2Guard> guardList;
    public List<UserDecorate> userDecorateList;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserType() {
        return userType;
    }

    public int getIdentity() {
        return identity;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public String getRenqLevel() {
        return renqLevel;
    }

    public boolean isShowAnchorLevelIcon() {
        return showAnchorLevelIcon;
    }

    public boolean isIfOfficialUser() {
        return ifOfficialUser;
    }

    public String getFansLevelIcon() {
        return fansLevelIcon;
    }

    public String getGoodCodeIconUrl() {
        return goodCodeIconUrl;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarImage() {
        return carImage;
    }

    public List<Chat2Guard> getGuardList() {
        return guardList;
    }

    public List<UserDecorate> getUserDecorateList() {
        return userDecorateList;
    }
}
