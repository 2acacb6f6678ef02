/*
 * Reads the settings of one room chat message (id, default text, login need, room, timing, type
 * and push count) into public fields. It is parse-only: buildJson returns null and getShortName
 * returns an empty string.
 */
package com.cn.melritia.entity;

import org.json.JSONObject;

public class RoomChatMsgVo extends JsonParseInterface {
    public int id;
    public String defaultMsg;
    public String ifNeedLogin;
    public String roomId;
    public String editTime;
    public int sentTime;
    public int msgType;
    public int canPushNum;

    /* json 解析 */
    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        this.id = getInt("id", 0);

        // The key is all lower case, "defaultmsg", unlike the camel-case keys around it.
        this.defaultMsg = getString("defaultmsg");

        this.ifNeedLogin = getString("ifNeedLogin");

        this.roomId = getString("roomId");
        this.editTime = getString("editTime");
        this.sentTime = getInt("sentTime", 0);
        this.msgType = getInt("msgType", 0);// 消息类型
        this.canPushNum= getInt("canPushNum", 0);
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return "";
    }



}
