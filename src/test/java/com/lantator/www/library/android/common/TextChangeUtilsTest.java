/*
 * Tests TextChangeUtils.setDifferentText, which fills a format string resource with values and
 * styles the placed values. One test places a single value with one text appearance. Another gives
 * more values than the format has places, which must leave the view empty. A third uses two
 * adjacent places at the end of the format, which must take both values.
 */
package com.lantator.www.library.android.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.lantator.www.seller.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextChangeUtilsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh TextView.
     */
    private Context context = RuntimeEnvironment.getApplication();
    private TextView textView = new TextView(context);

    @Test
    public void valuesArePlacedAndStyled() {
        TextChangeUtils.setDifferentText(context, textView, R.string.invite_code_2d_content_3,
                Collections.singletonList(R.style.TextAppearance_Normal_Blue), "AB12");

        Spanned text = (Spanned) textView.getText();
        // The visible text must match what getString produces with the same value.
        assertEquals(context.getString(R.string.invite_code_2d_content_3, "AB12"), text.toString());
        TextAppearanceSpan[] spans = text.getSpans(0, text.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        // The single span must cover exactly AB12. An end equal to the text length means the value
        // sits at the end of this resource.
        assertEquals(text.toString().indexOf("AB12"), text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        // The style's text color must resolve to colorPrimary.
        assertEquals(context.getResources().getColor(R.color.colorPrimary), spans[0].getTextColor().getDefaultColor());
    }

    @Test
    public void moreValuesThanPlacesLeavesItEmpty() {
        // Preset text proves the call replaces it with an empty string rather than leaving it
        // alone.
        textView.setText("old");
        TextChangeUtils.setDifferentText(context, textView, R.string.invite_code_2d_content_3,
                Collections.<Integer>emptyList(), "AB12", "CD34");
        assertEquals("", textView.getText().toString());
    }

    @Test
    public void adjacentPlacesAtTheEndTakeAllValues() {
        Resources base = context.getResources();
        // These resources return %1$s%2$s for any id, which is why id 0 can be passed below. They
        // reuse the base assets, metrics and configuration.
        final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "%1$s%2$s";
            }
        };
        // Context.getString reads through getResources, so this wrapper makes the utility see the
        // overridden string.
        Context adjacent = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // No styles are given; only the placed text is checked.
        TextChangeUtils.setDifferentText(adjacent, textView, 0, Collections.<Integer>emptyList(), "AB", "12");
        assertEquals("AB12", textView.getText().toString());
    }
}
