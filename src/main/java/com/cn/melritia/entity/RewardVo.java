/*
 * Describes one reward (prize type, explanatory text, image, count and name), mapped to the JSON
 * keys a to e in the same order by parseJson and buildJson, so the two round-trip. There are no
 * setters, so an instance's values come only from parseJson.
 */
package com.cn.melritia.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVo extends JsonParseInterface {

    private int prizeType;
    private String explain;
    private String image;
    private int num;
    private String name;

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#parseJson(org.json.JSONObject)
     */
    @Override
    public void parseJson(JSONObject jObject) {

        if (jObject == null) {
            return;
        }

        json = jObject;

        // Both int fields use 0 for a missing key, which makes an absent count and a zero count
        // the same.
        this.prizeType = getInt("a", 0);
        this.explain = getString("b");

        this.image = getString("c");

        this.num = getInt("d", 0);
        this.name = getString("e");
    }

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#buildJson()
     */
    @Override
    public JSONObject buildJson() {

        try {
            // Replaces the inherited json object, so the parsed source is no longer held once
            // buildJson has run.
            json = new JSONObject();
            put("a", prizeType);
            put("b", explain);

            put("c", image);

            put("d", num);
            put("e", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getExplain() {
        return explain;
    }

    public String getImage() {
        return image;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    /* (non-Javadoc)
     * @see com.cn.melritia.entity.JsonParseInterface#getShortName()
     */
    @Override
    public String getShortName() {
        return RewardVo.class.getSimpleName().toLowerCase();
    }

}
