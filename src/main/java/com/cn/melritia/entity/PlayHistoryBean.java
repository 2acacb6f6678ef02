/*
 * Carries one playback-history entry. buildJson writes the room ID, add, stop, show and request
 * times, live state and video path under key a and keys d to i. The anchor, user, remark and
 * submission fields are set and read only through setters and getters and never reach the JSON.
 * The short name is a fixed literal rather than one derived from the class name.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class PlayHistoryBean extends JsonParseInterface {
    private String roomId;
    private String addTime;
    private String stopRoomTime;
    private String videoShowTime;
    private String videoPath;
    private int liveState;
    private String requestTime;

    /**
     * Id and the fields below it are absent from buildJson, so values set on them stay on this
     * object only.
     */
    private int Id;
    private String anchorId;
    private String remark;
    private int isSubmit;
    private String anchorLevel;
    private String nickName;
    private String avatar;
    private String userId;


    /**
     * Calls JSONObject.put directly. With org.json a null value removes the key, so any time or
     * path string left null is missing from the result, while liveState, an int, is always
     * written. Keys b and c are not used. Any exception is caught and printed, and the object
     * built so far is returned.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            json.put("a", roomId);
            json.put("d", addTime);
            json.put("e", stopRoomTime);
            json.put("f", videoShowTime);
            json.put("g", liveState);
            json.put("h", videoPath);
            json.put("i", requestTime);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return json;
    }


    public String getAddTime() {
        return addTime;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return Id;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStopRoomTime() {
        return stopRoomTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoShowTime() {
        return videoShowTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The parameter is lower-case id and the field upper-case Id, so this unqualified assignment
     * still reaches the field.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStopRoomTime(String stopRoomTime) {
        this.stopRoomTime = stopRoomTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoShowTime(String videoShowTime) {
        this.videoShowTime = videoShowTime;
    }

    @Override
    public String getShortName() {
        // A fixed string, so unlike the sibling value objects it does not follow this class's own
        // name.
        return "roombrowsevo";
    }

    @Override
    public void parseJson(JSONObject json) {

    }
}
