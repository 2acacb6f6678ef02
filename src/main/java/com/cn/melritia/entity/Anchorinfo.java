/*
 * Holds one user, anchor and room record that the server sends as JSON under short keys and that
 * the app passes between Android components as a Parcel. parseJson stores the incoming object in
 * the inherited json field, then fills fields one key at a time and hands the list keys to
 * JsonUtil. The buildJson methods each replace that same json field with a new object that carries
 * only the keys one request needs. writeToParcel and the private Parcel constructor move a larger
 * set of fields in one shared order, while a few fields, such as packageType and receiveUserId,
 * are never parsed and are filled only through setters or the parcel. copy() returns whatever
 * super.clone() yields, or null.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cn.bravatix.util.YValidateUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends JsonParseInterface, which supplies the json field and the key readers used by parseJson.
 * It is Parcelable through CREATOR and the private Parcel constructor, and Cloneable so that
 * copy() can call super.clone().
 */
public class Anchorinfo extends JsonParseInterface implements Parcelable, Cloneable {
    /**
     * Read and written under key "a". buildJson2GetInfo sends it alone, and buildJson2Attention
     * sends it together with attention.
     */
    private String userId;
    /**
     * Read and written under key "b". buildJson2RoomID and buildJson2Contribute each send nothing
     * but this key.
     */
    private String roomId;
    private String showImg;
    /**
     * The "" start value holds only until parseJson or the Parcel constructor runs, since both
     * assign nickName unconditionally.
     */
    private String nickName = "";
    private int audienceCount;
    /**
     * Key "f", which is the only key buildJson2Search sends.
     */
    private String code;
    private int index;
    private String remark;
    private int status;
    private int attention;
    private int attentionCount;
    private String sex;
    private String brithday;
    /**
     * Like nickName, the "" start value is replaced by parseJson (key "n") and by the Parcel
     * constructor.
     */
    private String address = "";
    /**
     * Raw level string under key "o". getAnchorLevelInt derives a number from it on each call, and
     * buildJson2Carport sends the string unchanged.
     */
    private String anchorLevel;
    private String icon;
    private long sum;
    /**
     * Key "r". buildJson2CheckInBrowse sends it together with userId and roomId.
     */
    private String addTime;
    private int visitNum;
    private long gold;
    private String toUserId;
    private String userLevel;
    private int toAttentionCount;
    private String province;
    private String city;
    private String district;
    /**
     * Parsed from "a1" independently of the string sex under "l", and nothing here keeps the two
     * consistent.
     */
    private int sexInt;
    private String isDecorated;
    private long spendGoldsCount;
    private String levelImage;
    private String levelTitle;
    private String carImage;
    private String carId;
    //年龄
    private int age;
    //星座
    private String constellatory;
    private String isForbidSpeak;
    private long renqi;
    private String isGoddessDecorated;

    private long userExp;
    private long anchorExp;
    private long nextLevelUserExp;
    private long nextLevelAnchorExp;
    //装饰列表
    private List<DecoratePackageVo> decorateList;
    private List<CarVo> carList;
    /**
     * Kept as the raw string from "a19", not turned into a flag.
     */
    private String isVideo;
    private List<GuardVo> guardList;
    private int prizeGold;
    /**
     * Read from "a22" and written back by buildJson under the same key.
     */
    private int specialType;
    private int actType;
    private String leftLogoUrl;
    //0 yes 非主播 1 no 主播
    private int isAnchor;

    /**
     * Read from "a27", carried by the parcel, and changeable through setDiaryCount.
     */
    private int diaryCount;//日记数量

    //主播直播样式 0 传统横屏 1 房间（直播）
    private int anchorStyle;
    //背包数据请求服务器 0 普通背包 1 专属背包
    private int packageType;
    //赠送给指定的人id
    private String receiveUserId;

    // 人气值
    private long renqPoint;
    /**
     * Stored as received from "a32", next to renqPoint ("a31") and renqLevel ("a33"). No level is
     * computed from these values here.
     */
    private long nextRenqPoint;
    private String renqLevel;
    private int badgeCount;
    private String isHaveNewPeopleMedal;// 是否有本年度的新人勋章

    /**
     * Kept as the raw string from "a36", with no conversion to a boolean.
     */
    private String isRecharge;// y 充值 n未充值

    /**
     * Comes from "a37" separately from imageShowList ("a38"), so the count is not derived from the
     * list size and the two can differ.
     */
    private int imageShowNum;// 可展示的相册张数
    private List<ImagesVo> imageShowList;

