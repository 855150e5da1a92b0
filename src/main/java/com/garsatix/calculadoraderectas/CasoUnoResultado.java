/*
 * Shows the line through two points passed in by the previous screen. Each coordinate text becomes
 * an integer fraction. The slope and y-intercept are derived both as reduced fractions and as
 * doubles. The slope, intercept, slope-intercept, general and intercept forms are then written as
 * LaTeX into MathViews. Horizontal and vertical lines go through that same path with fixed values
 * such as 1000 and 100, and later blocks overwrite their texts and graph bounds. A GraphView draws
 * the extended line, both points and, for oblique lines, the axis intercepts, while
 * scheduleInterstitialAd times the interstitial shows.
 */
package com.garsatix.calculadoraderectas;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import c.c.b.a.a.d_2;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import io.github.kexanie.library.MathView;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.Random;

public class CasoUnoResultado extends AppCompatActivity {
    public Button backButton;

    public c.c.b.a.a.h interstitialAd;

    public TextView pointsText;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * posted shows run on that thread.
     */
    public final Handler adHandler = new Handler();

    /**
     * All parsing, arithmetic and drawing run here once. The extras must hold a four-entry String
     * array under "key" in the order x1, y1, x2, y2, each either "a/b" or decimal text. Comments
     * below trace the points (1/2, 2) and (3/2, 4), which give y = 2x + 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caso_uno_resultado);

        // Inicializar el anuncio intersticial
        interstitialAd = new c.c.b.a.a.h(this);
        interstitialAd.d("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Cargar el anuncio intersticial
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.b(adRequest);

        // Listener del anuncio intersticial
        interstitialAd.c(new c.c.b.a.a.b_2() {
            @Override
            public void b(int errorCode) {}

            @Override
            public void e() {
                // Each time the listener reports e(), another delayed show is scheduled, so ads
                // keep repeating while this screen is open. An ad that loads after the screen is
                // left waits for onStart.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    scheduleInterstitialAd();
                }
            }

            @Override
            public void a() {}
        });

        backButton = findViewById(R.id.btnatras);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(CasoUnoResultado.this, MainActivity.class);
                startActivity(intent);
            }
        });

        pointsText = findViewById(R.id.textView0);

        TextView tv1 = findViewById(R.id.textView1);
        TextView tv2 = findViewById(R.id.textView2);
        TextView tv3 = findViewById(R.id.textView3);
        TextView tv4 = findViewById(R.id.textView4);

        Bundle bundle = getIntent().getExtras();

        String[] datacoord = bundle.getStringArray("key");

        // convertir datos recibidos a dato reducido a fraccion

        int[] fraccionreduce1 = parseFraction(datacoord[0]);
        int[] fraccionreduce2 = parseFraction(datacoord[1]);
        int[] fraccionreduce3 = parseFraction(datacoord[2]);
        int[] fraccionreduce4 = parseFraction(datacoord[3]);

        // da/db is x1, dc/dd is y1, de/df is x2 and dg/dh is y2. A denominator may be negative,
        // since "-0.5" parses to 1/-2, and the cross-multiplied formulas below hold for either
        // sign.
        int da = fraccionreduce1[0];
        int db = fraccionreduce1[1];
        int dc = fraccionreduce2[0];
        int dd = fraccionreduce2[1];
        int de = fraccionreduce3[0];
        int df = fraccionreduce3[1];
        int dg = fraccionreduce4[0];
        int dh = fraccionreduce4[1];

        // Convertir dato fraccion a numero decimal
        double fracRealX1 = (double) da / db;
        double fracRealY1 = (double) dc / dd;
        double fracRealX2 = (double) de / df;

        // asiganar punto fraccionario a un numero decimal
        double x1 = fracRealX1;
        double y1 = fracRealY1;
        double x2 = fracRealX2;
        double y2 = (double) dg / dh;

        // obtenemos los valores tomando en cuenta la fraccion del punto
        int divisorpendiente1 = (de * db) - (df * da);

        // With divisorpendiente1, these are x2 - x1 scaled by db*df and y2 - y1 scaled by dd*dh,
        // so slope = dividendopendiente1*db*df / (divisorpendiente1*dd*dh). For (1/2, 2) and (3/2,
        // 4) they are 3*2 - 2*1 = 4 and 4*1 - 2*1 = 2, giving 8/4.
        int dividendopendiente1 = (dg * dd) - (dc * dh);

        // m / divisorpendiente2 is the exact slope. The products of the denominators can pass the
        // int range, so both are formed in long and reduced by their gcd, which keeps their signs.
        // The example gives 4/2, reduced to 2/1.
        long mLargo = ((long) dividendopendiente1 * db) * df;
        long divisorLargo = ((long) divisorpendiente1 * dd) * dh;
        // Two equal points make both products 0, whose gcd is 0, hence Math.max(1, ...). A
        // vertical line has divisorLargo 0, so the gcd is |mLargo| and the pair becomes ±1 over 0.
        // A horizontal line has mLargo 0 and becomes 0 over ±1. The later branches test exactly
        // these zeros.
        long comun = Math.max(1, BigInteger.valueOf(mLargo).gcd(BigInteger.valueOf(divisorLargo)).longValue());
        int m = (int) (mLargo / comun);

        int divisorpendiente2 = (int) (divisorLargo / comun);

        // orx / ory equals y1 - slope*x1 over a common denominator, reduced the same way. The
        // example gives (2*1 - 2*1) / 1 = 0, so y = 2x.
        long orxLargo = ((long) dc * divisorpendiente2 * db) - ((long) m * dd * da);
        // For (1/2, 2) and (3/2, 4) this is 2*1*2 - 2*1*1 = 2 over 1*1*2 = 2, which reduces to
        // 1/1, so b = 1.
        long oryLargo = ((long) dd * divisorpendiente2 * db);
        // When divisorpendiente2 is 0, oryLargo is 0, so ory ends as 0 and orx as -1, 0 or 1.
        comun = Math.max(1, BigInteger.valueOf(orxLargo).gcd(BigInteger.valueOf(oryLargo)).longValue());
        int orx = (int) (orxLargo / comun);

        int ory = (int) (oryLargo / comun);


        Toast.makeText(getApplicationContext(), "orx:" + ory + "  ory:" + orx,Toast.LENGTH_SHORT).show();

        double pendiente;

        // Only an oblique line keeps its real slope. An m or divisorpendiente2 of 0 gives 1000,
        // and an ory of 0 gives por 1000, so -por / pendiente below stays finite until the
        // horizontal and vertical blocks replace the texts and bounds.
        if (divisorpendiente2 != 0 && m != 0) {
            pendiente = (double) m / divisorpendiente2;
        } else {
            pendiente = 1000;
        }

        double por;

        if (ory != 0) {
            por = (double) orx / ory;
        }
        else {
            por = 1000;
        }

        // With m and divisorpendiente2 both 0 (two equal points), formatFraction would get two
        // zeros; its gcd would then be 0 and its division would throw. With 100 in their place,
        // the texts built from it in tve1 to tve3 are overwritten by the later blocks whenever m
        // or divisorpendiente2 is 0.
        int divisorfrac = divisorpendiente2;
        if (divisorpendiente2 == 0) {
            divisorfrac = 100;
        }

        int oryfrac = ory;
        if (ory == 0) {
            oryfrac = 100;
        }

        int mfrac = m;
        if (m == 0) {
            mfrac = 100;
        }

        // usar este formato para que la opreacion sea con numeros enteros

        String fracmo = formatFraction(mfrac, divisorfrac);
        // A denominator of 1 is dropped, so 2/1 shows as "2" while 1/2 stays "1/2".
        if (parseFraction(fracmo)[1] == 1) {
            fracmo = String.valueOf(parseFraction(formatFraction(mfrac, divisorfrac))[0]);
        }

        String fracmoved = formatFraction(orx, oryfrac);
        if (parseFraction(fracmoved)[1] == 1) {
            fracmoved = String.valueOf(parseFraction(formatFraction(orx, oryfrac))[0]);
        }

        DecimalFormat format = new DecimalFormat("0.000");

        StringBuilder builder = new StringBuilder();
        builder.append("");

        // signo + si b es positivo
        if (por > 0){
            builder.append("+");
        }
        String simbolob = builder.toString();
        String productocerob = "+" + String.valueOf(por);
        String msgb;
        if (por == 0){
            msgb = productocerob;
        }else {
            msgb = simbolob + String.valueOf(por);
        }

        String xmsg;
        String bmsg;
        // Values with more than three digits after the point are shown rounded with "0.000", with
        // a point whatever the device locale. Shorter ones keep Double's own text, so 2.0 stays
        // "2.0".
        if (decimalPlaces(por) > 3){
            if (por > 0){
                bmsg = "+" + format.format(por).replace(",", ".");
            }else {
                bmsg = format.format(por).replace(",", ".");
            }
        }
        else {
            bmsg = msgb;
        }

        if (decimalPlaces(pendiente) > 3){
            xmsg = format.format(pendiente).replace(",", ".");
        }
        else {
            xmsg = "" + pendiente;
        }

        MathView tve1 = findViewById(R.id.tv1);
        MathView tve2 = findViewById(R.id.tv2);
        MathView tve3 = findViewById(R.id.tv3);
        MathView tve4 = findViewById(R.id.tv4);
        MathView tve5 = findViewById(R.id.tv5);
        MathView tve6 = findViewById(R.id.tv6);

        // For (1/2, 2) and (3/2, 4) these become "$$m = 2,  m= 2.0$$", "$$b = 1, b= +1.0$$" and
        // "$$y=2x+1$$ $$ y=2.0x+1.0 $$", with the exact fraction first and then the decimal.
        String info = "$$m = " + fracmo + ",  m= " + xmsg + "$$";
        String infob = "$$b = " + fracmoved + ", b= " + bmsg + "$$";
        String formulamon = "$$y=" + fracmo + "x" + simbolob + fracmoved + "$$" + " $$ y=" + xmsg + "x" + bmsg + " $$";



        // They stay 0 unless a sign branch below runs, which needs m, divisorpendiente2 and ory
        // all nonzero. At 0 and 0, none of the printing blocks writes tve4.
        int coeffx = 0;
        int coeffy = 0;
        int constant = 0;

        String formfracy2 = "0";


        tve1.setText(info);
        tve2.setText(infob);
        if (por == 0){
            tve2.setText("$$b = " + fracmoved + "$$");
        }
        tve3.setText(formulamon);
        if (por == 0){
            tve3.setText("$$y=" + fracmo + "x$$" + " $$ y=" + xmsg + "x$$");
        }

        int difpi;
        int termx;
        int termc;

        // Multiplying y = (m/divisorpendiente2)*x + orx/ory by difpi, a common multiple of both
        // denominators, gives difpi*y = termx*x + termc in integers. The long casts keep the
        // products from overflowing before the division. For y = 2x + 1 this gives difpi 1, termx
        // 2 and termc 1.
        if (divisorpendiente2 != 0) {
            // terminos de la ecuacion general usando el mcm de los denominadores
            difpi = lcm(divisorpendiente2 , ory );
            termx = (int) (((long) difpi * m) / divisorpendiente2);
            termc = (int) (((long) difpi * orx) / ory);
        } else {
            termx = 1000;
            difpi = 1000;
            termc = 1000;
        }

        // divisbuscc is the gcd of all three terms. It is taken as an absolute value because gcd
        // may be negative, and dividing by a negative value would flip the signs the branches
        // below choose.
        int mcm = gcd(termx , difpi);

        int divisbuscc = Math.abs(gcd(mcm,termc));

        // reducir los coeficientes y ajustar los signos segun la pendiente y b
        if (m > 0 && divisorpendiente2 > 0){

            if (ory > 0){
                coeffx = (termx/divisbuscc);
                coeffy = (-1*difpi/divisbuscc);
                constant = (termc/divisbuscc);
            }
            if (ory < 0){
                coeffx = (-1*termx/divisbuscc);
                coeffy = (difpi/divisbuscc);
                constant = (-1*termc/divisbuscc);
            }
        }
        if (m < 0 && divisorpendiente2 > 0){

            if (ory > 0){
                coeffx = (-1*termx/divisbuscc);
                coeffy = (difpi/divisbuscc);
                constant = (-1*termc/divisbuscc);
            }
            if (ory < 0){
                coeffx = (termx/divisbuscc);
                coeffy = (-1*difpi/divisbuscc);
                constant = (termc/divisbuscc);
            }
        }

        if (m > 0 && divisorpendiente2 < 0){

            if (ory > 0){
                coeffx = (-1*termx/divisbuscc);
                coeffy = (difpi/divisbuscc);
                constant = (-1*termc/divisbuscc);
            }
            if (ory < 0){
                coeffx = (termx/divisbuscc);
                coeffy = (-1*difpi/divisbuscc);
                constant = (termc/divisbuscc);
            }
        }
        if (m < 0 && divisorpendiente2 < 0){

            if (ory > 0){
                coeffx = (termx/divisbuscc);
                coeffy = (-1*difpi/divisbuscc);
                constant = (termc/divisbuscc);
            }
            if (ory < 0){
                coeffx = (-1*termx/divisbuscc);
                coeffy = (difpi/divisbuscc);
                constant = (-1*termc/divisbuscc);
            }
        }





        // Prints coeffx*x + coeffy*y + constant = 0. It leaves out a coefficient of 1 and a zero
        // constant, and adds "+" before a positive y term or constant, so 2, -1, 1 prints
        // "$$2x-1y+1=0$$".
        if (coeffx != 1 && coeffy != 1){

            if (coeffy > 0 ){
                if (constant > 0){
                    formfracy2 = "$$" + coeffx + "x+" + coeffy + "y+" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant < 0){
                    formfracy2 = "$$" + coeffx + "x+" + coeffy + "y" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant == 0){
                    formfracy2 = "$$" + coeffx + "x+" + coeffy + "y=0$$";
                    tve4.setText(formfracy2);
                }
            }

            if (coeffy < 0){
                if (constant > 0){
                    formfracy2 = "$$" + coeffx + "x" + coeffy + "y+" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant < 0){
                    formfracy2 = "$$" + coeffx + "x" + coeffy + "y" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant == 0){
                    formfracy2 = "$$" + coeffx + "x" + coeffy + "y=0$$";
                    tve4.setText(formfracy2);
                }

            }
        }
        if (coeffx == 1 && coeffy != 1){

            if (coeffy > 0 ){
                if (constant > 0){
                    formfracy2 = "$$" + "x+" + coeffy + "y+" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant < 0){
                    formfracy2 = "$$" + "x+" + coeffy + "y" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant == 0){
                    formfracy2 = "$$" + "x+" + coeffy + "y=0$$";
                    tve4.setText(formfracy2);
                }
            }

            if (coeffy < 0){
                if (constant > 0){
                    formfracy2 = "$$" + "x" + coeffy + "y+" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant < 0){
                    formfracy2 = "$$" + "x" + coeffy + "y" + constant + "=0$$";
                    tve4.setText(formfracy2);
                }
                if (constant == 0){
                    formfracy2 = "$$" + "x" + coeffy + "y=0$$";
                    tve4.setText(formfracy2);
                }

            }
        }

        if (coeffx != 1 && coeffy == 1){

            if (constant > 0){
                formfracy2 = "$$" + coeffx + "x+y+" + constant + "=0$$";
                tve4.setText(formfracy2);
            }
            if (constant < 0){
                formfracy2 = "$$" + coeffx + "x+y" + constant + "=0$$";
                tve4.setText(formfracy2);
            }
            if (constant == 0){
                formfracy2 = "$$" + coeffx + "x+y=0$$";
                tve4.setText(formfracy2);
            }
        }
        if (coeffx == 1 && coeffy == 1){

            if (constant >= 0){
                formfracy2 = "$$x+y+" + constant + "=0$$";
                tve4.setText(formfracy2);
            }
            if (constant <= 0){
                formfracy2 = "$$x+y" + constant + "=0$$";
                tve4.setText(formfracy2);
            }
            if (constant == 0){
                tve4.setText("$$x+y=0$$");
            }
        }

        // The x-intercept is -b/slope, which is -0.5 for y = 2x + 1.
        double xIntercept = -por / pendiente;

        String pi_xf = format.format(xIntercept);
        pi_xf = pi_xf.replace(",", ".");
        // Each intercept is shown rounded (pi_xf, pi_yf) when it has more than three decimals and
        // as its raw double otherwise. Since "> 3" and "< 4" are complementary on integers,
        // exactly one of the four blocks writes tve5 and tve6. For -0.5 and 1.0 the last block
        // writes "$$\frac{x}{-0.5}+\frac{y}{1.0}=1$$".
        if (decimalPlaces(xIntercept) > 3 && decimalPlaces(por) < 4){
            String form1 = "$$\\frac{x}{" + pi_xf + "}+\\frac{y}{" + por  + "}=1$$";
            String pun1 = "$$" + "x (" + pi_xf + " ; 0) , " + "y (0 ; " + por  + ")$$";
            tve5.setText(form1);
            tve6.setText(pun1);
        }

        String pi_yf = format.format(por);
        pi_yf = pi_yf.replace(",", ".");
        if (decimalPlaces(xIntercept) > 3 && decimalPlaces(por) > 3){
            String form1 = "$$\\frac{x}{" + pi_xf + "}+\\frac{y}{" + pi_yf  + "}=1$$";
            String pun1 = "$$" + "x (" + pi_xf + " ; 0) , " + "y (0 ; " + pi_yf  + ")$$";
            tve5.setText(form1);
            tve6.setText(pun1);
        }

        if (decimalPlaces(xIntercept) < 4 && decimalPlaces(por) > 3){
            String form1 = "$$\\frac{x}{" + xIntercept + "}+\\frac{y}{" + pi_yf  + "}=1$$";
            String pun1 = "$$" + "x (" + xIntercept + " ; 0) , " + "y (0 ; " + pi_yf  + ")$$";
            tve5.setText(form1);
            tve6.setText(pun1);
        }

        if (decimalPlaces(xIntercept) < 4 && decimalPlaces(por) < 4){
            String form1 = "$$\\frac{x}{" + xIntercept + "}+\\frac{y}{" + por  + "}=1$$";
            String pun1 = "$$" + "x (" + xIntercept + " ; 0) , " + "y (0 ; " + por  + ")$$";
            tve5.setText(form1);
            tve6.setText(pun1);
        }

        // A zero intercept leaves x/a + y/b = 1 with a zero denominator, so tve5 names which
        // intercept is 0, while tve6 keeps its point text.
        if (xIntercept == 0){
            if (por == 0){
                tve5.setText("Indefinido: a=0 y b=0");
            }
            else {
                tve5.setText("Indefinido: a=0");
            }
        }
        if (por == 0) {
            if (xIntercept != 0){
                tve5.setText("Indefinido: b=0");
            }

        }

        pointsText.setText("El dato son los puntos"
                + "\n" + "(" + datacoord[0] + ";" + datacoord[1] + ")" + " y (" + datacoord[2] + ";" + datacoord[3] + ") ");


        // The range covers the origin, the x-intercept and both points, which is -0.5 to 1.5 for y
        // = 2x + 1.
        double minX = Math.min(0, Math.min(xIntercept, Math.min(x1, x2)));
        double maxX = Math.max(0, Math.max(xIntercept, Math.max(x1, x2)));

        // Ajustar los valores de minX y maxX para mostrar fracciones antes y después
        minX -= (maxX - minX) * 0.4;
        // The margin for maxX is taken from the range already widened on the left: minX becomes
        // -0.5 - 0.8 = -1.3, and then maxX becomes 1.5 + 2.8*0.4 = 2.62.
        maxX += (maxX - minX) * 0.4;

        // Calcular los valores mínimo y máximo de Y utilizando la ecuación de la recta extendida
        double minY = (pendiente * minX) + (por);
        double maxY = (pendiente * maxX) + (por);


        // si la pendiente es 0
        if (m == 0) {

            // For a horizontal line, y1 is b and the line spans -10 to 10. With two equal points,
            // m and divisorpendiente2 are both 0, and the vertical block, which runs after this
            // one, sets the final texts.
            tve1.setText("m=0");

            tve2.setText("b=" + y1);

            tve3.setText("recta horizontal" + "\n" + " y=" + y1);

            tve4.setText("recta horizontal" + "\n" + " y=" + y1);

            tve5.setText("Indefinido: m=0");

            tve6.setText("x indefinido , y (0;" + y1 + ")");

            minY = y1;
            maxY = y1;
            minX = -10;
            maxX = 10;
        }

        //si el divisor es 0
        if (divisorpendiente2 == 0){

            // For a vertical line at x1, minX equals maxX, so the line series runs from (x1, -10)
            // to (x1, 10).
            tve1.setText("m = indefinido");

            tve2.setText("b = indefinido");

            tve3.setText("Indefinido: recta vertical");

            tve4.setText("recta vertical" + "\n" + " x=" + x1);

            tve5.setText("Indefinido: recta vertical");

            tve6.setText("x (" + x1 + ";0) , y indefinido");

            minX = x1;
            maxX = minX;
            minY = -10;
            maxY = 10;
        }

        double pointXmin = Math.min(x1, x2);
        double pointXmax = Math.max(x1, x2);


        GraphView graph =findViewById(R.id.graph);

        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[] {
                new DataPoint(minX, minY),
                new DataPoint(maxX, maxY)
        });
        graph.addSeries(series);

        // The given points are drawn where they are, so a horizontal or vertical line, whose
        // pendiente and por are placeholders, still shows them on the line.
        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(new DataPoint[]{
                new DataPoint(pointXmin, x1 <= x2 ? y1 : y2),
                new DataPoint(pointXmax, x1 <= x2 ? y2 : y1)
        });
        graph.addSeries(series1);

        // definir limites exactos
        graph.getViewport().setXAxisBoundsManual(true);
        graph.getViewport().setMinX(minX);
        graph.getViewport().setMaxX(maxX);
        // definir limites sin cortarlos
        graph.getViewport().setYAxisBoundsManual(true);
        // A negative slope makes minY larger than maxY, hence the sorting.
        graph.getViewport().setMinY(Math.min(minY, maxY));
        graph.getViewport().setMaxY(Math.max(minY, maxY));
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(20.0F);

        // For a horizontal line minY equals maxY, so a 20-unit window around y1 replaces the
        // bounds set above.
        if (m == 0) {
            // definir limites exactos
            graph.getViewport().setXAxisBoundsManual(true);
            graph.getViewport().setMinX(-10);
            graph.getViewport().setMaxX(10);
            // definir limites sin cortarlos
            graph.getViewport().setYAxisBoundsManual(true);
            graph.getViewport().setMinY(y1 - 10.0);
            graph.getViewport().setMaxY(y1 + 10.0);
        }

        // This block comes after the horizontal override, so with two equal points this window is
        // the one kept.
        if (divisorpendiente2 == 0){
            // definir limites exactos
            graph.getViewport().setXAxisBoundsManual(true);
            graph.getViewport().setMinX(x1 - 10.0);
            graph.getViewport().setMaxX(x1 + 10.0);
            // definir limites sin cortarlos
            graph.getViewport().setYAxisBoundsManual(true);
            graph.getViewport().setMinY(-10);
            graph.getViewport().setMaxY(10);
        }



        if (m != 0 && divisorpendiente2 != 0){

            // Each series repeats a single point, so only its green marker shows: (xIntercept, 0)
            // and (0, por).
            LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(xIntercept, 0),
                    new DataPoint(xIntercept, 0)
            });
            graph.addSeries(series2);
            LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(0, por),
                    new DataPoint(0,por)
            });
            graph.addSeries(series3);

            series2.setDrawDataPoints(true);
            series2.setDataPointsRadius(20.0F);
            series2.setColor(Color.GREEN);

            series3.setDrawDataPoints(true);
            series3.setDataPointsRadius(20.0F);
            series3.setColor(Color.GREEN);

        }
    }

    /**
     * A value containing "/" is split as is, without reduction, and only the first two parts are
     * read. Otherwise the decimal is scaled by ten for each character after the point and then
     * reduced. For example, "0.25" becomes 25/100, which reduces to 1/4. Text with no point is
     * not scaled, so "5" becomes 5/1. Text that does not parse throws NumberFormatException.
     */
    public int[] parseFraction(String fracString) {
        int[] fraccionreducida = new int[2];
        if (fracString.contains("/")) {
            String[] parts = fracString.split("/");
            fraccionreducida[0] = Integer.parseInt(parts[0]);
            fraccionreducida[1] = Integer.parseInt(parts[1]);
        } else {
            // Reemplazar ',' por '.' si es necesario
            fracString = fracString.replace(',', '.');
            double decimal = Double.parseDouble(fracString);
            int denominator = 1;
            // Digits are counted in the text, so trailing zeros count: "-0.50" scales to -50/100.
            int decimalPlaces = fracString.contains(".") ? fracString.length() - 1 - fracString.indexOf('.') : 0;
            for (int i = 0; i < decimalPlaces; i++) {
                decimal *= 10;
                denominator *= 10;
            }
            // The scaled double can land just off an integer, so it is rounded rather than
            // truncated.
            int numerator = (int) Math.round(decimal);
            // gcd(-50, 100) is -50, so -50/100 reduces to 1/-2, with the sign on the denominator.
            int gcdn = gcd(numerator, denominator);
            numerator /= gcdn;
            denominator /= gcdn;
            return parseFraction(numerator + "/" + denominator);
        }
        return fraccionreducida;
    }
    /**
     * On a fresh start, onStart and then onResume both call scheduleInterstitialAd. When its check
     * passes both times, the second call drops the show posted by the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Al regresar a la actividad, programar anuncios
        scheduleInterstitialAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Llamar al metodo cuando la actividad se vuelve visible al iniciar
        scheduleInterstitialAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A pending show is dropped when the screen is left; onStart and onResume schedule again.
        adHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Counts the characters after the "." in the double's string form: 1.0 and -0.5 give 1, and
     * 1/3 gives 16. Callers compare the result with 3 to choose rounded or raw text.
     */
    public int decimalPlaces(Double value) {
        String strValue = String.valueOf(value);
        Double.parseDouble(strValue);
        int decimalPlaces = strValue.length() - 1 - strValue.indexOf('.');
        return decimalPlaces;
    }

