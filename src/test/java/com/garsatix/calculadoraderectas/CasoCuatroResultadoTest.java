/*
 * Robolectric tests for the general-equation result screen. One test goes through the start screen
 * and the case-four input screen. The others open CasoCuatroResultado directly with the a, b and c
 * strings through Screens.result. Each test checks the texts of the math views, and some also
 * check the graph series, the colours of the intercept points and the viewport bounds. The cases
 * cover a typical line, fractions and decimal commas, rounding to three decimals, c = 0, a = 0 and
 * b = 0.
 */
package com.garsatix.calculadoraderectas;

import static com.garsatix.calculadoraderectas.Screens.assertMathViews;
import static com.garsatix.calculadoraderectas.Screens.assertPoint;
import static com.garsatix.calculadoraderectas.Screens.assertViewport;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.jjoe64.graphview.series.Series;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CasoCuatroResultadoTest {

    /**
     * Skips the input screen; the strings are passed unparsed, exactly as CasoCuatro would send
     * them.
     */
    private static CasoCuatroResultado open(String a, String b, String c) {
        return Screens.result(CasoCuatroResultado.class, a, b, c);
    }

    @Test
    public void theGeneralEquationGivesTheLineItsFormsAndItsGraph() throws Exception {
        // 2x − y + 3 = 0 gives m = −a/b = 2 and intercept −c/b = 3. The x-intercept is −c/a =
        // −1.5.
        Activity result = Screens.calculate(R.id.btncaso4, "2", "-1", "3");

        assertArrayEquals(new String[] {
                "El dato es la ecuación\n2x+-1y+3=0",
                "$$m = 2, b = +3$$",
                "",
                "$$y=2x+3$$ $$ y=2.0x+3.0 $$",
                "",
                "$$\\frac{x}{-1.5}+\\frac{y}{3.0}=1$$",
                "$$x (-1.5 ; 0) , y (0 ; 3.0)$$"}, Screens.shown(result));

        // Series 0 is the line itself; series 1 and 2 are the two intercepts, drawn in green.
        List<Series> series = Screens.drawnGraph(result).getSeries();
        assertEquals(3, series.size());
        assertPoint(series.get(1), -1.5, 0);
        assertPoint(series.get(2), 0, 3);
        assertEquals(Color.GREEN, series.get(1).getColor());
        assertEquals(Color.GREEN, series.get(2).getColor());
        // Each bound here is a multiple of an intercept: −2.1 = 1.4·(−1.5), 0.84 = −0.56·(−1.5),
        // −1.2 = −0.4·3, 4.68 = 1.56·3.
        assertViewport(result, -2.1, 0.84, -1.2, 4.68);
    }

    @Test
    public void fractionsDecimalCommasAndANegativeSlope() {
        // a = 1/2 and b = 0,5 = 0.5 with c = −1 give m = −1 and an intercept of 2, so both axis
        // intercepts are 2.
        CasoCuatroResultado falling = open("1/2", "0,5", "-1");
        assertMathViews(falling,
                "$$m = -1, b = +2$$", null,
                "$$y=-1x+2$$ $$ y=-1.0x+2.0 $$", null,
                "$$\\frac{x}{2.0}+\\frac{y}{2.0}=1$$",
                "$$x (2.0 ; 0) , y (0 ; 2.0)$$");
        assertViewport(falling, -0.8, 3.12, -1.12, 2.8);
    }

    @Test
    public void longDecimalsAreRounded() {
        // x + 3y − 1 = 0 gives m = −1/3 and intercept 1/3; the fractions stay exact, and the
        // decimals are cut to 0.333.
        assertMathViews(open("1", "3", "-1"),
                "$$m = -1/3, b = +1/3$$", null,
                "$$y=-1/3x+1/3$$ $$ y=-0.333x+0.333 $$", null,
                "$$\\frac{x}{1.0}+\\frac{y}{0.333}=1$$",
                "$$x (1.0 ; 0) , y (0 ; 0.333)$$");
    }

    @Test
    public void aLineThroughTheOriginHasNoInterceptFormAndAFixedWindow() {
        // −x + y = 0 is y = x. With c = 0 the intercept form has no denominators, so a text
        // replaces it, and the window is the same fixed range on both axes.
        CasoCuatroResultado throughOrigin = open("-1", "1", "0");
        assertMathViews(throughOrigin,
                "$$m = 1, b = 0$$", null,
                "$$y=1x$$ $$ y=1.0x$$", null,
                "Indefinido: a=0 y b=0",
                "$$x (-0.0 ; 0) , y (0 ; 0.0)$$");
        assertViewport(throughOrigin, -7.2, 8.48, -7.2, 8.48);
    }

    @Test
    public void aZeroAOrBGivesAHorizontalOrVerticalLine() {
        // With a = 0 the line is y = −c/b = 2. The y window is that value ±5 (−3 to 7), and x
        // spans −10 to 10.
        CasoCuatroResultado horizontal = open("0", "2", "-4");
        assertMathViews(horizontal,
                "$$m = 0, b = +2.0$$", null,
                "recta horizontal\n y=+2.0", null,
                "Indefinido: recta horizontal",
                "x indefinido , y (0;+2.0)");
        Series<?> line = Screens.drawnGraph(horizontal).getSeries().get(0);
        assertEquals(2, line.getLowestValueY(), 1e-9);
        assertEquals(2, line.getHighestValueY(), 1e-9);
        assertViewport(horizontal, -10, 10, -3, 7);

        // With b = 0 the line is x = −c/a = 2, so the window roles swap: x from −3 to 7, y from
        // −10 to 10.
        CasoCuatroResultado vertical = open("2", "0", "-4");
        assertMathViews(vertical,
                "indefinido", null,
                "recta vertical\n x=2.0", null,
                "Indefinido: recta vertical",
                "x (2.0,0) , y indefinido");
        line = Screens.drawnGraph(vertical).getSeries().get(0);
        assertEquals(2, line.getLowestValueX(), 1e-9);
        assertEquals(2, line.getHighestValueX(), 1e-9);
        assertViewport(vertical, -3, 7, -10, 10);
    }
}
