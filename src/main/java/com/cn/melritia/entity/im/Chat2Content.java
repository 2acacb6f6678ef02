/*
 * Holds the structured part of one chat message, which MsgData carries as chat2Content. Each
 * message type fills only the fields it needs, so object fields are often null and primitive
 * fields keep their defaults. Lists of Chat2ActGift appear here as operateActInfos as well as
 * inside Chat2MultipleAct.
 */
package com.cn.melritia.entity.im;

import com.cn.melritia.entity.Gift;
import java.util.List;

/**
 * The body of a chat message; which part is set depends on the message type.
 */
public class Chat2Content {

    public Chat2Welcome chat2Welcome;
    public Chat2Announcement chat2Announcement;
    public Chat2MultipleAct chat2MultipleAct;
    public ChatHorn chatHorn;
    public Chat2Valentines chat2Valentines;
    public Chat2User userInfo;
    public String mtMatureSuffixMsg;
    public Chat2Act chat2Act;
    public Chest chest;
    public Chat2UserUpGrade chat2UserUpGrade;
    public Chat2MFans chat2MFans;
    public MedalLoveVo medalLoveVo;
    public String giveCarImage;
    /**
     * Zero when unset; it is an int here, while the car ids of CarPark and Chat2User are strings.
     */
    public int giveCarId;
    public String guardRoomId;
    public String callTogetherRedPackageTeamId;
    public String callTogetherRedPackageTeamName;
    public boolean showSpecialEffect;
    /**
     * Null unless the message sets it.
     */
    public List<Chat2ActGift> operateActInfos;
    public Gift gift;
    public CarPark carPark;
    public Chat2LuckyGift chat2LuckyGift;
    public Chat2BetweenUserGiveGift chat2BetweenUserGiveGift;

    public ChatHorn getChatHorn() {
        return chatHorn;
    }

    public Chat2User getUserInfo() {
        return userInfo;
    }

    public Chest getChest() {
        return chest;
    }

    public Chat2UserUpGrade getChat2UserUpGrade() {
        return chat2UserUpGrade;
    }

    public String getGuardRoomId() {
        return guardRoomId;
    }

    public boolean isShowSpecialEffect() {
        return showSpecialEffect;
    }

    public Gift getGift() {
        return gift;
    }

    public CarPark getCarPark() {
        return carPark;
    }

    public Chat2LuckyGift getChat2LuckyGift() {
        return chat2LuckyGift;
    }
}