    /**
     * An int from "a39", stored apart from the string carId that comes from "a8".
     */
    private int nowCarId;
    private String plateNumber;
    private List<CarPlateVo> plateList;

    private String rightBottomImage;//直播间活动入口
    private String liveRoomTitle;//直播间标题
    private int anchorType;  //0:普通主播 2：专属按摩主播
    private int quickEntryType;  //直播间 快速入口活动 类型

    //娇俏状态  0 未被点亮  1已点亮  2已过期
    private int coquettishStatus;

    // 是否展示九天
    private int isShowNineSky;
    private String honorUserInfoBg;// 背景
    // 用户进入直播间  不同直播间 显示不同效果 0 默认 1 表白玫瑰 2.清凉一夏 3.国际直播间 4 表白玩偶
    private int enterRoomUserType;
    // 效果数量(例如玩偶特效展示)
    private int effectNum;

    private String rightTopImage;// 直播间活动入口的垂直广告位
    //   直播间分组   0 默认    1 推荐     2 结算
    private int groupTag;

    //推荐状态 1已经推荐 0未推荐
    private int isRecommend;

    //  0 管理员 1 家族长
    private int isFamilyHead;
    // 娇俏团团长   娇俏颜色
    private String aceCoquettishColor;
    // 房间名称
    private String roomName;
    /**
     * Read from "a64" and carried through the parcel.
     */
    private String coquettishTeamId;

    // 年终统计角标  1 榜首   2 星推官
    private int yearCornerMarkerType;
    /**
     * Read from "a66" and written back by buildJson; weight uses "a67" the same way.
     * getHeightAndWeight treats 0 in either one as absent.
     */
    private int height;
    private int weight;
    // 新荣誉标签背景
    private String honorUserInfoNewBg;
    /**
     * Shares decorateList's element class but reads its own key, "a61". It is left out of
     * buildJson and the parcel, so an unparcelled object has it null.
     */
    private List<DecoratePackageVo> anchorMedalList;
    // 特殊角标
    private String specialCornerMarker;
    // 动态封面
    private String dynamicCover = "";
    // 头像框列表
    private List<LiveUserInfoImageFrameVo> imageFrameInfoVoList;
    /**
     * Neither read by parseJson nor written by buildJson. It gets a value only from
     * setIsLocalRecommend or the parcel, and a later parseJson leaves it unchanged.
     */
    private int isLocalRecommend = 0;  //0：默认 1：同城推荐

    public String getHonorUserInfoNewBg() {
        return honorUserInfoNewBg;
    }

    public int getIsShowCloseEnsure() {
        return isShowCloseEnsure;
    }

    public void setIsShowCloseEnsure(int isShowCloseEnsure) {
        this.isShowCloseEnsure = isShowCloseEnsure;
    }

    public int getIsCanClose() {
        return isCanClose;
    }

    public void setIsCanClose(int isCanClose) {
        this.isCanClose = isCanClose;
    }

    /**
     * Neither this nor isCanClose is touched by parseJson, any builder or the parcel. Both are set
     * only through their setters, and an object rebuilt from a parcel holds 0 for each.
     */
    private int isShowCloseEnsure;  //是否显示推送关闭信息  净值 1 显示 0 不显示
    private int isCanClose; //是否可以关闭适用与净值 是否能关闭 1 可以 0 不可以

    public List<LiveUserInfoImageFrameVo> getImageFrameInfoVoList() {
        return imageFrameInfoVoList;
    }