    /**
     * Reduces by gcd, then moves the minus of a negative denominator with a positive numerator to
     * the numerator. Because gcd can be negative, the division may shift the sign by itself: (4,
     * -2) gives "-2/1", while (2, -4) gives 1/-2 and then "-1/2". (0, 0) makes gcd 0 and throws.
     */
    public String formatFraction(int a, int b) {
        int gcdab = gcd(a, b);
        a /= gcdab;
        b /= gcdab;
        if (a > 0 && b < 0) {
            a = -a;
            b = -b; // Intercambiar los signos si a es positivo y b negativo
        }
        return a + "/" + b;
    }
    /**
     * Euclid's algorithm on Java's remainder, which takes the dividend's sign, so the result can
     * be negative: gcd(4, -2) = -2, and gcd(0, 0) = 0.
     */
    public int gcd(int a, int b) {
        if (b == 0) {
            return a;
        }
        return gcd(b, a % b);
    }
    /**
     * Divides before multiplying: lcm(4, 6) takes 6 and 4, finds gcd 2, then computes 6/2*4 = 12.
     */
    public int lcm(int a, int b) {
        int max = Math.max(a, b);
        int min = Math.min(a, b);

        return (max / gcd(max, min)) * min;
    }
    /**
     * This runs from onCreate's listener, onStart and onResume. A new show replaces a pending one,
     * so one is pending at most. It fires 5000 to 6999 ms later and then requests a new ad.
     */
    public final void scheduleInterstitialAd() {
        Random random = new Random();

        // If interstitialAd.a() returns false, nothing is posted and any pending show stays.
        if (interstitialAd.a()) {
            adHandler.removeCallbacksAndMessages(null);
            // Programar el anuncio con un tiempo aleatorio entre 5 y 7 segundos
            adHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.f(); // Mostrar el anuncio

                    // Reprogramar un nuevo anuncio
                    d_2 adRequest = new d_2.a_2().a();
                    interstitialAd.b(adRequest);
                }
            }, random.nextInt(2000) + 5000); // Tiempo aleatorio entre 5 y 7 segundos
        }
    }
}
