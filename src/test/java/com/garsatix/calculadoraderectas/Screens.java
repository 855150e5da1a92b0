package com.garsatix.calculadoraderectas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.Series;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the screens as a user would: opens them, fills fields, follows started intents. */
final class Screens {

    /**
     * Order matters: calculate types the nth value into the nth id here, so more than four values
     * overrun this array.
     */
    static final int[] FIELDS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4};

    static <T extends Activity> T open(Class<T> screen) {
        // setup() drives the activity through create, start and resume, so its views exist and
        // take clicks.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens a result screen with the given raw strings under "key". */
    static <T extends Activity> T result(Class<T> screen, String... key) {
        // The strings go in as one String[] extra; a call with no strings stores an empty array.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key", key);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, with its intent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        // This removes the intent it returns; it is null when nothing was started, which then
        // fails with NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** From MainActivity, opens the case behind {@code button}, types the values and calculates. */
    static Activity calculate(int button, String... values) throws ClassNotFoundException {
        // A fresh MainActivity per call, so earlier clicks leave no intent to follow.
        Activity input = follow(click(open(MainActivity.class), button));
        for (int i = 0; i < values.length; i++) {
            ((EditText) input.findViewById(FIELDS[i])).setText(values[i]);
        }
        return follow(click(input, R.id.btncalcular));
    }

    static Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** What a result screen shows: textView0, then tv1 to tv6. */
    static String[] shown(Activity result) {
        int[] ids = {R.id.textView0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = text(result, ids[i]);
        }
        return texts;
    }

    /** Compares tv1 to tv6 with {@code expected}; a null is not compared. */
    static void assertMathViews(Activity result, String... expected) {
        String[] texts = shown(result);
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != null) {
                // texts[0] is textView0, hence the shift by one; more than six expected values
                // overrun texts.
                assertEquals("tv" + (i + 1), expected[i], texts[i + 1]);
            }
        }
    }

    /** Lays the graph out and draws it onto a bitmap, as the screen would. */
    static GraphView drawnGraph(Activity result) {
        GraphView graph = result.findViewById(R.id.graph);
        // The exact 480 by 320 size gives the graph a nonzero area before drawing and matches the
        // bitmap below.
        graph.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 480, 320);
        graph.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
        return graph;
    }

    static void assertViewport(Activity result, double minX, double maxX, double minY, double maxY) {
        Viewport viewport = ((GraphView) result.findViewById(R.id.graph)).getViewport();
        // false reads the visible viewport rather than the complete data range.
        assertEquals(minX, viewport.getMinX(false), 1e-9);
        assertEquals(maxX, viewport.getMaxX(false), 1e-9);
        assertEquals(minY, viewport.getMinY(false), 1e-9);
        assertEquals(maxY, viewport.getMaxY(false), 1e-9);
    }

    /** A series that marks the single point (x, y). */
    static void assertPoint(Series<?> series, double x, double y) {
        assertEquals(x, series.getLowestValueX(), 1e-9);
        assertEquals(x, series.getHighestValueX(), 1e-9);
        assertEquals(y, series.getLowestValueY(), 1e-9);
        assertEquals(y, series.getHighestValueY(), 1e-9);
    }

    private Screens() {
    }
}
