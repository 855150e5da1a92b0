/*
 * Robolectric tests for the two-point result screen. One test goes through the start screen with
 * button btncaso1. The others open CasoUnoResultado directly with x1, y1, x2 and y2 as strings.
 * Each test checks the slope, intercept, slope-intercept, general and intercept-form texts, and
 * some check the graph series and the viewport. Exact fractions are kept alongside decimals cut to
 * three places. Horizontal and vertical lines get their own texts, a segment between the points
 * and a window centred on the line.
 */
package com.garsatix.calculadoraderectas;

import static com.garsatix.calculadoraderectas.Screens.assertMathViews;
import static com.garsatix.calculadoraderectas.Screens.assertPoint;
import static com.garsatix.calculadoraderectas.Screens.assertViewport;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CasoUnoResultadoTest {

    /**
     * The varargs go in field order: x1, y1, x2, y2.
     */
    private static CasoUnoResultado open(String... points) {
        return Screens.result(CasoUnoResultado.class, points);
    }

    @Test
    public void twoPointsGiveTheLineItsFormsAndItsGraph() throws Exception {
        // m = (7 − 3)/(3 − 1) = 2 and b = 3 − 2·1 = 1. Unlike the point-and-slope screen, the
        // coefficient −1 is kept in 2x-1y+1=0.
        Activity result = Screens.calculate(R.id.btncaso1, "1", "3", "3", "7");

        assertArrayEquals(new String[] {
                "El dato son los puntos\n(1;3) y (3;7) ",
                "$$m = 2,  m= 2.0$$",
                "$$b = 1, b= +1.0$$",
                "$$y=2x+1$$ $$ y=2.0x+1.0 $$",
                "$$2x-1y+1=0$$",
                "$$\\frac{x}{-0.5}+\\frac{y}{1.0}=1$$",
                "$$x (-0.5 ; 0) , y (0 ; 1.0)$$"}, Screens.shown(result));

        // Series 1 is the segment between the two points, so it spans x from 1 and y up to 7;
        // series 2 and 3 are the green intercepts.
        GraphView graph = Screens.drawnGraph(result);
        List<Series> series = graph.getSeries();
        assertEquals(4, series.size());
        assertEquals(1, series.get(1).getLowestValueX(), 1e-9);
        assertEquals(7, series.get(1).getHighestValueY(), 1e-9);
        assertPoint(series.get(2), -0.5, 0);
        assertPoint(series.get(3), 0, 1);
        assertEquals(Color.GREEN, series.get(2).getColor());
        assertEquals(Color.GREEN, series.get(3).getColor());
        assertViewport(result, -1.9, 4.96, -2.8, 10.92);
    }

    @Test
    public void fractionsAndDecimalCommasAreReadExactly() {
        // The points (1/2, 1/2) and (3/2, 5/2) give m = 2/1 = 2 and b = 1/2 − 1 = −1/2. Doubling
        // gives 4x − 2y − 1 = 0 and an x-intercept of 0.25.
        assertMathViews(open("1/2", "0,5", "3/2", "2.5"),
                "$$m = 2,  m= 2.0$$",
                "$$b = -1/2, b= -0.5$$",
                "$$y=2x-1/2$$ $$ y=2.0x-0.5 $$",
                "$$4x-2y-1=0$$",
                "$$\\frac{x}{0.25}+\\frac{y}{-0.5}=1$$",
                "$$x (0.25 ; 0) , y (0 ; -0.5)$$");
    }

    @Test
    public void longDecimalsAreRoundedAndANegativeSlopeKeepsItsWindow() {
        // (0,1) and (3,0) give m = −1/3 and b = 1, hence x + 3y − 3 = 0. The window is −0.4·3 to
        // 1.56·3 in x and −0.56·1 to 1.4·1 in y.
        CasoUnoResultado falling = open("0", "1", "3", "0");
        assertMathViews(falling,
                "$$m = -1/3,  m= -0.333$$",
                "$$b = 1, b= +1.0$$",
                "$$y=-1/3x+1$$ $$ y=-0.333x+1.0 $$",
                "$$x+3y-3=0$$",
                "$$\\frac{x}{3.0}+\\frac{y}{1.0}=1$$",
                "$$x (3.0 ; 0) , y (0 ; 1.0)$$");
        assertViewport(falling, -1.2, 4.68, -0.56, 1.4);

        // m = (4/3 − 1/3)/1 = 1 and b = 1/3, so the general form is scaled by 3.
        assertMathViews(open("0", "1/3", "1", "4/3"),
                "$$m = 1,  m= 1.0$$",
                "$$b = 1/3, b= +0.333$$",
                "$$y=1x+1/3$$ $$ y=1.0x+0.333 $$",
                "$$3x-3y+1=0$$",
                "$$\\frac{x}{-0.333}+\\frac{y}{0.333}=1$$",
                "$$x (-0.333 ; 0) , y (0 ; 0.333)$$");
    }

    @Test
    public void coordinatesWithThreeDecimalsKeepTheSlopeAndInterceptExact() {
        // m = 2.008/2.006 = 1004/1003 exactly. The x-intercept here shows three decimals, −1.000,
        // not the −1.0 seen elsewhere.
        assertMathViews(open("1.001", "2.003", "3.007", "4.011"),
                "$$m = 1004/1003,  m= 1.001$$",
                "$$b = 200801/200600, b= +1.001$$",
                "$$y=1004/1003x+200801/200600$$ $$ y=1.001x+1.001 $$",
                "$$200800x-200600y+200801=0$$",
                "$$\\frac{x}{-1.000}+\\frac{y}{1.001}=1$$",
                "$$x (-1.000 ; 0) , y (0 ; 1.001)$$");
    }

    @Test
    public void aLineThroughTheOriginHasNoInterceptForm() {
        // (1,2) and (3,6) give m = 2 and b = 2 − 2 = 0, so the intercept form is replaced by a
        // text.
        assertMathViews(open("1", "2", "3", "6"),
                "$$m = 2,  m= 2.0$$",
                "$$b = 0$$",
                "$$y=2x$$ $$ y=2.0x$$",
                "$$2x-1y=0$$",
                "Indefinido: a=0 y b=0",
                "$$x (-0.0 ; 0) , y (0 ; 0.0)$$");
    }

    @Test
    public void horizontalAndVerticalLinesGetTheirTextsAndATenWideWindow() {
        // Equal y values give y = 2. Series 1 is the segment from x = 1 to x = 3 at height 2, and
        // the y window is 2 ± 10.
        CasoUnoResultado horizontal = open("1", "2", "3", "2");
        assertMathViews(horizontal, "m=0", "b=2.0", "recta horizontal\n y=2.0",
                "recta horizontal\n y=2.0", "Indefinido: m=0", "x indefinido , y (0;2.0)");
        List<Series> series = Screens.drawnGraph(horizontal).getSeries();
        assertEquals(2, series.size());
        assertEquals(2, series.get(0).getLowestValueY(), 1e-9);
        assertEquals(2, series.get(0).getHighestValueY(), 1e-9);
        assertEquals(1, series.get(1).getLowestValueX(), 1e-9);
        assertEquals(3, series.get(1).getHighestValueX(), 1e-9);
        assertEquals(2, series.get(1).getLowestValueY(), 1e-9);
        assertEquals(2, series.get(1).getHighestValueY(), 1e-9);
        assertViewport(horizontal, -10, 10, -8, 12);

        // Equal x values give x = 2, with the slope and intercept undefined. The segment runs from
        // y = 1 to 5, and the x window is 2 ± 10.
        CasoUnoResultado vertical = open("2", "1", "2", "5");
        assertMathViews(vertical, "m = indefinido", "b = indefinido", "Indefinido: recta vertical",
                "recta vertical\n x=2.0", "Indefinido: recta vertical", "x (2.0;0) , y indefinido");
        series = Screens.drawnGraph(vertical).getSeries();
        assertEquals(2, series.size());
        assertEquals(2, series.get(0).getLowestValueX(), 1e-9);
        assertEquals(2, series.get(0).getHighestValueX(), 1e-9);
        assertEquals(2, series.get(1).getLowestValueX(), 1e-9);
        assertEquals(2, series.get(1).getHighestValueX(), 1e-9);
        assertEquals(1, series.get(1).getLowestValueY(), 1e-9);
        assertEquals(5, series.get(1).getHighestValueY(), 1e-9);
        assertViewport(vertical, -8, 12, -10, 10);
    }
}
