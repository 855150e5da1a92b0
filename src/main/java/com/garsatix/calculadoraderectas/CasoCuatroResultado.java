/*
 * Takes the three coefficients of a line written as ax+by+c=0, passed as strings, and shows its
 * slope-intercept form, intercept form, axis crossings and a graph. onCreate parses each
 * coefficient into an integer fraction with parseFraction. It then builds the slope -a/b and the
 * intercept -c/b both as reduced fractions (toReducedFraction, gcd) and as decimals, with
 * countDecimals deciding when to round to three places. The results are written as LaTeX into
 * MathView widgets, and the line is plotted with two green intercept markers. Horizontal (a = 0)
 * and vertical (b = 0) lines are handled by later setText calls that overwrite the same views.
 * Work on interstitialAd is posted to adHandler from onStart, onResume and its listener, and
 * onStop clears it.
 */
package com.garsatix.calculadoraderectas;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import c.c.b.a.a.d_2;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import io.github.kexanie.library.MathView;

import java.text.DecimalFormat;
import java.util.Random;

public class CasoCuatroResultado extends AppCompatActivity {
    public Button backButton;
    public TextView equationLabel;
    public c.c.b.a.a.h interstitialAd;
    /**
     * Handler() binds to the looper of the thread that creates it, here the main thread. Every
     * delayed reload goes through this one handler, so onStop can clear them all with a single
     * call.
     */
    public final Handler adHandler = new Handler();
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.caso_cuatro_resultado);
        // interstitialAd must be set here because onStart and onResume, which run after onCreate,
        // call scheduleAdReload, and that method reads this field.
        this.interstitialAd = new c.c.b.a.a.h(this);
        this.interstitialAd.d("YOUR_AD_UNIT_ID");
        final d_2 build = new d_2.a_2().a();
        this.interstitialAd.b(build);
        this.interstitialAd.c(new c.c.b.a.a.b_2() {
            @Override
            public void a() {
            }
            
            @Override
            public void b(final int code) {
            }
            
            @Override
            public void e() {
                // An ad that loads after the screen is left waits for onStart.
                if (CasoCuatroResultado.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    CasoCuatroResultado.this.scheduleAdReload();
                }
            }
        });
        (this.backButton = (Button)this.findViewById(R.id.btnatras)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(CasoCuatroResultado.this, MainActivity.class);
                CasoCuatroResultado.this.startActivity(intent);
            }
        });
        this.equationLabel = (TextView)this.findViewById(R.id.textView0);
        // The extras must hold at least three strings under "key": the coefficient of x, the
        // coefficient of y and the constant, as the label near the end shows. Each may be a
        // fraction like "3/4" or a decimal written with a point or a comma.
        final String[] stringArray = this.getIntent().getExtras().getStringArray("key");
        final int[] xCoefficient = this.parseFraction(stringArray[0]);
        final int[] yCoefficient = this.parseFraction(stringArray[1]);
        final int[] constantTerm = this.parseFraction(stringArray[2]);
        final int xNumerator = xCoefficient[0];
        final int xDenominator = xCoefficient[1];
        final int yNumerator = yCoefficient[0];
        final int yDenominator = yCoefficient[1];
        final int constantNumerator = constantTerm[0];
        final int constantDenominator = constantTerm[1];
        // The slope -a/b is kept as an integer fraction. With a = xN/xD and b = yN/yD, -a/b =
        // -(xN·yD)/(xD·yN), and the intercept -c/b is built the same way. Example: 2x+3y-6=0 gives
        // slope -2/3 and intercept 6/3.
        int slopeNumerator = -1 * xNumerator * yDenominator;
        int slopeDenominator = xDenominator * yNumerator;
        final int interceptNumerator = -1 * constantNumerator * yDenominator;
        int interceptDenominator = constantDenominator * yNumerator;
        double slope;
        if (slopeDenominator != 0 && slopeNumerator != 0) {
            slope = slopeNumerator / (double)slopeDenominator;
        }
        else {
            // Placeholder slope when numerator or denominator is zero
            slope = 1000.0;
        }
        double intercept;
        if (interceptDenominator != 0) {
            intercept = interceptNumerator / (double)interceptDenominator;
        }
        else {
            intercept = 1000.0;
        }
        // Replacing zeros means toReducedFraction never gets gcd(0, 0) = 0 as a divisor. The texts
        // built from these replaced values are overwritten further down for horizontal and
        // vertical lines.
        if (slopeDenominator == 0) {
            slopeDenominator = 100;
        }
        if (interceptDenominator == 0) {
            interceptDenominator = 100;
        }
        if (slopeNumerator == 0) {
            slopeNumerator = 100;
        }
        // A reduced fraction whose denominator is 1 is shown as a whole number: 6/3 reduces to
        // "2/1" and is then shown as "2".
        String slopeText = this.toReducedFraction(slopeNumerator, slopeDenominator);
        if (this.parseFraction(slopeText)[1] == 1) {
            slopeText = String.valueOf(this.parseFraction(this.toReducedFraction(slopeNumerator, slopeDenominator))[0]);
        }
        String interceptText = this.toReducedFraction(interceptNumerator, interceptDenominator);
        if (this.parseFraction(interceptText)[1] == 1) {
            interceptText = String.valueOf(this.parseFraction(this.toReducedFraction(interceptNumerator, interceptDenominator))[0]);
        }
        final DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String sign;
        // interceptDecimal carries its own sign so it can follow "x" directly. 2.0 gives "+2.0",
        // 0.0 gives "+0.0", and -2.0 keeps "-2.0".
        if (intercept > 0.0) {
            sign = "+";
        }
        else {
            sign = "";
        }
        final StringBuilder interceptBuilder = new StringBuilder();
        interceptBuilder.append(sign);
        interceptBuilder.append(intercept);
        String interceptDecimal = interceptBuilder.toString();
        if (intercept == 0.0) {
            final StringBuilder zeroBuilder = new StringBuilder();
            zeroBuilder.append("+");
            zeroBuilder.append(intercept);
            interceptDecimal = zeroBuilder.toString();
        }
        // Values with more than three decimals, such as 0.3333333333333333, are shown rounded as
        // 0.333. DecimalFormat uses the default locale, so a decimal comma is turned back into a
        // point, as in the other formula texts.
        if (this.countDecimals(intercept) > 3) {
            if (intercept > 0.0) {
                interceptDecimal = "+" + decimalFormat.format(intercept).replace(",", ".");
            }
            else {
                interceptDecimal = decimalFormat.format(intercept).replace(",", ".");
            }
        }
        String slopeDecimal;
        // The slope needs no "+" because it leads the expression. -2/3 prints as
        // -0.6666666666666666, with sixteen decimals, so it is shown as "-0.667".
        if (this.countDecimals(slope) > 3) {
            slopeDecimal = decimalFormat.format(slope).replace(",", ".");
        }
        else {
            final StringBuilder slopeBuilder = new StringBuilder();
            slopeBuilder.append(slope);
            slopeBuilder.append("");
            slopeDecimal = slopeBuilder.toString();
        }
        final MathView slopeInterceptView = (MathView)this.findViewById(R.id.tv1);
        final MathView tv2View = (MathView)this.findViewById(R.id.tv2);
        final MathView equationsView = (MathView)this.findViewById(R.id.tv3);
        final MathView tv4View = (MathView)this.findViewById(R.id.tv4);
        final MathView interceptFormView = (MathView)this.findViewById(R.id.tv5);
        final MathView axisPointsView = (MathView)this.findViewById(R.id.tv6);
        // A positive intercept gets "+" in front. A negative one already holds the minus sign from
        // toReducedFraction.
        if (intercept > 0.0) {
            interceptText = "+" + interceptText;
        }
        // When the intercept is zero, the second setText drops the b term from both forms.
        equationsView.setText("$$y=" + slopeText + "x" + interceptText + "$$ $$ y=" + slopeDecimal + "x" + interceptDecimal + " $$");
        if (intercept == 0.0) {
            equationsView.setText("$$y=" + slopeText + "x$$ $$ y=" + slopeDecimal + "x$$");
        }
        slopeInterceptView.setText("$$m = " + slopeText + ", b = " + interceptText + "$$");
        // The x intercept is the point where y = 0, that is -b/m. With slope -2/3 and intercept 2
        // it lies near 3.
        final double xIntercept = -intercept / slope;
        // Exactly one of these four branches matches, because each count is either above 3 or
        // below 4. Values with more than three decimals are rounded, and the rest are printed as
        // they are.
        if (this.countDecimals(xIntercept) > 3 && this.countDecimals(intercept) < 4) {
            final String xInterceptText = decimalFormat.format(xIntercept).replace(",", ".");
            interceptFormView.setText("$$\\frac{x}{" + xInterceptText + "}+\\frac{y}{" + intercept + "}=1$$");
            axisPointsView.setText("$$x (" + xInterceptText + " ; 0) , y (0 ; " + intercept + ")$$");
        }
        if (this.countDecimals(xIntercept) > 3 && this.countDecimals(intercept) > 3) {
            final String xInterceptText = decimalFormat.format(xIntercept).replace(",", ".");
            final String yInterceptText = decimalFormat.format(intercept).replace(",", ".");
            interceptFormView.setText("$$\\frac{x}{" + xInterceptText + "}+\\frac{y}{" + yInterceptText + "}=1$$");
            axisPointsView.setText("$$x (" + xInterceptText + " ; 0) , y (0 ; " + yInterceptText + ")$$");
        }
        if (this.countDecimals(xIntercept) < 4 && this.countDecimals(intercept) > 3) {
            final String yInterceptText = decimalFormat.format(intercept).replace(",", ".");
            interceptFormView.setText("$$\\frac{x}{" + xIntercept + "}+\\frac{y}{" + yInterceptText + "}=1$$");
            axisPointsView.setText("$$x (" + xIntercept + " ; 0) , y (0 ; " + yInterceptText + ")$$");
        }
        if (this.countDecimals(xIntercept) < 4 && this.countDecimals(intercept) < 4) {
            interceptFormView.setText("$$\\frac{x}{" + xIntercept + "}+\\frac{y}{" + intercept + "}=1$$");
            axisPointsView.setText("$$x (" + xIntercept + " ; 0) , y (0 ; " + intercept + ")$$");
        }
        // These checks run after the four branches and overwrite the intercept form, so their
        // order decides what is shown. The form x/a + y/b = 1 needs both intercepts to be nonzero.
        if (xIntercept == 0.0) {
            interceptFormView.setText((intercept == 0.0) ? "Indefinido: a=0 y b=0" : "Indefinido: a=0");
        }
        if (intercept == 0.0 && xIntercept != 0.0) {
            interceptFormView.setText("Indefinido: b=0");
        }
        // A zero x coefficient gives the horizontal line y = -c/b. These setText calls come after
        // all the general ones, so they replace those texts.
        if (xNumerator == 0) {
            equationsView.setText("recta horizontal\n y=" + interceptDecimal);
            interceptFormView.setText("Indefinido: recta horizontal");
            axisPointsView.setText("x indefinido , y (0;" + interceptDecimal + ")");
            slopeInterceptView.setText("$$m = 0, b = " + interceptDecimal + "$$");
        }
        // A zero y coefficient gives the vertical line x = -c/a, computed from the parsed
        // fractions as -(cN·xD)/(cD·xN).
        if (yNumerator == 0) {
            final double verticalX = -1.0 * constantNumerator * xDenominator / (constantDenominator * xNumerator);
            final String verticalPoints;
            if (this.countDecimals(verticalX) > 3) {
                equationsView.setText("recta vertical\n x=" + decimalFormat.format(verticalX).replace(",", "."));
                verticalPoints = "x (" + decimalFormat.format(verticalX).replace(",", ".") + ",0) , y indefinido";
            }
            else {
                equationsView.setText("recta vertical\n x=" + verticalX);
                verticalPoints = "x (" + verticalX + ",0) , y indefinido";
            }
            axisPointsView.setText(verticalPoints);
            slopeInterceptView.setText("indefinido");
            interceptFormView.setText("Indefinido: recta vertical");
        }
        this.equationLabel.setText("El dato es la ecuaci\u00f3n\n" + stringArray[0] + "x+" + stringArray[1] + "y+" + stringArray[2] + "=0");
        // The plotted x range covers both 0 and the x intercept, and falls back to -4..4 when the
        // two coincide. Example: an x intercept of 3 gives min 0 and max 3.
        double max = 0.0;
        if (xIntercept > 0.0) {
            max = xIntercept;
        }
        double min = 0.0;
        if (0.0 > xIntercept) {
            min = xIntercept;
            max = 0.0;
        }
        if (0.0 == xIntercept) {
            max = 4.0;
            min = -4.0;
        }
        // With min 0 and max 3, the start is 0 - 3·0.4 = -1.2 and the end is 3 + (3 + 1.2)·0.4 =
        // 4.68, so the right side gets the larger margin. The y ends come from y = mx + b at those
        // two x values.
        final double rangeStartX = min - (max - min) * 0.4;
        final double rangeEndX = max + (max - rangeStartX) * 0.4;
        final double rangeStartY = slope * rangeStartX + intercept;
        final double rangeEndY = slope * rangeEndX + intercept;
        double lineStartX = rangeStartX;
        double lineEndX = rangeEndX;
        double lineStartY = rangeStartY;
        double lineEndY = rangeEndY;
        // Horizontal and vertical lines ignore that range and are drawn as a fixed 20-unit segment
        // through their constant value.
        if (xNumerator == 0) {
            lineEndY = (lineStartY = intercept);
            lineEndX = 10.0;
            lineStartX = -10.0;
        }
        if (yNumerator == 0) {
            final double verticalX = -1.0 * constantNumerator * xDenominator / (constantDenominator * xNumerator);
            lineEndY = 10.0;
            lineStartY = -10.0;
            lineEndX = verticalX;
            lineStartX = lineEndX;
        }
        final GraphView graphView = (GraphView)this.findViewById(R.id.graph);
        graphView.addSeries(new LineGraphSeries<>(new DataPoint[] { new DataPoint(lineStartX, lineStartY), new DataPoint(lineEndX, lineEndY) }));
        // Each intercept is drawn as a two-point series at the same point, so it appears as a
        // single marker. Only an axis that the line crosses gets one: a vertical line crosses the x
        // axis at its own x, and a horizontal line only the y axis.
        final double xMarker = (yNumerator == 0) ? -1.0 * constantNumerator * xDenominator / (constantDenominator * xNumerator) : xIntercept;
        final LineGraphSeries xInterceptSeries = new LineGraphSeries<>(new DataPoint[] { new DataPoint(xMarker, 0.0), new DataPoint(xMarker, 0.0) });
        if (xNumerator != 0) {
            graphView.addSeries(xInterceptSeries);
        }
        final LineGraphSeries yInterceptSeries = new LineGraphSeries<>(new DataPoint[] { new DataPoint(0.0, intercept), new DataPoint(0.0, intercept) });
        if (yNumerator != 0) {
            graphView.addSeries(yInterceptSeries);
        }
        // The series already hold their points, and the endpoint variables are now reused as
        // viewport bounds. A horizontal line gets 5 units above and below it, and a vertical line
        // gets 5 units to its left and right.
        if (xNumerator == 0) {
            lineEndX = 10.0;
            lineEndY = intercept + 5.0;
            lineStartY = intercept - 5.0;
            lineStartX = -10.0;
        }
        if (yNumerator == 0) {
            final double verticalX = -1.0 * constantNumerator * xDenominator / (constantDenominator * xNumerator);
            final double left = verticalX - 5.0;
            final double right = verticalX + 5.0;
            lineEndY = 10.0;
            lineStartY = -10.0;
            lineStartX = left;
            lineEndX = right;
        }
        graphView.getViewport().setXAxisBoundsManual(true);
        graphView.getViewport().setMinX(lineStartX);
        graphView.getViewport().setMaxX(lineEndX);
        graphView.getViewport().setYAxisBoundsManual(true);
        // min and max are needed because a falling line has its start y above its end y.
        graphView.getViewport().setMinY(Math.min(lineStartY, lineEndY));
        graphView.getViewport().setMaxY(Math.max(lineStartY, lineEndY));
        // Each intercept series draws its point as a green dot of radius 20.
        xInterceptSeries.setDrawDataPoints(true);
        xInterceptSeries.setDataPointsRadius(20.0f);
        xInterceptSeries.setColor(Color.GREEN);
        yInterceptSeries.setDrawDataPoints(true);
        yInterceptSeries.setDataPointsRadius(20.0f);
        yInterceptSeries.setColor(Color.GREEN);
    }
    
    // Returns {numerator, denominator} for a fraction or decimal string
    public int[] parseFraction(final String text) {
        final int[] fraction = new int[2];
        // Text containing "/" is split and parsed as it is, so "-3/4" gives {-3, 4}; this branch
        // does not reduce it.
        if (text.contains("/")) {
            final String[] parts = text.split("/");
            fraction[0] = Integer.parseInt(parts[0]);
            fraction[1] = Integer.parseInt(parts[1]);
            return fraction;
        }
        // A decimal is scaled by ten for each digit after the point, then rounded, reduced and
        // formatted as "n/d". Example: "0,25" becomes 25/100 and, reduced by 25, {1, 4}. "-1.5"
        // becomes -15/10, and because gcd returns -5 here the result is {3, -2}, with the sign in
        // the denominator.
        final String normalized = text.replace(',', '.');
        double value = Double.parseDouble(normalized);
        // A whole number has no decimals, so "12" is not scaled and gives 12/1.
        final int decimals = (normalized.indexOf('.') < 0) ? 0 : normalized.length() - 1 - normalized.indexOf('.');
        int denominator = 1;
        for (int i = 0; i < decimals; ++i) {
            denominator *= 10;
            value *= 10.0;
        }
        final int numerator = (int)Math.round(value);
        final int gcd = this.gcd(numerator, denominator);
        final StringBuilder builder = new StringBuilder();
        builder.append(numerator / gcd);
        builder.append("/");
        builder.append(denominator / gcd);
        // The recursive call always takes the "/" branch, so it returns after one more step.
        return this.parseFraction(builder.toString());
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.scheduleAdReload();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        this.scheduleAdReload();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // A pending show is dropped when the screen is left; onStart and onResume schedule again.
        this.adHandler.removeCallbacksAndMessages(null);
    }
    
    /**
     * Counts the characters after the point in Double.toString. 2.0 gives 1 and 1/3 gives 16, so
     * "> 3" means more than three printed decimals.
     */
    public int countDecimals(final Double value) {
        final String text = String.valueOf(value);
        Double.parseDouble(text);
        return text.length() - 1 - text.indexOf('.');
    }
    
    /**
     * The numerator and denominator are divided by gcd, whose sign follows Java's %, so the minus
     * sign may land on either part. A positive numerator over a negative denominator is flipped.
     * Example: (2, -4) reduces by 2 to 1/-2 and is returned as "-1/2".
     */
    public String toReducedFraction(int numerator, int denominator) {
        final int gcd = this.gcd(numerator, denominator);
        numerator /= gcd;
        denominator /= gcd;
        if (numerator > 0 && denominator < 0) {
            numerator = -numerator;
            denominator = -denominator;
        }
        final StringBuilder builder = new StringBuilder();
        builder.append(numerator);
        builder.append("/");
        builder.append(denominator);
        return builder.toString();
    }
    
    /**
     * Euclid's algorithm. gcd(x, 0) returns x, and the result can be negative: gcd(-15, 10) = -5.
     */
    public int gcd(final int a, final int b) {
        if (b == 0) {
            return a;
        }
        return this.gcd(b, a % b);
    }
    
    /**
     * A reload is scheduled only when a() returns true. The 5–7 second random delay spreads out
     * the requests. This is called from onStart, onResume, and the ad listener; a new show
     * replaces a pending one.
     */
    public final void scheduleAdReload() {
        final Random random = new Random();
        if (this.interstitialAd.a()) {
            this.adHandler.removeCallbacksAndMessages(null);
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread after the delay. After f(), a fresh request built
                    // the same way as in onCreate is passed to b().
                    CasoCuatroResultado.this.interstitialAd.f();
                    final d_2 build = new d_2.a_2().a();
                    CasoCuatroResultado.this.interstitialAd.b(build);
                }
            };
            this.adHandler.postDelayed(runnable, 5000 + random.nextInt(2000));
        }
    }
}
