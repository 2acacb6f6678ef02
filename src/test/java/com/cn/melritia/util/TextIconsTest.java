/*
 * Checks the util classes that turn codes in text into images and styled spans. It covers the
 * Reflect2 maps from level and type keys to drawables, smiley codes in plain text and in HTML,
 * styling with SpanUtils and SpannableUtils, and NineGridView's limit on the images it shows.
 * Image spans are identified by their source string, which these utils set to the drawable's
 * resource id.
 */
package com.cn.melritia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.cn.bravatix.util.YUnitUtil;
import com.cn.melritia.R;
import com.cn.melritia.custom.YHtml;
import com.cn.melritia.widget.nine.ImageInfo;
import com.cn.melritia.widget.nine.NineGridView;
import com.cn.melritia.widget.nine.NineGridViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextIconsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The single image span over the whole text, checked to show the drawable resId. */
    private static void assertIcon(CharSequence text, int resId) {
        // There must be exactly one ImageSpan, running from 0 to the full length, so the whole key
        // is replaced by the icon.
        ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(String.valueOf(resId), spans[0].getSource());
        assertEquals(0, ((Spanned) text).getSpanStart(spans[0]));
        assertEquals(text.length(), ((Spanned) text).getSpanEnd(spans[0]));
    }

    @Test
    public void levelKeysShowTheirBandsBadgeAndUnknownKeysStayText() {
        // V10 and V11 get different badges, and yk0 gets the guest badge.
        assertIcon(Reflect2LevelUserUtils.getSmiledText(context, "V10"), R.drawable.ic_level_user_1);
        assertIcon(Reflect2LevelUserUtils.getSmiledText(context, "V11"), R.drawable.ic_level_user_2);
        assertIcon(Reflect2LevelUserUtils.getSmiledText(context, "yk0"), R.drawable.ic_level_guest);
        assertIcon(Reflect2LevelAnchorUtils.getSmiledText(context, "S31"), R.drawable.ic_level_anchor_3);
        assertIcon(Reflect2UserTypeUtils.getSmiledText(context, "isOfficialUser"), R.drawable.ic_official);
        // These two utils are checked only through their public maps.
        assertEquals(R.drawable.ic_level_popularity, Reflect2LevelPopularityUtils.levelMap.get("R5").intValue());
        assertEquals(R.drawable.ic_carport, Reflect2CarportUtils.carMap.get("[[3]]").intValue());

        // A key the anchor util does not know comes back as plain text with no spans; null gives
        // an empty text.
        CharSequence unknown = Reflect2LevelAnchorUtils.getSmiledText(context, "V3");
        assertEquals("V3", unknown.toString());
        assertFalse(unknown instanceof Spanned);
        assertEquals("", Reflect2LevelUserUtils.getSmiledText(context, null).toString());
        assertNull(Reflect2LevelUserUtils.levelMap.get("S3"));
    }

    @Test
    public void smileyCodesBecomeImagesInSpansAndInHtml() {
        // "hi" has two characters and "[微笑]" has four, so the span runs from 2 to 6. The unknown
        // code gets no span, and the span covers the text without changing it.
        Spanned text = Reflect2SmileUtils.getSmiledText(context, "hi[微笑]x[未知]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(String.valueOf(R.drawable.ic_smiley), spans[0].getSource());
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanEnd(spans[0]));
        assertEquals("hi[微笑]x[未知]", text.toString());

        String html = Reflect2SmileHtmlUtils.getSmiledText("a<b[微笑][未知]");
        // The "<" is escaped before the img tag goes in, and the tag's src is the resource id. The
        // unknown code is left as it is.
        assertEquals("a&lt;b<img src=\"" + R.drawable.ic_smiley + "\">[未知]", html);

        TextView view = new TextView(context);
        CharSequence shown = YHtml.fromHtml(html, new HtmlImageGetter(context, view, 20, true), null);
        // YHtml turns "&lt;" back into "<", and the image becomes the object replacement character
        // U+FFFC.
        assertEquals("a<b\uFFFC[未知]", shown.toString());
        ImageSpan image = ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class)[0];
        // The drawable's height is 20 dp converted to pixels, the size passed to HtmlImageGetter.
        assertEquals(YUnitUtil.dp2px(context, 20), image.getDrawable().getBounds().height());
    }

    @Test
    public void spanUtilsStylesTheLastPartAndSetsTheText() {
        TextView view = new TextView(context);
        // The size and colour apply only to the last part appended, "15", so both spans end at 2.
        // The true argument makes 30 a size in sp, as the conversion below expects.
        SpanUtils.with(view).append("15").setFontSize(30, true).setForegroundColor(Color.RED)
                .append(DateConvertor.toDisplayText(DateConvertor.parseDate("2024-03-05"))).create();
        Spanned text = (Spanned) view.getText();
        assertEquals("153月", text.toString());
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                context.getResources().getDisplayMetrics())), size.getSize());
        assertEquals(2, text.getSpanEnd(size));
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        assertEquals(0, text.getSpans(2, text.length(), ForegroundColorSpan.class).length);
        // Text that cannot be parsed as a date is shown as an empty string.
        assertEquals("", DateConvertor.toDisplayText(DateConvertor.parseDate("soon")).toString());

        // The range 1 to 3 covers "张三" and leaves out the "y" at index 3, since the end is
        // exclusive.
        Spanned colored = (Spanned) SpannableUtils.getColoredText(1, 3, "x张三y", "#FF0000", 12);
        ForegroundColorSpan name = colored.getSpans(0, colored.length(), ForegroundColorSpan.class)[0];
        assertEquals(1, colored.getSpanStart(name));
        assertEquals(3, colored.getSpanEnd(name));
    }

    @Test
    public void nineGridShowsUpToNineImagesAndReportsTheTappedOne() {
        NineGridView grid = new NineGridView(context);
        final int[] tapped = {-1};
        // Ten images are given, but the grid is expected to make only nine child views. A tap on
        // child 4 reports index 4.
        ImageInfo[] infos = new ImageInfo[10];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new ImageInfo("small" + i, "big" + i);
        }
        grid.setAdapter(new NineGridViewAdapter(Arrays.asList(infos)) {
            @Override
            public void onImageItemClick(Context c, NineGridView view, int index, List<ImageInfo> list) {
                tapped[0] = index;
            }
        });
        assertEquals(9, grid.getChildCount());
        grid.getChildAt(4).performClick();
        assertEquals(4, tapped[0]);
    }
}
