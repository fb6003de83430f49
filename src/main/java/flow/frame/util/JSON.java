/*
 * Shared Gson entry point for turning JSON text into objects and objects into JSON text, plus a
 * parse into org.json's JSONObject that returns null on failure.
 */
package flow.frame.util;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Gson 的统一入口
 */
public class JSON {
    /**
     * Gson instances are thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T from(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    public static <T> T from(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T from(JSONObject json, Class<T> clz) {
        // The JSONObject is turned back into text before Gson parses it.
        return GSON.fromJson(json.toString(), clz);
    }

    public static String to(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * @return 解析失败时为 null
     */
    @Nullable
    public static JSONObject parse(@Nullable String json) {
        // Null input and text that is not a JSON object both return null, so callers cannot tell
        // them apart.
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
