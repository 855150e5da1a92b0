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

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import io.github.kexanie.library.MathView;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Random;

public class CasoDosResultado extends AppCompatActivity {

    // member variables
    public c.c.b.a.a.h interstitialAd;

    public Button backButton;
    public TextView dataText;
    public TextView equationText;
    public final static int ZERO = 0;
    public final Handler adHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caso_dos_resultado);

        //interstitial ad
        interstitialAd = new c.c.b.a.a.h(this);
        interstitialAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        c.c.b.a.a.d_2 adRequest = new c.c.b.a.a.d_2.a_2().a();
        interstitialAd.b(adRequest);

        interstitialAd.c(new c.c.b.a.a.b_2() {
            @Override
            public void a() {

            }

            @Override
            public void b(int errorCode) {

            }

            @Override
            public void e() {
               // an ad loaded after the screen was left waits for onStart
               if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                   scheduleAdReload();
               }
            }
        });

        this.backButton = findViewById(R.id.btnatras);

        //botón atras
        backButton.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(CasoDosResultado.this, MainActivity.class);
                startActivity(intent);
            }
        });


        dataText =((TextView) findViewById(R.id.textView0));
        TextView pointAText =((TextView) findViewById(R.id.textView1));
        TextView pointBText =((TextView) findViewById(R.id.textView2));
        TextView slopeText =((TextView) findViewById(R.id.textView3));
        equationText =((TextView) findViewById(R.id.textView4));

        //receiving the data from CasoDos
        Bundle bundle = getIntent().getExtras();
        String[] array = bundle.getStringArray("key");

        // x of point A
        int[] pointAXArray = parseFraction(array[0]);
        // y of point A
        int[] pointAYArray = parseFraction(array[1]);

        //slope
        int[] slopeArray = parseFraction(array[2]);

        int ax = pointAXArray[0];
        int dx = pointAXArray[1];
        int ay = pointAYArray[0];
        int dy = pointAYArray[1];
        int mx = slopeArray[0];
        int dm =  slopeArray[1];


        // coordenadas de ponto A
        double pointAX = (double) ax / (double) dx;
        double pointAY = (double) ay / (double) dy;

        // intercepção com o eixo y
        // The products of three denominators can pass the int range, so b is formed in long and
        // reduced by its gcd, which keeps the signs.
        long bxLong = (long) ay*dm*dx - (long) mx*dy*ax;
        long bdLong = (long) dy*dm*dx;
        long common = Math.max(1, BigInteger.valueOf(bxLong).gcd(BigInteger.valueOf(bdLong)).longValue());
        int bxNotSimplified = (int) (bxLong/common);
        int bdNotSimplified = (int) (bdLong/common);

        //slope value (mx)
        double slopeValue;
        // A zero slope numerator or denominator is replaced by the sentinel 1000 so the later
        // division and plotting have a finite number to work with.
        if(dm == 0 || mx == 0) {
            slopeValue = 1000;
        }else{
            slopeValue = (double) mx / (double) dm;
        }


        //coordenadas b
        double by;
        // A zero denominator only arises when one of the inputs had denominator zero; 1000 is used
        // as the same sentinel instead of dividing by zero.
        if(bdNotSimplified != 0){
            by =  (double) bxNotSimplified / (double) bdNotSimplified;
        } else {
            by = 1000;
        }

        //slope as a fraction
        String bXY = fractionString(mx,dm);
        // Parsing the reduced fraction back gives the denominator, so a whole-number slope such as
        // 6/1 is shown as just 6.
        int[] resultFormatted = parseFraction(bXY);

        if(resultFormatted[1]== 1)
        {
            bXY = String.valueOf(parseFraction(fractionString(mx,dm))[0]);
        }

        String bXY2 = fractionString(bxNotSimplified,bdNotSimplified);
        int[] resultFormatted2 = parseFraction(bXY2);

        if(resultFormatted2[1]== 1)
        {
            bXY2 = String.valueOf(parseFraction(fractionString(bxNotSimplified,bdNotSimplified))[0]);
        }


        DecimalFormat df = new DecimalFormat("0.000");

        // formatting b y
        String by2;
        StringBuilder sb1 = new StringBuilder();
        // Negative values already carry their own minus sign, so only positive b needs an explicit
        // plus before it is appended after the x term.
        if( by > 0) {
            sb1.append("+");
        } else{
            sb1.append("");
        }

        sb1.append(by);
        by2 = sb1.toString();

        //special case
        if(by == 0){
            by2 = "+"+by;
        }
        // More than three digits after the point means a repeating or long value, which is then
        // rounded with the 0.000 pattern.
        if(countDecimals(by) > 3){
            if(by > 0){
                //to show b formatted to three decimal points
                StringBuilder sb2 = new StringBuilder();
                sb2.append("+");
                sb2.append(df.format(by).replace(",","."));
                by2 = sb2.toString();
            } else{
                //to show b formatted to three decimal points
                by2 = df.format(by).replace(",",".");
            }
        }

        //formatting slope
        String slope2;
        if(countDecimals(slopeValue) > 3){
            // show the slope formatted to three decimal points
            slope2 = df.format(slopeValue).replace(",",".");
        }else{
            slope2 = "" + slopeValue;
        }

        // different outputs
        MathView bText =((MathView) findViewById(R.id.tv1));
        MathView bValueText =((MathView) findViewById(R.id.tv2));
        MathView eqnText =((MathView) findViewById(R.id.tv3));
        MathView compEqText =((MathView) findViewById(R.id.tv4));
        MathView interceptText =((MathView) findViewById(R.id.tv5));
        MathView pointText =((MathView) findViewById(R.id.tv6));

        // MathView renders text between double dollar signs as display math, so every equation
        // string is wrapped that way.
        bValueText.setText(  "$$b = " + bXY2+"," + " b= "+by2+"$$");

        // special case
        if(by == 0){
            bValueText.setText(  "$$b = " + bXY2+"$$");
        }

        // Shows the exact fraction form first and the decimal form second; b is skipped when it is
        // zero so no "+0" term appears, and a negative b brings its own minus sign.
        eqnText.setText("$$y=" + bXY + "x" + (by > 0 ? "+" : "") + bXY2 + "$$" + " $$ y="+slope2+"x"+ by2+ " $$");

        // special case
        if(by == 0){
            eqnText.setText("$$y=" + bXY + "x$$"+" $$ y="+slope2+"x$$");
        }

        //setting ecuación completa
        int cN = 0;
        int cD = 0;
        int bN = 0;

        // Puts m and b over one common denominator so the general form a*x + b*y + c = 0 has
        // integer coefficients; for m=3/2 and b=1/4, lcm is 4, giving cN=6, cD=4, bN=1.
        if(dm !=0){
            // the products are taken in long, since they can pass the int range before the division
            cN = (int) ((long) mx*lcm(dm ,bdNotSimplified)/dm);
            cD = lcm(dm ,bdNotSimplified);
            bN = (int) ((long) bxNotSimplified*lcm(dm ,bdNotSimplified)/bdNotSimplified);

        }else{
            cN = 1000;
            cD = 1000;
            bN = 1000;
        }


        // Dividing all three coefficients by their common gcd gives the smallest integer form; a
        // zero bN is left out so it does not reduce the gcd to that of only two terms.
        int finalDenominator = gcd(cN,cD);
        int finalD;
        if(bN != 0){
            finalD = gcd(finalDenominator,bN);
        }else {
            finalD = finalDenominator;
        }
        // The gcd may come out negative from Java's remainder sign rules, so its absolute value is
        // taken before dividing; the signs of a, b and c are set separately below.
        finalD = Math.abs(finalD);
        int a = 0;// number in front of x
        int b = 0;// number in front of Y
        int c = 0;// number in front of numeric value
        //decide the scenario
        if(mx> 0 && dm > 0){

            //recta creciente/

            //first case
            if(bdNotSimplified>0) {
                 a = cN/finalD;
                 b = -1*cD/finalD;
                 c = bN/finalD;

            }
            //second case
            if(bdNotSimplified < 0) {
                 a = -1*cN/finalD;
                 b = cD/finalD;
                 c = -1*bN/finalD;
            }


        }else {
            a = 0;
            b = 0;
            c = 0;
        }


        if(mx< 0 && dm > 0){

            // recta decreciente \

            //first case
            if(bdNotSimplified> 0){
                 a = -1*cN/finalD;
                 b = cD/finalD;
                 c = -1*bN/finalD;

            }
            //second case
            if(bdNotSimplified< 0){
                 a = cN/finalD;
                 b = -1*cD/finalD;
                 c = bN/finalD;

            }

        }

        if(mx> 0 && dm < 0){

            // recta decreciente

            //first case
            if(bdNotSimplified> 0){
                a = -1*cN/finalD;
                b = cD/finalD;
                c = -1*bN/finalD;

            }
            //second case
            if(bdNotSimplified< 0){
                a = cN/finalD;
                b = -1*cD/finalD;
                c = bN/finalD;

            }

        }

        if(mx< 0 && dm < 0){

            // recta creciente

            //first case
            if(bdNotSimplified> 0){
                a = cN/finalD;
                b = -1*cD/finalD;
                c = bN/finalD;

            }
            //second case
            if(bdNotSimplified< 0){
                a = -1*cN/finalD;
                b = cD/finalD;
                c = -1*bN/finalD;

            }

        }



        // casos especiales

        if(a == 1 && b != 1){
            if(b > 0){

                if(c > 0){
                    compEqText.setText("$$x+"+b+"y+"+c+"=0$$");
                }
                if(c<0){
                    compEqText.setText("$$x+"+b+"y"+c+"=0$$");
                }
                if(c == 0){
                    compEqText.setText("$$x+"+b+"y=0$$");
                }
            }

            if(b < 0){

                if(c > 0){
                    compEqText.setText("$$x"+b+"y+"+c+"=0$$");
                }
                if(c<0){
                    compEqText.setText("$$x"+b+"y"+c+"=0$$");
                }
                if(c == 0){
                    compEqText.setText("$$x"+b+"y=0$$");
                }
            }
        }


        if(a != 1 && b == 1){


            if(c > 0){
                compEqText.setText("$$"+a+"x+y+"+c+"=0$$");
            }
            if(c<0){
                compEqText.setText("$$"+a+"x+y"+c+"=0$$");
            }
            if(c == 0){
                compEqText.setText("$$"+a+"x+y=0$$");
            }
        }

        // general three cases

        if(a != 1 && b != 1) {



            if(b > 0) {

                if(c > 0){
                    compEqText.setText("$$"+a+"x+"+b+"y+"+c+"=0$$");
                }

                if(c<0){
                    compEqText.setText("$$"+a+"x+"+b+"y"+c+"=0$$");
                }

                if(c==0) {
                    compEqText.setText("$$" + a + "x+" + b + "y=0$$");
                }
            }


            if(b < 0) {

                if(c > 0){
                    compEqText.setText("$$"+a+"x"+b+"y+"+c+"=0$$");
                }

                if(c<0){
                    compEqText.setText("$$"+a+"x"+b+"y"+c+"=0$$");
                }

                if(c==0) {
                    compEqText.setText("$$" + a + "x"+ b + "y=0$$");
                }
            }

        }

        // equationText follows compEqText, so both follow the sign of c.
        if(a == 1 && b == 1){
            String compEq = "x+y+"+c+"=0";
            if(c >= 0){
                compEqText.setText("$$"+compEq+"$$");
                equationText.setText(compEq);
            }

            compEq = "x+y"+c+"=0";
            if(c <= 0){
                compEqText.setText("$$"+compEq+"$$");
                equationText.setText(compEq);
            }

            compEq = "x+y=0";
            if(c == 0) {
                compEqText.setText("$$"+compEq+"$$");
                equationText.setText(compEq);
            }
        }


        //displays the intercepts

        // with the x axis
        double intercept = -by/slopeValue;

        //case 1: x intercept has more than 3 decimals, b at most 3

        if(countDecimals(intercept) > 3 && countDecimals(by) < 4){

            //to show formatted to three decimal points

            String slopeDou = df.format(intercept);

            //changing the commas for dots
            slopeDou = slopeDou.replace(",",".");


            interceptText.setText("$$"+"\\frac{x}{"+slopeDou+"}"+"+\\frac{y}{"+by+"}=1"+"$$");

            pointText.setText("$$"+"x ("+slopeDou+" ; 0) , y (0 ; "+by+")"+"$$");
        }

        //case 2: x intercept has more than 3 decimals, b more than 3
        if(countDecimals(intercept) > 3 && countDecimals(by) > 3){

            //to show formatted to three decimal points

            String slopeDou2 = df.format(intercept);

            //changing the commas for dots
            slopeDou2 = slopeDou2.replace(",",".");


            String byText = df.format(by);

            //changing the commas for dots
            byText = byText.replace(",",".");



            interceptText.setText("$$"+"\\frac{x}{"+slopeDou2+"}"+"+\\frac{y}{"+byText+"}=1"+"$$");

            pointText.setText("$$"+"x ("+slopeDou2+" ; 0) , y (0 ; "+byText+")"+"$$");
        }

        //case 3: x intercept has at most 3 decimals and b more than 3
        if(countDecimals(intercept) < 4 && countDecimals(by) > 3){

            //to show formatted to three decimal points

            String byText = df.format(by);

            //changing the commas for dots
            byText = byText.replace(",",".");



            interceptText.setText("$$"+"\\frac{x}{"+intercept+"}"+"+\\frac{y}{"+byText+"}=1"+"$$");

            pointText.setText("$$"+"x ("+intercept+" ; 0) , y (0 ; "+byText+")"+"$$");
        }

        //case 4: both have at most 3 decimals
        if(countDecimals(intercept) < 4 && countDecimals(by) < 4){


            interceptText.setText("$$"+"\\frac{x}{"+intercept+"}"+"+\\frac{y}{"+by+"}=1"+"$$");

            pointText.setText("$$"+"x ("+intercept+" ; 0) , y (0 ; "+by+")"+"$$");
        }

        //special case intercept == 0
        if(intercept == 0 ){
            if(by == 0){
                interceptText.setText("Indefinido: a=0 y b=0");
            }else{
                interceptText.setText("Indefinido: a=0");
            }

        }



        //special case by == 0
        if(by == 0){
            if(intercept != 0) {
                interceptText.setText("Indefinido: b=0");
            }
        }



        String s = "Los datos son "+"\n"+"("+array[0]+";"+array[1]+")"+" y m="+array[2];

        dataText.setText(s);


        double aux ;
        double aux2;
        //miniX
        aux = Math.min(0,intercept);
        aux = Math.min(aux,pointAX);

        double scaleX,minX, maxX,minY, maxY;
        // maxX
        aux2 = Math.max(0,intercept);
        aux2 = Math.max(aux2,pointAX);
        scaleX=aux2-aux;
        minX = aux - scaleX*0.4;
        maxX = (aux2 - minX)*0.4 + aux2;

        // The line segment is drawn between the two x bounds, taking its y values from y = m*x +
        // b.
        minY =slopeValue*minX+by;
        maxY =slopeValue*maxX+by;

        // With A at the origin the computed span would be zero, so a fixed range of -10 to 10 is
        // used instead.
        if(pointAX == 0 && pointAY == 0) {
            minX = -10;
            minY = slopeValue*minX;
            maxY = slopeValue*10;
            maxX = 10;
        }
        // A zero slope numerator means a horizontal line; earlier texts built from the sentinel
        // slope 1000 are overwritten here.
        if(mx == 0){
            eqnText.setText("recta horizontal"+"\n"+" y="+ pointAY);
            bValueText.setText("recta horizontal"+"\n"+" y="+ pointAY);
            interceptText.setText("Indefinido: m=0");
            pointText.setText("x indefinido , y (0;"+pointAY+")");
            maxY =  pointAY;
            minY = pointAY;
            maxX = 10;
            minX = -10;

        }

        //graphview
        GraphView graph = (GraphView) findViewById(R.id.graph);
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(minX, minY),
                new DataPoint(maxX, maxY)
        });
        graph.addSeries(series);
        // A series of two identical points draws a single marker at point A once point drawing is
        // enabled below.
        LineGraphSeries<DataPoint> pointA = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(pointAX, pointAY),
                new DataPoint(pointAX, pointAY)
        });
        graph.addSeries(pointA);

        // manual bounds for both axes
        Viewport viewport =graph.getViewport();
        viewport.setXAxisBoundsManual(true);
        viewport.setMinX(minX);
        viewport.setMaxX(maxX);
        viewport.setYAxisBoundsManual(true);
        // min and max are used because a negative slope gives minY above maxY.
        viewport.setMinY(Math.min(minY, maxY));
        viewport.setMaxY(Math.max(minY,maxY));

        // draw the point with radius 20
        pointA.setDrawDataPoints(true);
        pointA.setDataPointsRadius(20F);

        // For a horizontal line the viewport is reset to a fixed window centered on the line's
        // height.
        if(mx == 0){
            //graphview
            viewport =graph.getViewport();
            viewport.setXAxisBoundsManual(true);
            viewport.setMinX(-10);
            viewport.setMaxX(10);
            viewport.setYAxisBoundsManual(true);
            viewport.setMinY(pointAY-10);
            viewport.setMaxY(pointAY+10);
        }


        // point (intercept;0)
        if(mx != 0){
            LineGraphSeries<DataPoint> pointIntercept = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(intercept, 0),
                    new DataPoint(intercept, 0)
            });

            graph.addSeries(pointIntercept);

            //point (0, by)
            LineGraphSeries<DataPoint> pointB = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(0, by),
                    new DataPoint(0, by)
            });

            graph.addSeries(pointB);

            //point (intercept;0), drawn in green with radius 20
            pointIntercept.setDrawDataPoints(true);
            pointIntercept.setDataPointsRadius(20F);
            pointIntercept.setColor(Color.GREEN);


            //point (0, by), drawn in green with radius 20
            pointB.setDrawDataPoints(true);
            pointB.setDataPointsRadius(20F);
            pointB.setColor(Color.GREEN);
        }
    }


    //parsing the fraction
    public int[] parseFraction(String input){
        boolean containsDivision = false;
        String[] arrayReturned = new String[2];
        int[] returnThis = new int[2];

        // Accepts "p/q" directly, or a decimal that is first turned into a reduced fraction; for
        // "18.40", 1840/100 reduces to 92/5.
        if(input.contains("/")){
            //  case 1: 8/3
            containsDivision = true;
        }else{
           // case 2: 8 // 8.00/1.00
            containsDivision = false;
        }

        if(containsDivision ){
            arrayReturned = input.split("/");
            returnThis[0] = Integer.parseInt(arrayReturned[0]);
            returnThis[1] = Integer.parseInt(arrayReturned[1]);
        }

        if(!containsDivision){
            //replace possible "," with "."

            input = input.replace(',','.');

            double numerator = Double.parseDouble(input); //18.40
            int divisor =1;
            // Digits after the decimal point; a whole number has none, so it is not scaled.
            int decimals = input.contains(".") ? (input.length()-1) - input.indexOf('.') : 0;
            for(int i=0; i<decimals; i++)
            {
                numerator *= 10;
                divisor *= 10;
            }
            // Rounding undoes floating error from the repeated multiplication by 10.
            int intNumerator = (int) Math.round(numerator);
            int divisorGCD = gcd(intNumerator,divisor);

             // The reduced fraction is fed back through the slash branch so both paths return the
             // same pair.
             return parseFraction(String.valueOf(intNumerator/divisorGCD)+"/"+String.valueOf(divisor/divisorGCD));
        }


        return returnThis;

    }
    @Override
    public void onResume() {
        super.onResume();

        // make sure to load an ad on resume.
        scheduleAdReload();
    }

    @Override
    public void onStart() {
        super.onStart();

        // make sure to load an ad on start.
        scheduleAdReload();
    }

    @Override
    public void onStop() {
        super.onStop();

        // drop the pending show when the screen is left; onStart and onResume schedule it again.
        adHandler.removeCallbacksAndMessages(null);
    }
    //counts number of decimals
    public  int countDecimals(Double doubE) {
        // Relies on the text form of Double; in exponent notation such as 1.0E-5 the count
        // includes the exponent characters.
        String textDouble = String.valueOf(doubE);
        //test correctness
        double testIfDouble = Double.parseDouble(textDouble);

        return (textDouble.length()-1) - textDouble.indexOf('.');
    }

    public String fractionString(int num, int dem){
        // Dividing by the gcd reduces the fraction; when both values are zero, gcd returns zero
        // and the division throws.
        int div = gcd(num,dem);
        num = num/div;
        dem = dem/div;
        // Moves a negative sign from the denominator to the numerator, so 3/-4 is shown as -3/4.
        if(num > 0 && dem < 0){
            num = num * -1;
            dem = dem * -1;
        }

        return String.valueOf(num) +"/" +String.valueOf(dem);
    }

    //greatest common divisor
    public int gcd(int a, int b)
    {
        // Euclid's algorithm; with Java's remainder the result can be negative when inputs are
        // negative.
        if (b==0) return a;
        return gcd(b,a%b);
    }
    // least common multiple
    public int lcm(int a, int b) {
        int max = Math.max(a,b);
        int min = Math.min(a,b);

        // Dividing before multiplying keeps the intermediate value smaller; for 4 and 6 it gives
        // 6/2*4 = 12.
        return max / gcd(max,min) * min;
    }
    /**
     * If an ad is loaded, after five to seven seconds it is shown
     * and a new one is requested. A new show replaces a pending one.
     */
    public final void scheduleAdReload() {
        final Random random = new Random();
        // Nothing is scheduled when no ad is loaded; the delay is 5000 plus 0 to 1999
        // milliseconds.
        if (this.interstitialAd.a()) {
            adHandler.removeCallbacksAndMessages(null);
            adHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.f();
                    // request a ad load
                    c.c.b.a.a.d_2 adRequest = new c.c.b.a.a.d_2.a_2().a();
                    interstitialAd.b(adRequest);

                }
            }, random.nextInt(2000) + 5000);
        }
    }


}
