package be.mibetra.app.tools;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device for its registration on the server.
 */
public class DeviceInfoProvider {
    public static JSONObject getDeviceInfoJson(String androidId, String companyName) {
        JSONObject infos = new JSONObject();
        try {
            infos.put("androidId", androidId);
            infos.put("company", companyName);
            infos.put("manufacturer", Build.MANUFACTURER);
            infos.put("model", Build.MODEL);
            infos.put("release", Build.VERSION.RELEASE);
            infos.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
        }
        return infos;
    }
}
