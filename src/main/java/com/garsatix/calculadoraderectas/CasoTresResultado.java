/*
 * Shows a line given by its slope and y-intercept in several written forms and plots it, and also
 * keeps a delayed, randomly timed call to scheduleAdReload pending. onCreate reads two strings
 * from the intent and turns each into an integer fraction with parseFraction. It clears the
 * denominators with lcm and divides out a gcd to write the general form Ax+By+C=0. It then derives
 * the x-intercept for the intercept form and the axis points, and uses the same values for the
 * plotted line, the green intercept markers and the viewport, with fixed ranges when the slope is
 * 0 or both intercepts are 0. scheduleAdReload is called from the ad listener, onStart and
 * onResume, and onStop clears the shared handler so nothing stays pending while the screen is
 * stopped.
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

public class CasoTresResultado extends AppCompatActivity {
    /**
     * Built in onCreate, which the lifecycle runs before onStart and onResume, so scheduleAdReload
     * can rely on it being set.
     */
    public c.c.b.a.a.h interstitialAd;

    public Button backButton;
    public TextView equationText;

    public final static int ZERO = 0;

    /**
     * Holds at most one pending runnable: scheduleAdReload clears it before each post, and onStop
     * clears it outright. The no-argument constructor runs during construction, so it posts to the
     * looper of the thread that builds the activity.
     */
    public final Handler adHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caso_tres_resultado);

        interstitialAd = new c.c.b.a.a.h(this);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        // Crea una solicitud para el anuncio.
        d_2 adRequest = new d_2.a_2().a();

        // Comienza la carga del anuncio.
        interstitialAd.b(adRequest);

        // Configura un escuchador para los eventos del anuncio.
        interstitialAd.c(new c.c.b.a.a.b_2() {
            @Override
            public void e() {
                // Un anuncio cargado tras salir de la pantalla espera a onStart.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    scheduleAdReload();
                }
            }

            @Override
            public void b(int errorCode) {
            }

            @Override
            public void a() {
            }
        });

        backButton = (Button) findViewById(R.id.btnatras);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity through a plain intent with no flags.
                Intent intent = new Intent(CasoTresResultado.this, MainActivity.class);
                startActivity(intent);
            }
        });

        equationText=(TextView)findViewById(R.id.textView0);

        Bundle extras = getIntent().getExtras();
        // Expects at least two strings: index 0 is the slope and index 1 the y-intercept, each as
        // "n/d" or a decimal. getExtras() returns null when the intent carries no extras, so a
        // bundle is required here.
        String[] pendiente_eje_y = extras.getStringArray("key");

        int [] fraccion_pendiente=parseFraction(pendiente_eje_y[0]);
        int [] fraccion_eje_y=parseFraction(pendiente_eje_y[1]);

        int numerator_pend = fraccion_pendiente[0];
        int denominator_pend = fraccion_pendiente[1];
        int numerator_eje_y = fraccion_eje_y[0];
        int denominator_eje_y = fraccion_eje_y[1];

        // The exact numerator and denominator pairs feed the general form, while these doubles
        // feed the intercepts, the labels and the graph.
        double pendiente = ((double)numerator_pend/(double)denominator_pend);
        double eje_y = ((double)numerator_eje_y/(double)denominator_eje_y);

        String fraccion_decimal_pend=fractionString(numerator_pend,denominator_pend);
        int[] check_fraccion_decimal_pend = parseFraction(fraccion_decimal_pend);
        String fraccion_decimal_eje_y= fractionString(numerator_eje_y,denominator_eje_y);
        int[] check_fraccion_decimal_eje_y = parseFraction(fraccion_decimal_eje_y);

        // fractionString already reduced the pair, so parsing it back shows whether the
        // denominator is 1, and then only the numerator is displayed. Example: "4/2" becomes "2/1"
        // and is shown as 2.
        if(check_fraccion_decimal_pend[1]==1){
            fraccion_decimal_pend=String.valueOf((parseFraction(fractionString(numerator_pend,denominator_pend)))[0]);
        }

        if(check_fraccion_decimal_eje_y[1]==1){
            fraccion_decimal_eje_y=String.valueOf((parseFraction(fractionString(numerator_eje_y,denominator_eje_y)))[0]);
        }

        MathView pendiente_mv = findViewById(R.id.tv1);
        MathView eje_y_mv = findViewById(R.id.tv2);
        MathView ecuacion_g = findViewById(R.id.tv3);
        MathView caso3_multi_line = findViewById(R.id.tv4);
        MathView caso4_x_y = findViewById(R.id.tv5);
        MathView caso4_cal = findViewById(R.id.tv6);

        DecimalFormat df = new DecimalFormat("0.000");

        pendiente_mv.setText("$$m = "+fraccion_decimal_pend+", b = "+ fraccion_decimal_eje_y+"$$");

        // Scales m and b by L, the lcm of both denominators, to get whole numbers, so y = mx + b
        // becomes L·y = (mL)x + bL. Example: m = 1/2 and b = 3/4 give L = 4, pendienteEntera = 2
        // and ladoderechoentero = 3.
        int pendienteEntera=(numerator_pend*lcm(denominator_pend,denominator_eje_y))/denominator_pend;
        int ladoderechoentero=(numerator_eje_y*lcm(denominator_pend,denominator_eje_y))/denominator_eje_y;

        int numerador_x=0;
        int denominador_y=0;
        int numerador_0=0;

        int factorComun=0;
        // The common factor of mL, L and bL divides all three coefficients. Math.abs is needed
        // because gcd can return a negative value. Example: 2, 4 and 3 give 1.
        factorComun=gcd(pendienteEntera,lcm(denominator_pend,denominator_eje_y));
        if(ladoderechoentero!=0) {
            factorComun=gcd(factorComun,ladoderechoentero);
        }
        factorComun=Math.abs(factorComun);

        // Each branch writes A = ±mL/f, B = ∓L/f and C = ±bL/f with one shared sign choice, so the
        // equation stays equivalent. The choice comes from the signs of the slope numerator and
        // both denominators, and with positive denominators it makes A positive. Example: 1/2 and
        // 3/4 give A = 2, B = -4 and C = 3, that is 2x-4y+3=0. When the slope numerator is 0 no
        // branch matches and all three stay 0.
        if(numerator_pend>0 && denominator_pend>0){
            if(denominator_eje_y>0){
            numerador_x=pendienteEntera/(factorComun);
            denominador_y=(lcm(denominator_pend,denominator_eje_y)*-1)/factorComun;
            numerador_0=ladoderechoentero/factorComun;}
            if(denominator_eje_y<0){
                numerador_x=(pendienteEntera*-1)/(factorComun);
                denominador_y=(lcm(denominator_pend,denominator_eje_y))/factorComun;
                numerador_0=(ladoderechoentero*-1)/factorComun;}}

        if(numerator_pend<0 && denominator_pend>0){
            if(denominator_eje_y>0){
                numerador_x=(pendienteEntera*-1)/(factorComun);
                denominador_y=lcm(denominator_pend,denominator_eje_y)/factorComun;
                numerador_0=(ladoderechoentero*-1)/factorComun;}
            if(denominator_eje_y<0){
                numerador_x=(pendienteEntera)/(factorComun);
                denominador_y=(lcm(denominator_pend,denominator_eje_y)*-1)/factorComun;
                numerador_0=(ladoderechoentero)/factorComun;}}

        if(numerator_pend>0 && denominator_pend<0){
            if(denominator_eje_y>0){
                numerador_x=(pendienteEntera*-1)/(factorComun);
                denominador_y=lcm(denominator_pend,denominator_eje_y)/factorComun;
                numerador_0=(ladoderechoentero*-1)/factorComun;}
            if(denominator_eje_y<0){
                numerador_x=(pendienteEntera)/(factorComun);
                denominador_y=(lcm(denominator_pend,denominator_eje_y)*-1)/factorComun;
                numerador_0=(ladoderechoentero)/factorComun;}}

        if(numerator_pend<0 && denominator_pend<0){
            if(denominator_eje_y>0){
                numerador_x=(pendienteEntera)/(factorComun);
                denominador_y=(lcm(denominator_pend,denominator_eje_y)*-1)/factorComun;
                numerador_0=(ladoderechoentero)/factorComun;}
            if(denominator_eje_y<0){
                numerador_x=(pendienteEntera*-1)/(factorComun);
                denominador_y=lcm(denominator_pend,denominator_eje_y)/factorComun;
                numerador_0=(ladoderechoentero*-1)/factorComun;}}

        // The four blocks pick the text from whether A and B equal 1, dropping a coefficient of 1.
        // The signs of B and C decide whether a "+" is written or the number's own minus sign is
        // used, and a C of 0 is left out.
        if(numerador_x!=1 && denominador_y!=1) {
            //Si denominador es positivo
            if(denominador_y>0) {
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$" + String.valueOf(numerador_x) + "x+" + denominador_y + "y+" + numerador_0 + "=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x+"+denominador_y+"y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x+"+denominador_y+"y=0$$");}
            }
            //Si denominador es negativo
            if(denominador_y<0) {
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$" + String.valueOf(numerador_x) + "x" + denominador_y + "y+" + numerador_0 + "=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x"+denominador_y+"y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x"+denominador_y+"y=0$$");}
                // Runs after the generic negative-B text and overwrites it, so a B of -1 is shown
                // as "-y" instead of "-1y".
                if(denominador_y==-1){
                    if (numerador_0>0){
                        ecuacion_g.setText("$$" + String.valueOf(numerador_x) + "x-y+" + numerador_0 + "=0$$");}
                    //Si numerador 0 es negativo
                    if (numerador_0<0){
                        ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x-y"+numerador_0+"=0$$");}
                    //Si numerador 0 es cero
                    if (numerador_0==0){
                        ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x-y=0$$");}
                }
            }
        }

        if(numerador_x==1 && denominador_y!=1){
            //Si denominador es positivo
            if(denominador_y>0) {
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$"+"x+"+denominador_y+"y+"+numerador_0+"=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+"x+"+denominador_y+"y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+"x+"+denominador_y+"y=0$$");}
            }
            //Si denominador es negativo
            if(denominador_y<0) {
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$" + "x" + denominador_y + "y+" + numerador_0 + "=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+"x"+denominador_y+"y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+"x"+denominador_y+"y=0$$");}
                // Same overwrite for a B of -1 when A is 1.
                if(denominador_y==-1){
                    if (numerador_0>0){
                        ecuacion_g.setText("$$" + "x-y+" + numerador_0 + "=0$$");}
                    //Si numerador 0 es negativo
                    if (numerador_0<0){
                        ecuacion_g.setText("$$"+"x-y"+numerador_0+"=0$$");}
                    //Si numerador 0 es cero
                    if (numerador_0==0){
                        ecuacion_g.setText("$$"+"x-y=0$$");}
                }
            }
        }

        if(numerador_x!=1 && denominador_y==1){
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$" + String.valueOf(numerador_x) + "x+y+" + numerador_0 + "=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x+y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+String.valueOf(numerador_x)+"x+y=0$$");}
        }

        if(numerador_x==1 && denominador_y==1){
                //Si numerador 0 es positivo
                if (numerador_0>0){
                    ecuacion_g.setText("$$" + "x+y+" + numerador_0 + "=0$$");}
                //Si numerador 0 es negativo
                if (numerador_0<0){
                    ecuacion_g.setText("$$"+"x+y"+numerador_0+"=0$$");}
                //Si numerador 0 es cero
                if (numerador_0==0){
                    ecuacion_g.setText("$$"+"x+y=0$$");}
        }


        // x-intercept from 0 = m·x + b. Example: m = 2 and b = 4 give -2.0. A slope of 0 makes
        // this infinite or NaN, and the zero-slope block below replaces both the texts and the
        // range built from it.
        double x_resultado=-eje_y/pendiente;

        //Si existe cero
        if(decimalPlaces(x_resultado)>3 && decimalPlaces(eje_y)<4){
            // The four blocks print x/a + y/b = 1 and the two axis points, formatting a value with
            // df only when its String.valueOf form has more than three decimals. Example: m = 3
            // and b = 1 give a = -0.3333333333333333, shown as -0.333, while b stays 1.0. The
            // comma replacement keeps a dot where the default locale writes decimals with a comma.
            caso4_x_y.setText("$$"+"\\frac{x}{"+df.format(x_resultado).replace(",",".")+"}"+"+"+"\\frac{y}{"+eje_y+"}=1$$");
            caso4_cal.setText("$$"+"x ("+df.format(x_resultado).replace(",",".")+" ; 0) , y (0 ; "+eje_y+")$$");
        }



        if(decimalPlaces(x_resultado)>3 && decimalPlaces(eje_y)>3){
            caso4_x_y.setText("$$"+"\\frac{x}{"+df.format(x_resultado).replace(",",".")+"}"+"+"+"\\frac{y}{"+df.format(eje_y).replace(",",".")+"}=1$$");
            caso4_cal.setText("$$"+"x ("+df.format(x_resultado).replace(",",".")+" ; 0) , y (0 ; "+df.format(eje_y).replace(",",".")+")$$");
        }

        if(decimalPlaces(x_resultado)<4 && decimalPlaces(eje_y)>3){
            caso4_x_y.setText("$$"+"\\frac{x}{"+x_resultado+"}"+"+"+"\\frac{y}{"+df.format(eje_y).replace(",",".")+"}=1$$");
            caso4_cal.setText("$$"+"x ("+x_resultado+" ; 0) , y (0 ; "+df.format(eje_y).replace(",",".")+")$$");
        }

        if(decimalPlaces(x_resultado)<4 && decimalPlaces(eje_y)<4){
            caso4_x_y.setText("$$"+"\\frac{x}{"+x_resultado+"}"+"+"+"\\frac{y}{"+eje_y+"}=1$$");
            caso4_cal.setText("$$"+"x ("+x_resultado+" ; 0) , y (0 ; "+eje_y+")$$");
        }

        //Si pegar al eje de las x
        if(x_resultado==0.00){
            // Runs after the intercept text and overwrites it. For a finite nonzero slope, x is 0
            // exactly when b is 0, and a result of -0.0 also compares equal to 0.00.
            if(eje_y==0.00){
                caso4_x_y.setText("Indefinido: a=0 y b=0");
            }
            else{
                caso4_x_y.setText("Indefinido: a=0");
            }
        }
        if(eje_y==0.00 && x_resultado!=0.00){
            caso4_x_y.setText("Indefinido: b=0");
        }

        // Echoes the two raw input strings, not the reduced fractions.
        equationText.setText("El dato es la ecuación\n y="+pendiente_eje_y[0]+"x+"+pendiente_eje_y[1]);

        // Taking min and max with 0 makes the plotted span cover both the origin and the
        // x-intercept, on whichever side the intercept lies.
        double valormenorx=Math.min(0,x_resultado);
        double valormayorx=Math.max(0,x_resultado);
        // The x range is padded on the left by 40% of the span between 0 and the x-intercept, and
        // on the right by 40% of the span from that padded left end. Example: x=5 gives -2 to
        // 7.8. The y limits come from the line at those ends.
        double diferenciaxmenor= valormenorx-((valormayorx-valormenorx)*.4);
        double diferenciaxmayor= ((valormayorx-diferenciaxmenor)*.4)+valormayorx;
        double y1=(pendiente*diferenciaxmenor)+eje_y;
        double y2=(pendiente*diferenciaxmayor)+eje_y;

        //Solo horizontal
        if(x_resultado==0.00 && eje_y==0.00){
            // With both intercepts at 0 the span above has zero width, so a fixed window from -10
            // to 10 is used and its ends follow y = m·x.
            diferenciaxmenor=-10.00;
            diferenciaxmayor=10.00;
            y1=(pendiente*diferenciaxmenor);
            y2=pendiente*diferenciaxmayor;
        }

        //Si pendiente 0
        if(numerator_pend==0){
            // Overwrites the general form, the intercept texts and the m, b line set earlier. It
            // uses the same more-than-three-decimals rule to decide when b is formatted with df.
            if(decimalPlaces(eje_y)>3){
                ecuacion_g.setText("recta horizontal\n y="+df.format(eje_y).replace(",","."));
                caso4_cal.setText("x indefinido , y (0;" + df.format(eje_y).replace(",", ".") + ")");
                caso4_x_y.setText("x indefinido, recta horizontal");
                pendiente_mv.setText("$$m = " + "0"+ ", b = " + df.format(eje_y).replace(",", ".")+"$$");

            }
            else{
                ecuacion_g.setText("recta horizontal\n y="+eje_y);
                caso4_cal.setText("x indefinido , y (0;" + eje_y + ")");
                caso4_x_y.setText("x indefinido, recta horizontal");
                pendiente_mv.setText("$$m = " + "0"+ ", b = " + eje_y+"$$");

            }

            // The x-intercept is not finite here, so the range ends are fixed and both sit at
            // height b.
            diferenciaxmenor=-10.00;
            diferenciaxmayor=10.00;
            y1=eje_y;
            y2=eje_y;
        }


        // Adds the line between the two range ends, plus one single-point series per intercept.
        GraphView graph = findViewById(R.id.graph);
        //grafica de la pendiente
        LineGraphSeries<DataPoint> pendientegraf = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(diferenciaxmenor, y1),
                new DataPoint(diferenciaxmayor, y2)
        });
        graph.addSeries(pendientegraf);

        //pegar con x
        LineGraphSeries<DataPoint> pegarx = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(x_resultado, 0.00),
                new DataPoint(x_resultado, 0.00)
        });
        // Both points are equal, so no segment is drawn. With setDrawDataPoints below, it shows as
        // a green dot of radius 20 at the x-intercept.
        graph.addSeries(pegarx);

        //pegar con y
        LineGraphSeries<DataPoint> pegary = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(0.00, eje_y),
                new DataPoint(0.00, eje_y)
        });
        graph.addSeries(pegary);

        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(diferenciaxmenor);
        graph.getViewport().setMaxX(diferenciaxmayor);
        graph.getViewport().setYAxisBoundsManual(true);
        // min and max are needed because a negative slope makes y1 larger than y2.
        graph.getViewport().setMinY(Math.min(y1, y2));
        graph.getViewport().setMaxY(Math.max(y1, y2));

        //estilos pegar x
        pegarx.setDrawDataPoints(true);//habilitar lineas
        pegarx.setDataPointsRadius(20);//anchura
        pegarx.setColor(Color.GREEN);//color

        //estilos pegar y
        pegary.setDrawDataPoints(true);//habilitar lineas
        pegary.setDataPointsRadius(20);//anchura
        pegary.setColor(Color.GREEN);//color

        //si pendiente 0
        if(numerator_pend==0) {
            // With slope 0, y1 equals y2, so the bounds above would give a zero-height window.
            // These replace them with 10 units on either side of b.
            graph.getViewport().setXAxisBoundsManual(true);
            graph.getViewport().setMinX(-10.00);
            graph.getViewport().setMaxX(10.00);
            graph.getViewport().setYAxisBoundsManual(true);
            graph.getViewport().setMinY(eje_y-10.00);
            graph.getViewport().setMaxY(eje_y+10.00);
        }

        //si no x o y 0
        if(numerator_pend!=0) {

            //pegar con x
            LineGraphSeries<DataPoint> pegarx2 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(x_resultado, 0.00),
                    new DataPoint(x_resultado, 0.00)
            });
            graph.addSeries(pegarx2);

            //pegar con y
            LineGraphSeries<DataPoint> pegary2 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(0.00, eje_y),
                    new DataPoint(0.00, eje_y)
            });
            graph.addSeries(pegary2);

            //estilos pegar x
            pegarx2.setDrawDataPoints(true);//habilitar lineas
            pegarx2.setDataPointsRadius(20);//anchura
            pegarx2.setColor(Color.GREEN);//color

            //estilos pegar y
            pegary2.setDrawDataPoints(true);//habilitar lineas
            pegary2.setDataPointsRadius(20);//anchura
            pegary2.setColor(Color.GREEN);//color


        }

    }


    /**
     * Accepts "n/d" or a decimal with a dot or a comma. A decimal is scaled by 10 per fraction
     * digit, rounded, reduced by the gcd, then parsed again as "n/d". Example: "0.25" becomes
     * 25/100, then 1/4. A string with no '/' and no '.' is not scaled, so "5" becomes 5/1.
     */
    public int [] parseFraction(String s) {
        int [] fraction = new int[2];
        if(s.contains("/")){
            String [] parts = s.split("/");
            // Only the first two parts of the split are read, and each must be an integer or
            // Integer.parseInt throws NumberFormatException. A minus sign may sit on either part.
            fraction[0] = Integer.parseInt(parts[0]);
            fraction[1] = Integer.parseInt(parts[1]);
        }else {


        // A comma is accepted as the decimal mark by turning it into a dot before
        // Double.parseDouble. Example: "1,5" becomes 1.5 with len 1, so 15/10, then 3/2.
        s=s.replace(',','.');

        double value = Double.parseDouble(s);
        // len counts the characters after the dot, and is 0 when there is no dot.
        int len = s.contains(".") ? s.length() - 1 - s.indexOf('.') : 0;

        int prod = 1;
        for (int z = 0; z < len; z++) {
            value *= 10;
            // prod is an int, so 10 to the power len fits in it only for len up to 9.
            prod *= 10;
        }

        // Rounding drops the small binary error that the repeated multiply by 10 can leave.
        int numerator = (int)Math.round(value);

        int mcd = gcd(numerator, prod);
        numerator /= mcd;
        prod /= mcd;

        // The rebuilt string contains '/', so the recursive call takes the split branch and
        // returns at once.
        fraction = parseFraction(numerator + "/" + prod);}

        return fraction;
    }


    @Override
    public void onResume() {
        super.onResume();

        // onStart and onResume run back to back, and each call clears the handler before posting,
        // so only the later post stays pending.
        scheduleAdReload();
    }

    @Override
    public void onStart() {
        super.onStart();

        scheduleAdReload();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Al salir de la pantalla se descarta el anuncio pendiente; onStart y onResume lo
        // programan de nuevo.
        adHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Counts the characters after the first '.' in the String.valueOf form of the value. A whole
     * number such as 2.0 gives 1, and -1/3 gives 16. Callers treat more than 3 as the cue to
     * format with df.
     */
    public int decimalPlaces(Double numero){
        String numeroString=String.valueOf(numero);
        Double newnumero= Double.parseDouble(numeroString);
        int positioncomma=numeroString.indexOf('.');
        int lastposition=numeroString.length();
        int position=lastposition-1-positioncomma;
        return position;
    }


    /**
     * Divides both parts by gcd, whose sign can follow the inputs, then moves the minus sign to
     * the numerator when only the denominator is negative. Example: (6, -4) has gcd 2, giving 3/-2
     * and then "-3/2". A numerator of 0 gives "0/1".
     */
    public String fractionString(int num, int den) {
        int mcd = gcd(num,den);
        num /= mcd;
        den /= mcd;
        if(num>0 && den<0){
            num=num*(-1);
            den=den*(-1);
        }
        String fraccion=num + "/" + den;
        return fraccion;
    }


    /**
     * Euclid's algorithm by recursion. Java's % keeps the dividend's sign, so the result can be
     * negative: gcd(4, -6) returns -2, and gcd(a, 0) returns a.
     */
    public int gcd(int a, int b)
    {
        if (b==0) return a;
        return gcd(b,a%b);
    }

    /**
     * Dividing by the gcd before multiplying keeps the intermediate product small. Example: lcm(4,
     * 6) orders the values as 6 and 4, then computes 6 / 2 * 4 = 12.
     */
    public int lcm(int a, int b){

        int primerNo,segundoNo;

        if(a>b){
            primerNo=a;
            segundoNo=b;
        }
        else{
            primerNo=b;
            segundoNo=a;
        }
            return (primerNo / gcd(primerNo,segundoNo) * segundoNo);
    }

    public final void scheduleAdReload() {
        // Carga el anuncio después de un intervalo aleatorio.
        Random rand = new Random();

        // A reload is only scheduled when a() is true. The delay is 5000 to 6999 ms, and a new one
        // replaces a pending one.
        if (interstitialAd.a()) {
            adHandler.removeCallbacksAndMessages(null);
            // Se demora de 5 a 7 segundos para mostrar el anuncio.
            adHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.f();
                    // Crea una solicitud para el anuncio.
                    d_2 adRequest = new d_2.a_2().a();

                    // Comienza la carga del anuncio.
                    interstitialAd.b(adRequest);
                }
            }, rand.nextInt(2000) + 5000);
        }
    }
}
