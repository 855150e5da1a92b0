/*
 * Robolectric tests for the slope-and-intercept result screen. One test goes through the start
 * screen with button btncaso3. The others open CasoTresResultado directly with m and b as strings.
 * The tests check the math view texts, the graph series and the viewport for typical, fractional,
 * negative-slope, rounded, through-origin and horizontal lines.
 */
package com.garsatix.calculadoraderectas;

import static com.garsatix.calculadoraderectas.Screens.assertMathViews;
import static com.garsatix.calculadoraderectas.Screens.assertPoint;
import static com.garsatix.calculadoraderectas.Screens.assertViewport;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;

import com.jjoe64.graphview.series.Series;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CasoTresResultadoTest {

    private static CasoTresResultado open(String slope, String intercept) {
        return Screens.result(CasoTresResultado.class, slope, intercept);
    }

    @Test
    public void theSlopeAndTheInterceptGiveTheLineItsFormsAndItsGraph() throws Exception {
        // y = 2x + 1 gives the general form 2x − y + 1 = 0 and an x-intercept of −b/m = −0.5.
        Activity result = Screens.calculate(R.id.btncaso3, "2", "1");

        assertArrayEquals(new String[] {
                "El dato es la ecuación\n y=2x+1",
                "$$m = 2, b = 1$$",
                "",
                "$$2x-y+1=0$$",
                "",
                "$$\\frac{x}{-0.5}+\\frac{y}{1.0}=1$$",
                "$$x (-0.5 ; 0) , y (0 ; 1.0)$$"}, Screens.shown(result));

        // Five series are drawn; series 0 reaches from the left bound −0.7 to the top bound 1.56
        // of the window, and series 3 and 4 are the green intercepts.
        List<Series> series = Screens.drawnGraph(result).getSeries();
        assertEquals(5, series.size());
        assertEquals(-0.7, series.get(0).getLowestValueX(), 1e-9);
        assertEquals(1.56, series.get(0).getHighestValueY(), 1e-9);
        assertPoint(series.get(3), -0.5, 0);
        assertPoint(series.get(4), 0, 1);
        assertEquals(Color.GREEN, series.get(3).getColor());
        assertEquals(Color.GREEN, series.get(4).getColor());
        assertViewport(result, -0.7, 0.28, -0.4, 1.56);
    }

    @Test
    public void fractionsAndDecimalCommasAreReadExactly() {
        // m = 1/2 and b = 1,5 = 3/2; multiplying by 2 gives x − 2y + 3 = 0, and the x-intercept is
        // −(3/2)/(1/2) = −3.
        assertMathViews(open("1/2", "1,5"),
                "$$m = 1/2, b = 3/2$$", null,
                "$$x-2y+3=0$$", null,
                "$$\\frac{x}{-3.0}+\\frac{y}{1.5}=1$$",
                "$$x (-3.0 ; 0) , y (0 ; 1.5)$$");
    }

    @Test
    public void aNegativeSlopeFlipsTheSignsAndTheWindow() {
        // m = −1/3 and b = 2 give x + 3y − 6 = 0 with an x-intercept of 6. The window is −0.4·6 to
        // 1.56·6 in x and −0.56·2 to 1.4·2 in y.
        CasoTresResultado falling = open("-1/3", "2");
        assertMathViews(falling,
                "$$m = -1/3, b = 2$$", null,
                "$$x+3y-6=0$$", null,
                "$$\\frac{x}{6.0}+\\frac{y}{2.0}=1$$",
                "$$x (6.0 ; 0) , y (0 ; 2.0)$$");
        assertViewport(falling, -2.4, 9.36, -1.12, 2.8);
    }

    @Test
    public void anInterceptOfFourDecimalsIsRoundedInTheInterceptForm() {
        // 0.1234 = 617/5000, and scaling by 5000 gives integer coefficients.
        assertMathViews(open("3", "0.1234"),
                "$$m = 3, b = 617/5000$$", null,
                "$$15000x-5000y+617=0$$", null,
                "$$\\frac{x}{-0.041}+\\frac{y}{0.123}=1$$",
                "$$x (-0.041 ; 0) , y (0 ; 0.123)$$");
    }

    @Test
    public void aLineThroughTheOriginHasNoInterceptFormAndATenWideWindow() {
        // With b = 0 the window is ±10 in x and ±10·m = ±20 in y.
        CasoTresResultado throughOrigin = open("2", "0");
        assertMathViews(throughOrigin,
                "$$m = 2, b = 0$$", null,
                "$$2x-y=0$$", null,
                "Indefinido: a=0 y b=0",
                "$$x (-0.0 ; 0) , y (0 ; 0.0)$$");
        assertViewport(throughOrigin, -10, 10, -20, 20);
    }

    @Test
    public void aZeroSlopeIsAHorizontalLine() {
        // With m = 0 the x-intercept would need a division by zero. The screen shows a text
        // instead, and the next check ensures no infinity sign leaks into any view.
        CasoTresResultado horizontal = open("0", "3");
        assertMathViews(horizontal,
                "$$m = 0, b = 3.0$$", null,
                "recta horizontal\n y=3.0",
                "", "x indefinido, recta horizontal",
                "x indefinido , y (0;3.0)");
        assertFalse(String.join("|", Screens.shown(horizontal)).contains("∞"));
        List<Series> series = Screens.drawnGraph(horizontal).getSeries();
        // The window is centred on y = 3 with ±10 in y (−7 to 13).
        assertEquals(3, series.size());
        assertEquals(3, series.get(0).getLowestValueY(), 1e-9);
        assertEquals(3, series.get(0).getHighestValueY(), 1e-9);
        assertViewport(horizontal, -10, 10, -7, 13);
    }
}
