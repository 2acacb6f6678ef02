/*
 * Holds one comment on a dynamic, read from JSON keys "a" to "h" and carried between components as
 * a Parcelable. DynamicCommentMsgBean also parses it out of a larger object, under the key
 * "commentvo" that getShortName yields. buildJson returns null, so the type only carries data from
 * the server.
 */
package com.cn.melritia.entity;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONObject;

/**
 * A comment on a dynamic.
 */
public class CommentVo extends JsonParseInterface implements Parcelable {

    private String userId;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Read with getLong and a default of 0 when "e" is absent.
     */
    private long commentTime;
    /**
     * Kept as the int the server sends, with a default of 0, not as a boolean.
     */
    private int readFlag;
    private String toNickname;
    private boolean isLevelTwo;

    public CommentVo() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. The boolean travels as
     * one byte, and any nonzero value reads back as true.
     */
    private CommentVo(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        content = in.readString();
        commentTime = in.readLong();
        readFlag = in.readInt();
        toNickname = in.readString();
        isLevelTwo = in.readByte() != 0;
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.json = json;
        userId = getString("a");
        nickname = getString("b");
        avatar = getString("c");
        content = getString("d");
        commentTime = getLong("e", 0);
        readFlag = getInt("f", 0);
        toNickname = getString("g");
        // A missing "h" key reads as false.
        isLevelTwo = getBoolean("h", false);
    }

    @Override
    public String getShortName() {
        // Yields "commentvo". JsonUtil looks for the comment object under this key, so changing
        // the class name would break parsing of comment messages.
        return CommentVo.class.getSimpleName().toLowerCase();
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public String getToNickname() {
        return toNickname;
    }

    public boolean isLevelTwo() {
        return isLevelTwo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(content);
        dest.writeLong(commentTime);
        dest.writeInt(readFlag);
        dest.writeString(toNickname);
        // Written as 1 or 0 so the constructor's nonzero test restores the same value.
        dest.writeByte((byte) (isLevelTwo ? 1 : 0));
    }

    public static final Creator<CommentVo> CREATOR = new Creator<CommentVo>() {
        @Override
        public CommentVo createFromParcel(Parcel in) {
            return new CommentVo(in);
        }

        @Override
        public CommentVo[] newArray(int size) {
            return new CommentVo[size];
        }
    };
}
