/*
 * Checks the entity layer's JSON mapping in both directions, and its Parcelable round trips. It
 * runs under Robolectric so that android.os classes and org.json work in a plain JVM test. One
 * canned reply holds the top-level "result", "page" and "diaryInfo" objects; JsonUtil picks one of
 * them by the target class. Request bodies are built from entities and compared as exact JSON
 * text. The last test builds DeviceProperties from the Robolectric application in landscape.
 */
package com.cn.melritia.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntityParsingTest {

    /**
     * The second list entry carries only ids, so it tests the defaults that parsing gives to
     * absent keys. The first entry has a full anchor and a dynamic with one 300 by 200 image,
     * which the test expects to count as wide.
     */
    private static final String FEED_REPLY = "{\"result\":{\"a\":0,\"b\":\"\"},"
            + "\"page\":{\"a\":\"3\",\"b\":\"1\",\"c\":\"2\"},"
            + "\"diaryInfo\":{\"list\":["
            + "{\"anchorinfo\":{\"a\":\"2001\",\"d\":\"主播一号\",\"a66\":170,\"a67\":50},"
            + " \"dynamicinfovo\":{\"a\":11,\"b\":\"hello\",\"c\":1700000000000,\"d\":5,\"e\":2,\"g\":true,"
            + "  \"h\":[{\"a\":\"s.png\",\"b\":\"b.png\",\"c\":300,\"d\":200}]}},"
            + "{\"anchorinfo\":{\"a\":\"1001\"},\"dynamicinfovo\":{\"a\":12}}]}}";

    @Test
    public void replyParsesIntoResultPageAndList() throws Exception {
        // The same whole reply yields both a Result and a Page, because the object parsed is
        // chosen by class. The list, by contrast, needs "diaryInfo" cut out first, since
        // parseJSonList reads the named array from the string it is given.
        Result result = (Result) JsonUtil.parseJSonObject(Result.class, FEED_REPLY);
        assertEquals(0, result.status);
        Page page = (Page) JsonUtil.parseJSonObject(Page.class, FEED_REPLY);
        // count is read from the page's "a" and pagelimit from its "c"; the "b" value is pageNum,
        // as the request body test below shows.
        assertEquals("3", page.getCount());
        assertEquals("2", page.getPagelimit());

        String diaryInfo = new JSONObject(FEED_REPLY).getString("diaryInfo");
        List<DynamicBean> list = JsonUtil.parseJSonList(DynamicBean.class, diaryInfo, "list");
        assertEquals(2, list.size());
        DynamicBean first = list.get(0);
        assertEquals("主播一号", first.getAnchorinfo().getNickName());
        // The anchor's a66 and a67, 170 and 50, are expected to come back joined as one
        // "170cm/50kg" string.
        assertEquals("170cm/50kg", first.getAnchorinfo().getHeightAndWeight());
        DynamicInfoVo info = first.getDynamicInfoVo();
        assertEquals(11, info.getDynamicId());
        // The publish time is kept as a long, since the value is above the int range.
        assertEquals(1700000000000L, info.getPublishTime());
        assertTrue(info.isZan());
        assertTrue(info.getImagesVo().get(0).isWide());

        // missing keys: defaults, an empty image list, and a missing nested object is null
        DynamicInfoVo bare = list.get(1).getDynamicInfoVo();
        assertEquals(0, bare.getPrizeTotalNum());
        assertFalse(bare.isZan());
        assertTrue(bare.getImagesVo().isEmpty());
        // The reply has no object for CommentVo, so the parse gives null rather than an entity
        // with default fields.
        assertNull(JsonUtil.parseJSonObject(CommentVo.class, FEED_REPLY));
        // "list" is not a top-level key of the whole reply, so reading it there gives null.
        assertNull(JsonUtil.parseJSonList(DynamicBean.class, FEED_REPLY, "list"));

        // a reply that is not an object
        assertNull(JsonUtil.parseJSonObject(Result.class, "<html>502</html>"));
        // "[]" is valid JSON, but an array rather than an object holding "list", so this also
        // gives null and not an empty list.
        assertNull(JsonUtil.parseJSonList(DynamicBean.class, "[]", "list"));
    }

    @Test
    public void requestBodies() throws Exception {
        Page page = new Page();
        page.setPageNum("2");
        page.setPagelimit("10");
        // Only pageNum under "b" and pagelimit under "c" are written; the unset count is left out.
        // The check compares exact text, so it depends on the order in which the keys are put.
        assertEquals("{\"b\":\"2\",\"c\":\"10\"}", page.buildJson2().toString());

        // an anchor's decorations are sent as their lit images, under the key they are read from
        Anchorinfo anchor = new Anchorinfo();
        anchor.parseJson(new JSONObject("{\"a\":\"2001\",\"a17\":[{\"a\":\"星光\",\"b\":\"lit.png\"}]}"));
        JSONObject body = anchor.buildJson();
        assertEquals("2001", body.getString("a"));
        // Each decoration is sent with only its "b" image; the "a" name that was read in is not
        // written back.
        assertEquals("{\"b\":\"lit.png\"}", body.getJSONArray("a17").getJSONObject(0).toString());
    }

    /**
     * writeParcelable stores the class name, so readParcelable needs a loader that can find the
     * class. The position goes back to 0 before the read, and the parcel is recycled even when the
     * read throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(loader);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelRoundTrips() throws Exception {
        Anchorinfo anchor = new Anchorinfo();
        anchor.parseJson(new JSONObject("{\"a\":\"2001\",\"d\":\"主播一号\",\"y\":\"杭州\",\"a66\":170,"
                + "\"a17\":[{\"a\":\"星光\",\"b\":\"lit.png\"}],\"a18\":[{\"a\":\"7\",\"b\":\"跑车\",\"c\":\"car.png\"}]}"));
        // The copy is checked for strings, an int, and an element of each of the two nested lists,
        // so both lists must survive the parcel.
        Anchorinfo copy = roundTrip(anchor, Anchorinfo.class.getClassLoader());
        assertEquals("2001", copy.getUserId());
        assertEquals("主播一号", copy.getNickName());
        assertEquals("杭州", copy.getCity());
        assertEquals(170, copy.getHeight());
        assertEquals("lit.png", copy.getDecorateList().get(0).getLightenImg());
        assertEquals("跑车", copy.getCarList().get(0).getName());

        GwFilesVo banner = new GwFilesVo();
        banner.parseJson(new JSONObject("{\"a\":\"春节\",\"b\":\"http://127.0.0.1/a\",\"j\":\"1700000000000\"}"));
        GwFilesVo bannerCopy = roundTrip(banner, GwFilesVo.class.getClassLoader());
        assertEquals("春节", bannerCopy.getTitle());
        // The copy is checked against the original's formatted value, not a literal, so the check
        // does not hang on how the time is formatted.
        assertEquals(banner.getBeginTimeFormat(), bannerCopy.getBeginTimeFormat());
    }

    @Test
    @Config(qualifiers = "land")
    public void devicePropertiesSendTheShorterSideAsTheWidth() throws Exception {
        // With the "land" qualifier the screen is wider than tall, yet "e" must be below "f", so
        // the body puts the shorter side under "e". "p", "j" and "k" carry the package name, the
        // OS release and "1.0".
        DeviceProperties device = new DeviceProperties(RuntimeEnvironment.getApplication());
        JSONObject body = device.buildJson();
        assertTrue(body.getInt("e") > 0);
        assertTrue(body.getInt("e") < body.getInt("f"));
        assertEquals("com.cn.melritia", body.getString("p"));
        assertEquals(android.os.Build.VERSION.RELEASE, body.getString("j"));
        assertEquals("1.0", body.getString("k"));
    }
}