    /**
     * Leaves every field at its initializer or Java default until parseJson, a setter or nothing
     * fills it.
     */
    public Anchorinfo() {
        super();
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public List<ImagesVo> getImageShowList() {
        return imageShowList;
    }

    public int getNowCarId() {
        return nowCarId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public List<CarPlateVo> getPlateList() {
        return plateList;
    }

    public void setPlateList(List<CarPlateVo> plateList) {
        this.plateList = plateList;
    }

    public String getSpecialCornerMarker() {
        return specialCornerMarker;
    }

    public void setSpecialCornerMarker(String specialCornerMarker) {
        this.specialCornerMarker = specialCornerMarker;
    }

    public String getDynamicCover() {
        return dynamicCover;
    }

    /**
     * The value set here is what buildJson2GiftToGiveUser sends as "a30" and what the parcel
     * carries.
     */
    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getIsRecharge() {
        return isRecharge;
    }

    public int getImageShowNum() {
        return imageShowNum;
    }

    /**
     * 有本年度新人勋章 就显示  返回非null 值为  y
     *
     * @return
     */
    public String getIsHaveNewPeopleMedal() {
        return isHaveNewPeopleMedal;
    }

    public void setIsHaveNewPeopleMedal(String isHaveNewPeopleMedal) {
        this.isHaveNewPeopleMedal = isHaveNewPeopleMedal;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getRenqLevel() {
        return renqLevel;
    }

    public long getRenqPoint() {
        return renqPoint;
    }

    public long getNextRenqPoint() {
        return nextRenqPoint;
    }

    /**
     * 1活动  2 主播 3 听众
     *
     * @return
     */
    public int getSpecialType() {
        return specialType;
    }

    public int getIsLocalRecommend() {
        return isLocalRecommend;
    }

    public void setIsLocalRecommend(int isLocalRecommend) {
        this.isLocalRecommend = isLocalRecommend;
    }
    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * 1活动 2宴席模式 3火锅模式 4红包模式 5弹幕模式
     *
     * @return
     */
    public int getActType() {
        return actType;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public int getAnchorStyle() {
        return anchorStyle;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public long getAnchorExp() {
        return anchorExp;
    }

    /**
     * A long from "a11", kept separate from renqPoint, which comes from "a31".
     */
    public long getRenqi() {
        return renqi;
    }

    public int getAttention() {
        return attention;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public String getBrithday() {
        return brithday;
    }

    public String getCarId() {
        return carId;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getConstellatory() {
        return constellatory;
    }

    public String getDistrict() {
        return district;
    }

    public long getGold() {
        return gold;
    }

    public String getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }

    public String getIsDecorated() {
        return isDecorated;
    }

    public String getIsForbidSpeak() {
        return isForbidSpeak;
    }

    public String getIsGoddessDecorated() {
        return isGoddessDecorated;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public long getNextLevelAnchorExp() {
        return nextLevelAnchorExp;
    }

    public long getNextLevelUserExp() {
        return nextLevelUserExp;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getSex() {
        return sex;
    }

    public int getSexInt() {
        return sexInt;
    }

    /**
     * Returns "anchorinfo", the simple class name lowercased. Because the class literal is fixed,
     * a subclass inheriting this method would report the same name.
     */
    @Override
    public String getShortName() {
        return Anchorinfo.class.getSimpleName().toLowerCase();
    }

    public long getSum() {
        return sum;
    }

    public int getToAttentionCount() {
        return toAttentionCount;
    }

    public String getToUserId() {
        return toUserId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Drops the first character of anchorLevel, whatever it is, and parses the rest as an int, so
     * "x12" gives 12. Null or empty returns 0 right away. A one-character value leaves "", and any
     * rest that is not numeric makes parseInt throw; the exception is caught and printed, so both
     * cases also return 0.
     */
    public int getAnchorLevelInt() {
        if (anchorLevel == null || anchorLevel.isEmpty()) {
            return 0;
        }
        String level = anchorLevel.substring(1);
        int i = 0;
        try {
            i = Integer.parseInt(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public long getUserExp() {
        return userExp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public List<GuardVo> getGuardList() {
        return guardList;
    }

    public List<DecoratePackageVo> getDecorateList() {
        return decorateList;
    }

    public List<DecoratePackageVo> getAnchorMedalList() {
        return anchorMedalList;
    }


    public List<CarVo> getCarList() {
        return carList;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public String getLeftLogoUrl() {
        return leftLogoUrl;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public int getPrizeGold() {
        return prizeGold;
    }

    public String getHonorUserInfoBg() {
        return honorUserInfoBg;
    }

    public int getEnterRoomUserType() {
        return enterRoomUserType;
    }

    public int getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public String getRightTopImage() {
        return rightTopImage;
    }


    public int getDiaryCount() {
        return diaryCount;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    public String getRightBottomImage() {
        return rightBottomImage;
    }

    public String getLiveRoomTitle() {
        return liveRoomTitle;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public int getQuickEntryType() {
        return quickEntryType;
    }

    public int getCoquettishStatus() {
        return coquettishStatus;
    }

    public int getIsShowNineSky() {
        return isShowNineSky;
    }

    public int getGroupTag() {
        return groupTag;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getAceCoquettishColor() {
        return aceCoquettishColor;
    }

    public int getIsFamilyHead() {
        return isFamilyHead;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCoquettishTeamId() {
        return coquettishTeamId;
    }

    public int getYearCornerMarkerType() {
        return yearCornerMarkerType;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Formats height and weight, treating 0 as missing. 170 and 60 give "170cm/60kg", 170 and 0
     * give "170cm", 0 and 60 give "60kg", and both 0 give null, so callers must handle null.
     * Negative values count as present.
     */
    public String getHeightAndWeight() {
        if (height == 0 && weight == 0) return null;
        if (height != 0 && weight != 0) return height + "cm/" + weight + "kg";
        if (height != 0) return height + "cm";
        return weight + "kg";
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument returns at once, leaving every field and the stored json as they were.
        if (json == null) {
            return;
        }
        // Stored before any key is read. The getString, getInt and getLong calls that follow take
        // only a key and a fallback value.
        this.json = json;
        // Each field from here on is reassigned, so a key missing from this object replaces an
        // earlier value with whatever the helper yields for it. Fields with no key here
        // (packageType, receiveUserId, isLocalRecommend, isShowCloseEnsure, isCanClose) keep their
        // values.
        userId = getString("a");
        roomId = getString("b");
        showImg = getString("c");
        nickName = getString("d");
        audienceCount = getInt("e", 0);
        code = getString("f");
        index = getInt("g", 0);
        remark = getString("h");
        status = getInt("i", 0);
        attention = getInt("j", 0);
        attentionCount = getInt("k", 0);
        sex = getString("l");
        brithday = getString("m");
        address = getString("n");
        anchorLevel = getString("o");
        icon = getString("p");
        sum = getLong("q", 0L);
        addTime = getString("r");
        visitNum = getInt("s", 0);
        gold = getLong("t", 0L);
        toUserId = getString("u");
        userLevel = getString("v");
        toAttentionCount = getInt("w", 0);
        province = getString("x");
        city = getString("y");
        district = getString("z");
        // The "a" keys have gaps: "a2", "a24", "a29", "a30" and others are never read here. This
        // holds even though buildJson2PackageType writes "a29" and buildJson2GiftToGiveUser writes
        // "a30".
        sexInt = getInt("a1", 0);
        isDecorated = getString("a3");
        spendGoldsCount = getLong("a4", 0L);
        levelImage = getString("a5");
        levelTitle = getString("a6");
        carImage = getString("a7");
        carId = getString("a8");
        constellatory = getString("a9");
        isForbidSpeak = getString("a10");
        renqi = getLong("a11", 0L);
        isGoddessDecorated = getString("a12");

        userExp = getLong("a13", 0L);
        anchorExp = getLong("a14", 0L);
        nextLevelUserExp = getLong("a15", 0L);
        nextLevelAnchorExp = getLong("a16", 0L);
        // The cast of the raw List compiles without a check. Element types are not
        // verified here, so a wrong class given to parseJSonList only shows up as a
        // ClassCastException where an element is used. Each list parse is handed the whole object
        // as text plus its key.
        decorateList = (List<DecoratePackageVo>) JsonUtil.parseJSonList(DecoratePackageVo.class, json.toString(), "a17");
        carList = (List<CarVo>) JsonUtil.parseJSonList(CarVo.class, json.toString(), "a18");
        isVideo = getString("a19");
        guardList = (List<GuardVo>) JsonUtil.parseJSonList(GuardVo.class, json.toString(), "a20");
        prizeGold = getInt("a21", 0);
        specialType = getInt("a22", 0);
        actType = getInt("a23", 0);
        leftLogoUrl = getString("a25");
        isAnchor = getInt("a26", 0);
        diaryCount = getInt("a27", 0);
        anchorStyle = getInt("a28", 0);
        renqPoint = getLong("a31", 0);
        nextRenqPoint = getLong("a32", 0);
        renqLevel = getString("a33");
        badgeCount = getInt("a34", 0);
        isHaveNewPeopleMedal = getString("a35");
        isRecharge = getString("a36");
        imageShowNum = getInt("a37", 0);
        imageShowList = (List<ImagesVo>) JsonUtil.parseJSonList(ImagesVo.class, json.toString(), "a38");

        nowCarId = getInt("a39", 0);
        plateNumber = getString("a40");
        plateList = (List<CarPlateVo>) JsonUtil.parseJSonList(CarPlateVo.class, json.toString(), "a41");

        rightBottomImage = getString("a43");
        liveRoomTitle = getString("a44");
        anchorType = getInt("a45", 0);
        quickEntryType = getInt("a46", 0);
        coquettishStatus = getInt("a48", 0);
        isShowNineSky = getInt("a49", 0);
        honorUserInfoBg = getString("a50");
        enterRoomUserType = getInt("a51", 0);
        effectNum = getInt("a52", 0);
        rightTopImage = getString("a53");
        groupTag = getInt("a55", 0);
        isRecommend = getInt("a57", 0);
        isFamilyHead = getInt("a58", 0);
        // Read from "t10", outside the numbered "a" keys; the image frame list below likewise uses
        // "t11".
        aceCoquettishColor = getString("t10");
        roomName = getString("a59");
        // Uses the same element class as decorateList but its own key, "a61".
        anchorMedalList = (List<DecoratePackageVo>) JsonUtil.parseJSonList(DecoratePackageVo.class, json.toString(), "a61");
        specialCornerMarker = getString("a62");
        dynamicCover = getString("a63");
        coquettishTeamId = getString("a64");
        yearCornerMarkerType = getInt("a65", 0);
        height = getInt("a66", 0);
        weight = getInt("a67", 0);
        honorUserInfoNewBg = getString("a69");
        // The only int read that passes -1 rather than 0 as its fallback.
        age = getInt("a70", -1);

        imageFrameInfoVoList = (List<LiveUserInfoImageFrameVo>) JsonUtil.parseJSonList(LiveUserInfoImageFrameVo.class, json.toString(), "t11");
    }

    /**
     * Builds a partial object: only the keys below are written, so passing the result back to
     * parseJson resets every other parsed field. The new object also replaces the inherited json
     * field, which drops the object parseJson stored.
     */
    @Override
    public JSONObject buildJson() {
        try {
            // Assigned before any put. If a later put throws, the caught exception leaves a partly
            // filled object, and that object is still returned.
            json = new JSONObject();
            // JSONObject.put with a null value removes the key instead of storing it, so null
            // string fields are simply absent from the result.
            json.put("a", userId);
            json.put("b", roomId);
            json.put("c", showImg);
            json.put("d", nickName);
            json.put("e", audienceCount);
            json.put("f", code);
            json.put("g", index);
            json.put("h", remark);
            json.put("i", status);
            json.put("j", attention);
            json.put("k", attentionCount);
            json.put("l", sex);
            json.put("m", brithday);
            json.put("n", address);
            json.put("o", anchorLevel);
            json.put("p", icon);
            json.put("q", sum);
            json.put("r", addTime);
            json.put("s", visitNum);
            json.put("t", gold);
            json.put("u", toUserId);
            json.put("v", userLevel);
            json.put("w", toAttentionCount);
            json.put("x", province);
            json.put("y", city);
            json.put("z", district);
            json.put("a22", specialType);
            json.put("a46", quickEntryType);
            json.put("a3", isDecorated);
            json.put("a12", isGoddessDecorated);
            json.put("a23", actType);
            json.put("a25", leftLogoUrl);
            json.put("a43", rightBottomImage);
            json.put("a45", anchorType);
            json.put("a66", height);
            json.put("a67", weight);
            // decorateList goes out only when it is non-empty, as one array holding each element's
            // buildJson2LightenImg result. A null or empty list leaves "a17" out entirely.
            if (decorateList != null && decorateList.size() > 0) {
                JSONArray decorateArr = new JSONArray();
                for (DecoratePackageVo bean : decorateList) {
                    decorateArr.put(bean.buildJson2LightenImg());
                }
                json.put("a17", decorateArr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 直播间
     *
     * @return
     */
    public JSONObject buildJson2RoomID() {
        // Like every builder here, it replaces the shared json field and returns that same object.
        // A later builder call reassigns the field, but references returned earlier keep their own
        // object.
        try {
            json = new JSONObject();
            json.put("b", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends userId, roomId and addTime under the same keys parseJson reads them from.
     */
    public JSONObject buildJson2CheckInBrowse() {
        try {
            json = new JSONObject();
            json.put("a", userId);
            json.put("b", roomId);
            json.put("r", addTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends the raw anchorLevel string, not the number from getAnchorLevelInt.
     */
    public JSONObject buildJson2Carport() {
        try {
            json = new JSONObject();
            json.put("a", userId);
            json.put("b", roomId);
            json.put("o", anchorLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 关注和取消关注
     *
     * @return
     */
    public JSONObject buildJson2Attention() {
        // Sends attention as it is currently held, so setAttention must run first if a new value
        // is to go out.
        try {
            json = new JSONObject();
            json.put("a", userId);
            json.put("j", attention);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2GetInfo() {
        // Only userId is sent; a null userId yields an empty object because put drops null values.
        try {
            json = new JSONObject();
            json.put("a", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 礼物
     *
     * @return
     */
    public JSONObject buildJson2Gift() {
        // The same two keys as buildJson2GiftToGiveUser, without its optional "a30".
        try {
            json = new JSONObject();
            json.put("a", userId);
            json.put("b", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 主播才有的操作
     *
     * @return
     */
    public JSONObject buildJson2IsAnchor() {
        // Sends only the int under "a26", the key parseJson reads isAnchor from.
        try {
            json = new JSONObject();
            json.put("a26", isAnchor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 搜索
     *
     * @return
     */
    public JSONObject buildJson2Search() {
        // A null code yields an empty object.
        try {
            json = new JSONObject();
            json.put("f", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2Contribute() {
        // Writes the same single key as buildJson2RoomID, so the two produce equal objects.
        try {
            json = new JSONObject();
            json.put("b", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 用指定的id 发送赠送礼物
     *
     * @return
     */
    public JSONObject buildJson2GiftToGiveUser() {
        try {
            json = new JSONObject();
            json.put("a", userId);
            json.put("b", roomId);
            // receiveUserId is never set by parseJson, only by setReceiveUserId or the parcel.
            // "a30" is added only when YValidateUtil.isEmpty returns false for it.
            if (!YValidateUtil.isEmpty(receiveUserId)) {
                json.put("a30", receiveUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 主播直播的时候，直播类型 a28 ( 0 传统横屏 1房间)
     *
     * @return
     */
    public JSONObject buildJson2LiveType() {
        // Besides the "a28" style named in the Javadoc, this also sends anchorType under "a45".
        try {
            json = new JSONObject();
            json.put("a28", anchorStyle);
            json.put("a45", anchorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2PackageType() {
        // packageType is never parsed, so "a29" carries only what setPackageType or the parcel
        // supplied, and 0 otherwise.
        try {
            json = new JSONObject();
            json.put("a29", packageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public JSONObject buildJson2NearbyFragment() {
        // Sends the two keys of buildJson2LiveType plus province and city; a null province or city
        // drops out of the object.
        try {
            json = new JSONObject();
            json.put("a28", anchorStyle);
            json.put("a45", anchorType);
            json.put("x", province);
            json.put("y", city);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 直播间列表推荐信息
     *
     * @return
     */
    public JSONObject buildJsonOnlyIsRecommend() {
        // Sends isRecommend under "a57", so setIsRecommend changes what goes out here.
        try {
            json = new JSONObject();
            json.put("a57", isRecommend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Also changes what getAnchorLevelInt returns, since that method parses this string on every
     * call.
     */
    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setToAttentionCount(int toAttentionCount) {
        this.toAttentionCount = toAttentionCount;
    }

    /**
     * Returns 0, so the parcel is not flagged as holding file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setSexInt(int sexInt) {
        this.sexInt = sexInt;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsDecorated(String isDecorated) {
        this.isDecorated = isDecorated;
    }

    public void setIsForbidSpeak(String isForbidSpeak) {
        this.isForbidSpeak = isForbidSpeak;
    }

    public void setIsGoddessDecorated(String isGoddessDecorated) {
        this.isGoddessDecorated = isGoddessDecorated;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * The list is kept as passed, not copied. buildJson reads it when called, so later changes to
     * the list show up in the output.
     */
    public void setDecorateList(List<DecoratePackageVo> decorateList) {
        this.decorateList = decorateList;
    }

    public void setHonorUserInfoBg(String honorUserInfoBg) {
        this.honorUserInfoBg = honorUserInfoBg;
    }

    public void setEnterRoomUserType(int enterRoomUserType) {
        this.enterRoomUserType = enterRoomUserType;
    }

    public void setRightTopImage(String rightTopImage) {
        this.rightTopImage = rightTopImage;
    }


    public void setAnchorStyle(int anchorStyle) {
        this.anchorStyle = anchorStyle;
    }

    public void setQuickEntryType(int quickEntryType) {
        this.quickEntryType = quickEntryType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public void setCoquettishStatus(int coquettishStatus) {
        this.coquettishStatus = coquettishStatus;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLiveRoomTitle(String liveRoomTitle) {
        this.liveRoomTitle = liveRoomTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsRecharge(String isRecharge) {
        this.isRecharge = isRecharge;
    }

    /**
     * Apart from the parcel, this is the only way to give buildJson2PackageType a value.
     */
    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setAceCoquettishColor(String aceCoquettishColor) {
        this.aceCoquettishColor = aceCoquettishColor;
    }

    /**
     * A value of 0 means absent to getHeightAndWeight.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsShowNineSky(int isShowNineSky) {
        this.isShowNineSky = isShowNineSky;
    }

    @Override
    public String toString() {
        // Covers only the fields from userId through sum; later fields, including every list, are
        // left out.
        return "Anchorinfo{userId='" + userId + "', roomId='" + roomId + "', showImg='" + showImg + "', nickName='"
                + nickName + "', audienceCount=" + audienceCount + ", code='" + code + "', index=" + index
                + ", remark='" + remark + "', status=" + status + ", attention=" + attention + ", attentionCount="
                + attentionCount + ", sex='" + sex + "', brithday='" + brithday + "', address='" + address
                + "', anchorLevel='" + anchorLevel + "', icon='" + icon + "', sum=" + sum + "}";
    }

    /**
     * Returns the object super.clone() produces. If CloneNotSupportedException is thrown, it
     * prints the trace and returns null, so callers must allow for null.
     */
    public Anchorinfo copy() {
        Anchorinfo info = null;
        try {
            info = (Anchorinfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return info;
    }

    /*-------------- Parcelable --------------*/
    public static final Parcelable.Creator<Anchorinfo> CREATOR = new Parcelable.Creator<Anchorinfo>() {
        @Override
        public Anchorinfo createFromParcel(Parcel source) {
            // Delegates to the private constructor, which reads in the order writeToParcel wrote.
            return new Anchorinfo(source);
        }

        @Override
        public Anchorinfo[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new Anchorinfo[size];
        }
    };

    /**
     * Writes fields in exactly the order the private constructor reads them, with matching types.
     * Adding, removing or retyping one entry on only one side shifts every later read. Left out
     * are the json field, anchorMedalList, specialCornerMarker, dynamicCover,
     * imageFrameInfoVoList, isShowCloseEnsure and isCanClose.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(roomId);
        dest.writeString(showImg);
        dest.writeString(nickName);
        dest.writeInt(audienceCount);
        dest.writeString(code);
        dest.writeInt(index);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeInt(attention);
        dest.writeInt(attentionCount);
        dest.writeString(sex);
        dest.writeString(brithday);
        dest.writeString(address);
        dest.writeString(anchorLevel);
        dest.writeString(icon);
        dest.writeLong(sum);
        dest.writeString(addTime);
        dest.writeInt(visitNum);
        dest.writeLong(gold);
        dest.writeString(toUserId);
        dest.writeString(userLevel);
        dest.writeInt(toAttentionCount);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeInt(sexInt);

        dest.writeString(isDecorated);
        dest.writeLong(spendGoldsCount);
        dest.writeString(levelImage);
        dest.writeString(levelTitle);
        dest.writeString(carImage);
        dest.writeString(carId);
        dest.writeString(constellatory);
        dest.writeString(isForbidSpeak);
        dest.writeLong(renqi);

        dest.writeString(isGoddessDecorated);

        dest.writeLong(userExp);
        dest.writeLong(anchorExp);
        dest.writeLong(nextLevelUserExp);
        dest.writeLong(nextLevelAnchorExp);

        // writeList writes null as a marker that readArrayList turns back into null. It writes
        // each element through writeValue, so every element must be a type Parcel can write, or
        // the write throws.
        dest.writeList(decorateList);
        dest.writeList(carList);

        dest.writeString(isVideo);
        dest.writeList(guardList);
        dest.writeInt(prizeGold);
        dest.writeInt(specialType);
        dest.writeInt(actType);
        dest.writeString(leftLogoUrl);
        dest.writeInt(isAnchor);
        dest.writeInt(diaryCount);
        dest.writeInt(anchorStyle);
        // packageType and receiveUserId enter the parcel even though parseJson never fills them,
        // so values set through setters survive the transfer.
        dest.writeInt(packageType);
        dest.writeString(receiveUserId);
        dest.writeLong(renqPoint);
        dest.writeLong(nextRenqPoint);
        dest.writeString(renqLevel);
        dest.writeInt(badgeCount);
        dest.writeString(isHaveNewPeopleMedal);
        dest.writeString(isRecharge);
        dest.writeInt(imageShowNum);
        dest.writeList(imageShowList);
        dest.writeInt(nowCarId);
        dest.writeString(plateNumber);
        dest.writeList(plateList);
        dest.writeString(rightBottomImage);
        dest.writeString(liveRoomTitle);
        dest.writeInt(anchorType);
        dest.writeInt(quickEntryType);
        dest.writeInt(coquettishStatus);

        dest.writeInt(isShowNineSky);
        dest.writeString(honorUserInfoBg);

        dest.writeInt(enterRoomUserType);
        dest.writeInt(effectNum);
        dest.writeString(rightTopImage);
        dest.writeInt(groupTag);

        dest.writeInt(isRecommend);
        dest.writeInt(isFamilyHead);
        dest.writeString(aceCoquettishColor);
        dest.writeString(roomName);
        dest.writeString(coquettishTeamId);
        dest.writeInt(yearCornerMarkerType);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(honorUserInfoNewBg);
        // age goes across unchanged, so a -1 fallback from parseJson survives the trip.
        dest.writeInt(age);
        dest.writeInt(isLocalRecommend);

    }

    /**
     * Field initializers run before this body. nickName and address therefore get "" and are then
     * overwritten, while dynamicCover, which the parcel does not carry, ends as "". The other
     * fields the parcel does not carry stay null or 0.
     */
    private Anchorinfo(Parcel in) {
        userId = in.readString();
        roomId = in.readString();
        showImg = in.readString();
        nickName = in.readString();
        audienceCount = in.readInt();
        code = in.readString();
        index = in.readInt();
        remark = in.readString();
        status = in.readInt();
        attention = in.readInt();
        attentionCount = in.readInt();
        sex = in.readString();
        brithday = in.readString();
        address = in.readString();
        anchorLevel = in.readString();
        icon = in.readString();
        sum = in.readLong();
        addTime = in.readString();
        visitNum = in.readInt();
        gold = in.readLong();
        toUserId = in.readString();
        userLevel = in.readString();
        toAttentionCount = in.readInt();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        sexInt = in.readInt();

        isDecorated = in.readString();
        spendGoldsCount = in.readLong();
        levelImage = in.readString();
        levelTitle = in.readString();
        carImage = in.readString();
        carId = in.readString();
        constellatory = in.readString();
        isForbidSpeak = in.readString();
        renqi = in.readLong();

        isGoddessDecorated = in.readString();

        userExp = in.readLong();
        anchorExp = in.readLong();
        nextLevelUserExp = in.readLong();
        nextLevelAnchorExp = in.readLong();

        // readArrayList returns an ArrayList that is assigned to the typed List field without
        // checking its elements. The element class's loader is used to rebuild the elements.
        decorateList = in.readArrayList(DecoratePackageVo.class.getClassLoader());
        carList = in.readArrayList(CarVo.class.getClassLoader());
        isVideo = in.readString();
        guardList = in.readArrayList(GuardVo.class.getClassLoader());
        prizeGold = in.readInt();
        specialType = in.readInt();
        actType = in.readInt();
        leftLogoUrl = in.readString();
        isAnchor = in.readInt();
        diaryCount = in.readInt();
        anchorStyle = in.readInt();
        packageType = in.readInt();
        receiveUserId = in.readString();
        renqPoint = in.readLong();
        nextRenqPoint = in.readLong();
        renqLevel = in.readString();
        badgeCount = in.readInt();
        isHaveNewPeopleMedal = in.readString();
        isRecharge = in.readString();
        imageShowNum = in.readInt();
        imageShowList = in.readArrayList(ImagesVo.class.getClassLoader());
        nowCarId = in.readInt();
        plateNumber = in.readString();
        plateList = in.readArrayList(CarPlateVo.class.getClassLoader());
        rightBottomImage = in.readString();
        liveRoomTitle = in.readString();
        anchorType = in.readInt();
        quickEntryType = in.readInt();
        coquettishStatus = in.readInt();

        isShowNineSky = in.readInt();
        honorUserInfoBg = in.readString();

        enterRoomUserType = in.readInt();
        effectNum = in.readInt();
        rightTopImage = in.readString();
        groupTag = in.readInt();

        isRecommend = in.readInt();
        isFamilyHead = in.readInt();
        aceCoquettishColor = in.readString();
        roomName = in.readString();
        coquettishTeamId = in.readString();
        yearCornerMarkerType = in.readInt();
        height = in.readInt();
        weight = in.readInt();
        honorUserInfoNewBg = in.readString();
        // age and isLocalRecommend are the last two reads, matching the last two writes in
        // writeToParcel.
        age = in.readInt();
        isLocalRecommend = in.readInt();

    }

}
