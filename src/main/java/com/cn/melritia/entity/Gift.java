/*
 * Holds one gift's data, filled either by the constructors or by parseJson reading a JSON object
 * with one-letter keys. It also writes three different JSON shapes depending on the request:
 * buildJson sends id and count, buildJson2GetList sends only the description, and buildJson2Msg
 * sends id, count and charge type. All three builders and parseJson share the inherited json
 * field, so each call replaces whatever the previous call left there. Fields outside the parsed
 * set, such as giftList, totalGolds and chat2PeachInfo, change only through their setters.
 */
package com.cn.melritia.entity;

import com.cn.melritia.entity.im.Chat2PeachInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Gift extends JsonParseInterface implements Serializable {

    /**
     * Not read by parseJson or any constructor here, so it stays null until setGiftList is called.
     */
    private List<GiftPackageVo> giftList;

    /**
     * Filled from key "k" in parseJson or by the long constructor; the two fields below come from
     * keys "l" and "m" the same way.
     */
    private long anchorPoint;
    private long renqi;
    private long goddessValue;
    /**
     * 爱心值
     */
    private long price2RMB;

    /**
     * 礼物的id
     */
    private String giftId;

    /**
     * 礼物图片
     */
    private String image;

    /**
     * 礼物信息
     */
    private String info;

    /**
     * 礼物类型 0：金币 1：爱心值
     */
    private int chargeType;

    /**
     * 礼物个数
     */
    private int num;

    /**
     * 礼物名字
     */
    private String name;

    /**
     * 礼物价格
     */
    private int price;

    /**
     * 礼物描述
     */
    private String desc;

    /**
     * 8秀币
     */
    private long userPoint;

    /**
     * 钻石
     */
    private int diamond;

    /**
     * 总金币消耗
     */
    private long totalGolds = 0;

    /**
     * 视频回放时，拿到的实际金币
     */
    private long payGiftOutId = 0;

    /**
     * 主播头像
     */
    private String anchorAvatar;

    /**
     * 主播名字
     */
    private String anchorName;

    /**
     * Read from key "v" in parseJson and not set by any constructor, so a constructor-built gift
     * starts with false.
     */
    private boolean isOnGiftRunway;

    /**
     * 用户头像
     */
    private String userAvatar;

    /**
     * 用户名字
     */
    private String userName;

    /**
     * 是否为年费观众。值：y或n，默认为n
     */
    private String isAnnual = "n";

    /**
     * 礼物的效果表情编号
     */
    private int effectId;

    /**
     * 设置为：1为背包礼物，0为普通礼物，默认为0
     */
    private int isBag;

    /**
     * 是否展示：0不展示 1展示
     */
    private int isShowGift;

    /**
     * 1:是，0:不是 默认是0
     */
    private int isShowMark;

    /**
     * 类型 默认0
     */
    private int markType;

    /**
     * 倒计时间
     */
    private long specialCakeTime;

    /**
     * 标志图片地址 服务端默认是空字符串
     */
    private String markImg;

    /**
     * 来源 0 首页跳转 1 房间播放
     */
    private int sendGiftSource;

    /**
     * type：int
     1.普通礼物，
     2.守护荣耀礼物，赠送荣耀等级以上的守护用户，增加2.0倍经验值加成。
     3.星耀礼物，赠送荣耀等级以上的守护用户，增加3.0倍经验值加成，
     赠送星耀等级以上的守护用户，可额外领取10%的礼物价值星星点（按照礼物价值，1000秀币 = 1星星点）
     4.等级礼物，每一个等级礼物需匹配相对应的荣耀等级；赠送荣耀等级以上的守护用户，增加5.0倍经验值加成
     5.心心印象礼物
     */
    private int giftType;

    /**
     * 礼物经验值（不含守护加成）
     */
    private int experience;

    /**
     * 小礼物兑换道具给的大礼物数量
     */
    private int exchangeValue;

    /**
     * Set only through setChat2PeachInfo; none of the JSON builders or parseJson touch it.
     */
    private Chat2PeachInfo chat2PeachInfo;

    /**
     * 是否需要兑换道具 0不需要 1需要
     */
    private int exchangeFlag;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public long getAnchorPoint() {
        return anchorPoint;
    }

    public long getRenqi() {
        return renqi;
    }

    public long getGoddessValue() {
        return goddessValue;
    }

    public int getChargeType() {
        return chargeType;
    }

    public Chat2PeachInfo getChat2PeachInfo() {
        return chat2PeachInfo;
    }

    public String getDesc() {
        return desc;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getEffectId() {
        return effectId;
    }

    public int getExchangeFlag() {
        return exchangeFlag;
    }

    public int getExchangeValue() {
        return exchangeValue;
    }

    public int getExperience() {
        return experience;
    }

    public String getGiftId() {
        return giftId;
    }

    public List<GiftPackageVo> getGiftList() {
        return giftList;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Starts as "n" from the initializer, but both the long constructor and parseJson (key "p")
     * overwrite it with whatever they receive.
     */
    public String getIsAnnual() {
        return isAnnual;
    }

    public int getIsBag() {
        return isBag;
    }

    /**
     * The long constructor sets this to 1, while the shorter constructors leave the int default 0;
     * parseJson replaces it with key "s".
     */
    public int getIsShowGift() {
        return isShowGift;
    }

    public int getIsShowMark() {
        return isShowMark;
    }

    public String getMarkImg() {
        return markImg;
    }

    public int getMarkType() {
        return markType;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public long getPayGiftOutId() {
        return payGiftOutId;
    }

    public int getPrice() {
        return price;
    }

    public long getPrice2RMB() {
        return price2RMB;
    }

    public int getSendGiftSource() {
        return sendGiftSource;
    }

    public long getSpecialCakeTime() {
        return specialCakeTime;
    }

    /**
     * Starts at 0 and changes only through setTotalGolds, because parseJson does not read it.
     */
    public long getTotalGolds() {
        return totalGolds;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserPoint() {
        return userPoint;
    }

    public boolean isOnGiftRunway() {
        return isOnGiftRunway;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorPoint(long anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setChat2PeachInfo(Chat2PeachInfo chat2PeachInfo) {
        this.chat2PeachInfo = chat2PeachInfo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public void setExchangeFlag(int exchangeFlag) {
        this.exchangeFlag = exchangeFlag;
    }

    public void setExchangeValue(int exchangeValue) {
        this.exchangeValue = exchangeValue;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftList(List<GiftPackageVo> giftList) {
        this.giftList = giftList;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGoddessValue(long goddessValue) {
        this.goddessValue = goddessValue;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsAnnual(String isAnnual) {
        this.isAnnual = isAnnual;
    }

    public void setIsBag(int isBag) {
        this.isBag = isBag;
    }

    public void setIsShowGift(int isShowGift) {
        this.isShowGift = isShowGift;
    }

    public void setIsShowMark(int isShowMark) {
        this.isShowMark = isShowMark;
    }

    public void setMarkImg(String markImg) {
        this.markImg = markImg;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOnGiftRunway(boolean onGiftRunway) {
        isOnGiftRunway = onGiftRunway;
    }

    public void setPayGiftOutId(long payGiftOutId) {
        this.payGiftOutId = payGiftOutId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice2RMB(long price2RMB) {
        this.price2RMB = price2RMB;
    }

    public void setRenqi(long renqi) {
        this.renqi = renqi;
    }

    public void setSendGiftSource(int sendGiftSource) {
        this.sendGiftSource = sendGiftSource;
    }

    public void setSpecialCakeTime(long specialCakeTime) {
        this.specialCakeTime = specialCakeTime;
    }

    public void setTotalGolds(long totalGolds) {
        this.totalGolds = totalGolds;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPoint(long userPoint) {
        this.userPoint = userPoint;
    }

    @Override
    public String toString() {
        // Lists only seven fields, so two gifts that differ in counts such as userPoint or
        // giftType can print the same.
        return "Gift{" +
                "giftId=" + giftId +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", info='" + info + '\'' +
                ", price=" + price +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Copies the given values and also sets the display defaults: giftType 0, isShowGift 1,
     * isShowMark 0, markType 0 and markImg empty. The other constructors skip these, so their
     * markImg stays null and isShowGift stays 0.
     */
    public Gift(String giftId, String name, String image, String info, int price, long userPoint, int diamond, int chargeType,
                long price2RMB, long anchorPoint, long renqi, long goddessValue, String isAnnual) {
        super();
        this.giftId = giftId;
        this.name = name;
        this.image = image;
        this.info = info;
        this.price = price;
        this.userPoint = userPoint;
        this.diamond = diamond;
        this.chargeType = chargeType;
        this.price2RMB = price2RMB;
        this.anchorPoint = anchorPoint;
        this.renqi = renqi;
        this.goddessValue = goddessValue;
        this.giftType = 0;
        this.isAnnual = isAnnual;
        this.isShowGift = 1;
        this.isShowMark = 0;
        this.markType = 0;
        this.markImg = "";
    }

    /**
     * Sets only id, price and name; isAnnual keeps its "n" initializer and every number not given
     * stays 0.
     */
    public Gift(String giftId, int price, String name) {
        super();
        this.giftId = giftId;
        this.name = name;
        this.price = price;
    }

    /**
     * Sets only the id; the rest keep their initializers or Java defaults.
     */
    public Gift(String giftId) {
        super();
        this.giftId = giftId;
    }

    /**
     * Leaves every field at its initializer, as parseJson expects before it fills the listed keys.
     */
    public Gift() {
    }

    @Override
    public JSONObject buildJson() {
        // json is replaced with a new object before any put, so the result carries only "a" and
        // "b". Concatenating with "" sends both as text; for example giftId "12" and num 3 give a
        // = "12" and b = "3", and a null giftId becomes the text "null".
        try {
            json = new JSONObject();
            put("a", "" + giftId);
            put("b", "" + num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends desc under the same key "g" that parseJson reads it from, without converting it to
     * text first.
     */
    public JSONObject buildJson2GetList() {
        try {
            json = new JSONObject();
            put("g", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses readable key names instead of letters and adds chargeType; for example giftId "12", num
     * 3 and chargeType 1 give id "12", num "3" and type "1", all as text.
     */
    public JSONObject buildJson2Msg() {
        try {
            json = new JSONObject();
            put("id", "" + giftId);
            put("num", "" + num);
            put("type", "" + chargeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String getShortName() {
        // Evaluates to "gift".
        return Gift.class.getSimpleName().toLowerCase();
    }

    /**
     * A null argument leaves every field unchanged. Otherwise json becomes the source for the
     * getX helpers, and every listed field is overwritten: a missing numeric key becomes 0 and a
     * missing boolean key becomes false. Fields not listed here keep their earlier values, such as
     * totalGolds, payGiftOutId, effectId, isBag, experience and the exchange fields.
     */
    @Override
    public void parseJson(JSONObject json) {
        if (json == null)
            return;
        this.json = json;
        giftId = getString("a");//编号
        num = getInt("b", 0);//数量
        name = getString("c");//名称
        image = getString("d");//图片地址
        info = getString("e");//点击时弹出的相关信息
        price = getInt("f", 0);// 价格
        desc = getString("g");//描述
        userPoint = getLong("h", 0);//账户金币
        diamond = getInt("i", 0);//账户钻石
        price2RMB = getLong("j", 0);// 爱心值
        anchorPoint = getLong("k", 0);//主播金币
        renqi = getLong("l", 0);//人气值
        goddessValue = getLong("m", 0);//女神值
        giftType = getInt("n", 0);
        // Replaces the "n" initializer with the value under "p", so the default holds only for
        // gifts that were never parsed.
        isAnnual = getString("p");  //是否超级用户
        markType = getInt("q", 0);
        isShowMark = getInt("r", 0);  //是否展示宝玉
        isShowGift = getInt("s", 0);  //是否展示礼物
        markImg = getString("t");  //宝玉图片地址
        sendGiftSource =  getInt("u", 0);//赠送礼物来源
        // The only boolean read here, which fills the gift-runway flag.
        isOnGiftRunway = getBoolean("v", false);
    }


}
