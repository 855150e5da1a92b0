/*
 * Robolectric tests for the point-and-slope result screen. One test goes through the start screen
 * with button btncaso2. The others open CasoDosResultado directly with x0, y0 and m as strings.
 * The tests check the texts of the math views, the graph series for the line, the given point and
 * the two intercepts, and the viewport. The cases cover fractions, decimal commas, rounding, unit
 * coefficients, a zero intercept and a zero slope.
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
public class CasoDosResultadoTest {

    /**
     * The varargs are passed in field order: x0, y0, m.
     */
    private static CasoDosResultado open(String... pointAndSlope) {
        return Screens.result(CasoDosResultado.class, pointAndSlope);
    }

    @Test
    public void aPointAndTheSlopeGiveTheLineItsFormsAndItsGraph() throws Exception {
        // The intercept is y0 − m·x0 = 2 − 3·1 = −1, so y = 3x − 1, and the x-intercept is 1/3,
        // shown as 0.333.
        Activity result = Screens.calculate(R.id.btncaso2, "1", "2", "3");

        assertArrayEquals(new String[] {
                "Los datos son \n(1;2) y m=3",
                "",
                "$$b = -1, b= -1.0$$",
                "$$y=3x-1$$ $$ y=3.0x-1.0 $$",
                "$$3x-1y-1=0$$",
                "$$\\frac{x}{0.333}+\\frac{y}{-1.0}=1$$",
                "$$x (0.333 ; 0) , y (0 ; -1.0)$$"}, Screens.shown(result));

        // Series 1 is the given point; series 2 and 3 are the green intercepts.
        List<Series> series = Screens.drawnGraph(result).getSeries();
        assertEquals(4, series.size());
        assertPoint(series.get(1), 1, 2);
        assertPoint(series.get(2), 1.0 / 3, 0);
        assertPoint(series.get(3), 0, -1);
        assertEquals(Color.GREEN, series.get(2).getColor());
        assertEquals(Color.GREEN, series.get(3).getColor());
        assertViewport(result, -0.4, 1.56, -2.2, 3.68);
    }

    @Test
    public void fractionsAndDecimalCommasAreReadExactly() {
        // The point (1/2, 0,25) with m = 3/2 gives b = 1/4 − 3/4 = −1/2. Clearing the denominator
        // 2 turns the general form into 3x − 2y − 1 = 0.
        assertMathViews(open("1/2", "0,25", "3/2"),
                "",
                "$$b = -1/2, b= -0.5$$",
                "$$y=3/2x-1/2$$ $$ y=1.5x-0.5 $$",
                "$$3x-2y-1=0$$",
                "$$\\frac{x}{0.333}+\\frac{y}{-0.5}=1$$",
                "$$x (0.333 ; 0) , y (0 ; -0.5)$$");
    }

    @Test
    public void aNegativeSlopeWithUnitCoefficientsShowsItsEquationInBothViews() {
        // b = 2 − (−1)·0 = 2. The coefficients of 1 are dropped in x+y-2=0, and textView4 carries
        // that equation as plain text as well.
        CasoDosResultado falling = open("0", "2", "-1");
        assertMathViews(falling,
                "",
                "$$b = 2, b= +2.0$$",
                "$$y=-1x+2$$ $$ y=-1.0x+2.0 $$",
                "$$x+y-2=0$$",
                "$$\\frac{x}{2.0}+\\frac{y}{2.0}=1$$",
                "$$x (2.0 ; 0) , y (0 ; 2.0)$$");
        assertEquals("x+y-2=0", Screens.text(falling, R.id.textView4));
        assertViewport(falling, -0.8, 3.12, -1.12, 2.8);
    }

    @Test
    public void anInterceptOfFourDecimalsIsRoundedInTheInterceptForm() {
        // 0.1234 is read exactly as 617/5000. Multiplying by 5000 gives integer coefficients, and
        // the x-intercept −617/15000 ≈ −0.0411 is shown as −0.041.
        assertMathViews(open("0", "0.1234", "3"),
                "",
                "$$b = 617/5000, b= +0.123$$",
                "$$y=3x+617/5000$$ $$ y=3.0x+0.123 $$",
                "$$15000x-5000y+617=0$$",
                "$$\\frac{x}{-0.041}+\\frac{y}{0.123}=1$$",
                "$$x (-0.041 ; 0) , y (0 ; 0.123)$$");
    }

    @Test
    public void aZeroInterceptHasNoInterceptFormAndAPointAtTheOriginGetsATenWideWindow() {
        // Both cases share these strings because each line has b = 0: (0,0) with m = 2, and (2,4)
        // with m = 2, since 4 − 2·2 = 0.
        String[] throughOrigin = {"", "$$b = 0$$", "$$y=2x$$ $$ y=2.0x$$", "$$2x-1y=0$$",
                "Indefinido: a=0 y b=0", "$$x (-0.0 ; 0) , y (0 ; 0.0)$$"};
        CasoDosResultado atOrigin = open("0", "0", "2");
        assertMathViews(atOrigin, throughOrigin);
        // At the origin the window is ±10 in x and ±20 = ±10·m in y.
        assertViewport(atOrigin, -10, 10, -20, 20);

        CasoDosResultado elsewhere = open("2", "4", "2");
        assertMathViews(elsewhere, throughOrigin);
        // Away from the origin the bounds scale with the point (2,4): −0.4·2, 1.56·2, −0.4·4 and
        // 1.56·4.
        assertViewport(elsewhere, -0.8, 3.12, -1.6, 6.24);
    }

    @Test
    public void aZeroSlopeIsAHorizontalLine() {
        // With m = 0 the line is y = 3. Only the line and the given point are drawn, and the y
        // window is 3 ± 10 (−7 to 13).
        CasoDosResultado horizontal = open("1", "3", "0");
        assertMathViews(horizontal, null, "recta horizontal\n y=3.0", "recta horizontal\n y=3.0",
                null, "Indefinido: m=0", "x indefinido , y (0;3.0)");
        List<Series> series = Screens.drawnGraph(horizontal).getSeries();
        assertEquals(2, series.size());
        assertEquals(3, series.get(0).getLowestValueY(), 1e-9);
        assertEquals(3, series.get(0).getHighestValueY(), 1e-9);
        assertPoint(series.get(1), 1, 3);
        assertViewport(horizontal, -10, 10, -7, 13);
    }
}
