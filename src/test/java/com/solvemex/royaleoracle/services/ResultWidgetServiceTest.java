/*
 * Tests how ResultWidgetService shows the deck result stored in the MyPref preferences under
 * ClashDeckResult. show writes a JSON result with the requested number of cards, or clears the key
 * for a negative count, then creates the service. assertMessage checks that the deck layout is
 * hidden and the message text is visible with the given string. The tests cover a full eight-card
 * result, no stored result, and a three-card result.
 */
package com.solvemex.royaleoracle.services;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.solvemex.royaleoracle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultWidgetServiceTest {
    private ResultWidgetService show(int cards) {
        StringBuilder json = new StringBuilder("{\"idresultat\":1,\"info\":\"battle history\",\"cards\":[");
        for (int i = 1; i <= cards; i++) {
            // Card i gets realLevel i + 5, so eight cards carry levels 6 to 13, which the first
            // test expects in textView1 to textView8.
            json.append(i > 1 ? "," : "").append("{\"imageUrl\":\"http://203.0.113.10:8454/rest-ocr/cards/knight.png\",\"realLevel\":").append(i + 5).append('}');
        }
        // Putting null through the editor removes the key, which is how a negative count stands
        // for no stored result. commit writes synchronously, so the service created next reads
        // this value.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit()
                .putString("ClashDeckResult", cards < 0 ? null : json + "]}").commit();
        return Robolectric.buildService(ResultWidgetService.class).create().get();
    }

    private void assertMessage(ResultWidgetService service, int text) {
        assertEquals(View.INVISIBLE, service.deckLayout.getVisibility());
        assertEquals(View.VISIBLE, service.resultMessageText.getVisibility());
        assertEquals(service.getString(text), service.resultMessageText.getText().toString());
    }

    @Test
    public void showsTheLevelsInTheTintOfTheResult() {
        ResultWidgetService service = show(8);
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
                R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};
        for (int i = 0; i < 8; i++) {
            assertEquals("" + (i + 6), ((TextView) service.floatingView.findViewById(ids[i])).getText().toString());
        }
        assertEquals(0xFFADEEAB, ((ColorDrawable) service.rootContainer.getBackground()).getColor());
        assertEquals(View.VISIBLE, service.deckLayout.getVisibility());
    }

    @Test
    public void noStoredResultShowsNoResultYet() {
        assertMessage(show(-1), R.string.resultNoResult2);
    }

    @Test
    public void fewerThanEightCardsShowsNoDeckRead() {
        assertMessage(show(3), R.string.resultNoResult);
    }
}
