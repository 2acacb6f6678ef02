/*
 * Turns server JSON text into entities through reflection. Each call creates the target class with
 * its no-argument constructor and fills it by calling parseJson on a JSON object. parseJSonObject
 * finds that object under the entity's getShortName key, while parseJSonList walks an array under
 * a key the caller names. Both return null on any failure instead of throwing.
 */
package com.cn.melritia.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads entities out of the server's replies.
 */
public class JsonUtil {

    /**
     * The object under the class's short name in the reply, parsed into a new instance; null when
     * the reply has no such object or does not parse.
     */
    public static JsonParseInterface parseJSonObject(Class<?> cls, String json) {
        try {
            // The instance is made first because the key it is looked up under comes from its own
            // getShortName.
            JsonParseInterface entity = (JsonParseInterface) cls.newInstance();
            JSONObject object = new JSONObject(json).optJSONObject(entity.getShortName());
            if (object == null) {
                return null;
            }
            entity.parseJson(object);
            return entity;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The array under key in the reply, each object parsed into a new instance; null when the
     * reply has no such array or does not parse.
     */
    public static List parseJSonList(Class<?> cls, String json, String key) {
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array == null) {
                return null;
            }
            List<JsonParseInterface> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JsonParseInterface entity = (JsonParseInterface) cls.newInstance();
                // A non-object element gives null here. The entities shown return early from
                // parseJson on null, so such an element still adds an entity with default fields.
                entity.parseJson(array.optJSONObject(i));
                list.add(entity);
            }
            return list;
        } catch (Exception e) {
            // A failure on one element discards the whole list, not just that element.
            return null;
        }
    }
}
