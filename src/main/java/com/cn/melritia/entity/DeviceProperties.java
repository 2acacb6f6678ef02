/*
 * Collects device, app and display facts from the Android platform and the app's helpers, and maps
 * them to and from a JSON object with single-letter keys. The constructor runs initData, which
 * fills the fields in a fixed sequence and ends with getDisplayScreen. buildJson then writes the
 * fields under keys "a" to "w", and parseJson reads the same keys back. Both methods work on the
 * inherited json field, so the object holds whichever payload was last built or parsed.
 */
package com.cn.melritia.entity;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cn.baselibrary.util.NSLogUtils;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.network.NetworkImpl;
import com.cn.melritia.util.Utils;
import com.cn.bravatix.util.YValidateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProperties extends JsonParseInterface {

    /**
     * 手机型号
     */
    public String phoneModel;
    /**
     * 手机imsi
     */
    public String imsi;
    /**
     * 手机imei
     */
    public String imei;
    /**
     * 屏幕dp
     */
    public int densityDpi;
    /**
     * 屏幕宽度
     */
    public int displayScreenWidth;
    /**
     * 屏幕高度
     */
    public int displayScreenHeight;
    /**
     * 渠道
     */
    public String channelId;
    /**
     * 网络
     */
    public String networkInfo;
    /**
     * Android
     */
    public String appType = "0";
    /**
     * 系统版本
     */
    public String sysVersion;
    /**
     * app版本
     */
    public String appVersion;
    /**
     * 手机mac
     */
    public String phoneMac;
    /**
     * 包名
     */
    private String packageName;
    /**
     * APP签名
     */
    private String signatures;

    /**
     * ANDROID设备ID
     */
    private String ext_androidID;


    /**
     * 设备IMEI
     */
    public String ext_imei;

    /**
     * 移动设备标识
     */
    private String ext_OAID = "";

    /**
     * Starts empty, and initData replaces it with a fixed literal. It is sent under key "u".
     */
    private String buildNumber = "";

    private String umid = "";
    private String userDeviceName = "";

    /**
     * initData runs here, so a new instance is already filled in. Every caller must handle or pass
     * on Exception. Any exception from the unguarded calls in initData comes out of this
     * constructor.
     */
    public DeviceProperties(Context context) throws Exception {
        initData(context);
    }

    /**
     * A fresh JSONObject is created on each call, so no keys from an earlier build or parse
     * survive. The inherited put helper can throw JSONException, and one catch covers the whole
     * block. A failure therefore skips the remaining keys, and the partly filled object is still
     * returned. Key "i" carries appType, which parseJson never reads back.
     */
    @Override
    public JSONObject buildJson() {
        try {
            json = new JSONObject();
            put("a", phoneModel);
            put("b", imsi);
            put("c", imei);
            put("d", densityDpi);
            put("e", displayScreenWidth);
            put("f", displayScreenHeight);
            put("g", channelId);
            put("h", networkInfo);
            put("i", appType);
            put("j", sysVersion);
            put("k", appVersion);
            put("l", phoneMac);
            put("p", packageName);
            put("q", signatures);
            put("r", ext_imei);
            put("s", ext_OAID);
            put("t", ext_androidID);
            put("u", buildNumber);
            put("v",umid);
            put("w",userDeviceName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads the default display's metrics through the WindowManager service. Any failure,
     * including a null service, is logged. In that case densityDpi and both sizes keep their
     * previous values.
     */
    public void getDisplayScreen(Context context) {
        try {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            densityDpi = outMetrics.densityDpi;

            // 宽度始终取较短的一边
            if (outMetrics.widthPixels > outMetrics.heightPixels) {
                displayScreenWidth = outMetrics.heightPixels;
                displayScreenHeight = outMetrics.widthPixels;
            } else {
                displayScreenWidth = outMetrics.widthPixels;
                displayScreenHeight = outMetrics.heightPixels;
            }
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
    }

    @Override
    public String getShortName() {
        // Returns "deviceproperties", the simple class name in lower case, so renaming the class
        // changes this value.
        return DeviceProperties.class.getSimpleName().toLowerCase();
    }

    /**
     * Each try block guards only its own lines. A failure in the first leaves sysVersion and
     * phoneModel null. A throw from Utils.getChannel leaves packageName and phoneMac null as well.
     */
    public void initData(Context context) {
        try {
            sysVersion = Build.VERSION.RELEASE;
            phoneModel = Build.MODEL;
        } catch (Exception e) {
            NSLogUtils.INSTANCE.e(e.getMessage());
        }
        imei = MelritiaApplication.getInstance().getImei();
        appVersion = MelritiaApplication.getInstance().getVersionName();
        imsi = Utils.getImsi(context);
        // If YValidateUtil.isEmpty(imsi) is true or the value is the literal "unKnow", the result of
        // Utils.getSimOperator(context) replaces it.
        if(YValidateUtil.isEmpty(imsi)||"unKnow".equals(imsi)){
        	imsi = Utils.getSimOperator(context);
        }
        networkInfo = NetworkImpl.getNetworkType(context);
        try {
			channelId = Utils.getChannel(context);
			 packageName = context.getPackageName();
			 phoneMac = NetworkImpl.getMacAddress(context);
		} catch (Exception e) {
			 NSLogUtils.INSTANCE.e(e.getMessage());
		}

        signatures = Utils.getSignatureMd5(context);
        ext_androidID =  Utils.getAndroidId(context);
        ext_imei=  Utils.getImei(context);
        getDisplayScreen(context);
        // buildNumber is a fixed literal rather than a platform value. ext_OAID is never assigned
        // in this method, so it keeps its initial value unless parseJson replaces it.
        buildNumber="20220509";
        umid=Utils.getUmid();
        userDeviceName=Utils.getDeviceName();
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument returns at once, leaving the fields and the previous json object as they
        // were.
        if (json == null) return;
        // The inherited getString and getInt helpers below read from this stored object, so it
        // must be assigned first.
        this.json = json;
        phoneModel = getString("a");
        imsi = getString("b");
        imei = getString("c");
        // If a numeric key is missing, density and both screen sizes fall back to 0.
        densityDpi = getInt("d", 0);
        displayScreenWidth = getInt("e", 0);
        displayScreenHeight = getInt("f", 0);
        channelId = getString("g");
        networkInfo = getString("h");
        // Key "i" is skipped, so appType keeps its "0" default after parsing.
        sysVersion = getString("j");
        appVersion = getString("k");
        phoneMac = getString("l");
        packageName = getString("p");
        signatures = getString("q");
        ext_imei = getString("r");
        ext_OAID = getString("s");
        ext_androidID = getString("t");
        buildNumber = getString("u");
        umid = getString("v");
        userDeviceName = getString("w");
    }


    @Override
    public String toString() {
        // Lists every field except umid and userDeviceName, so those two never appear in this
        // text.
        return "DeviceProperties{" +
                "phoneModel='" + phoneModel + '\'' +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", densityDpi=" + densityDpi +
                ", displayScreenWidth=" + displayScreenWidth +
                ", displayScreenHeight=" + displayScreenHeight +
                ", channelId='" + channelId + '\'' +
                ", networkInfo='" + networkInfo + '\'' +
                ", appType='" + appType + '\'' +
                ", sysVersion='" + sysVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", phoneMac='" + phoneMac + '\'' +
                ", packageName='" + packageName + '\'' +
                ", signatures='" + signatures + '\'' +
                ", ext_androidID='" + ext_androidID + '\'' +
                ", ext_imei='" + ext_imei + '\'' +
                ", ext_OAID='" + ext_OAID + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                '}';
    }
}
