/*
 * Static readers of device and app facts. Each one that can fail returns a fallback text instead
 * of throwing, except getChannel, which passes the package lookup failure on to its caller.
 * Telephony values are read inside try blocks, so a missing service or permission ends in the
 * fallback.
 */
package com.cn.melritia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;

import java.io.File;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Facts about the device and the app that the requests report.
 */
public class Utils {

    /**
     * IMSI of the SIM, or "unKnow" when it can't be read (no SIM, no permission).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = manager == null ? null : manager.getSubscriberId();
            // Both null and "" become "unKnow", so callers see one marker for every unreadable
            // case.
            return imsi == null || imsi.length() == 0 ? "unKnow" : imsi;
        } catch (Exception e) {
            return "unKnow";
        }
    }

    /**
     * The SIM's operator code (MCC+MNC), the part of the IMSI that needs no permission; "" without
     * a SIM.
     */
    public static String getSimOperator(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager == null ? null : manager.getSimOperator();
            // Unlike getImsi, an empty operator passes through as "", and the fallback is "" as
            // well.
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The channel the app was published through: the manifest's meta-data UMENG_CHANNEL, "" when
     * it has none.
     */
    public static String getChannel(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
        // The value is read as an Object and turned into text, so a number in the meta-data, such
        // as 12, comes back as "12".
        return channel == null ? "" : String.valueOf(channel);
    }

    /**
     * MD5 (upper-case hex) of the app's signing certificate; "" when it can't be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureMd5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed, even when the app has several.
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X pads and upper-cases each byte and reads a negative one as unsigned, so 10
                // gives "0A" and -1 gives "FF"; the 16 digest bytes make 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Android ID; "" when it can't be read.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The IMEI; "" when it can't be read (no permission, no phone).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The analytics device id (umid). The analytics stand-in issues none, so it is "".
     */
    public static String getUmid() {
        return "";
    }

    /**
     * The name the user gave the device, or its model when it has none.
     */
    public static String getDeviceName() {
        String name = null;
        MelritiaApplication app = MelritiaApplication.getInstance();
        if (app != null) {
            name = Settings.Global.getString(app.getContentResolver(), Settings.Global.DEVICE_NAME);
        }
        // An empty device name counts as none, and without the application instance the setting is
        // never read.
        return name == null || name.length() == 0 ? Build.MODEL : name;
    }

    /**
     * A new unique id.
     */
    public static String newUniqueId() {
        // A random version 4 UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

    /**
     * Drops what the app has cached under the key (a file of that name in its cache folder).
     */
    public static void clearCache(Context context, String key) {
        // File.delete returns false instead of throwing when the file is missing, and that result
        // is dropped here.
        new File(context.getCacheDir(), key).delete();
    }

    /**
     * The fans-group badge of a fans level: levels 1-5, 6-10 and 11 up each have one.
     */
    public static int getRes(int level) {
        // Zero and negative levels also get the first badge; 7 falls to the second and 11 or more
        // to the third.
        if (level <= 5) return R.drawable.ic_mfans_level_1;
        if (level <= 10) return R.drawable.ic_mfans_level_2;
        return R.drawable.ic_mfans_level_3;
    }
}
