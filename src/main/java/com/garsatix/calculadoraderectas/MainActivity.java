/*
 * Start screen with four buttons. Each button starts the input screen of one case, CasoUno through
 * CasoCuatro, with a plain intent that carries no data, so every input screen opens with empty
 * fields. The back buttons of those screens return here by starting this activity again.
 */
package com.garsatix.calculadoraderectas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: one button for each case, named by what the user gives, opens its input screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; the layout must contain btncaso1 to btncaso4, or findViewById returns null
     * and the next setOnClickListener throws.
     */
    public Button casoUnoButton, casoDosButton, casoTresButton, casoCuatroButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // dos puntos
        casoUnoButton = (Button) findViewById(R.id.btncaso1);
        casoUnoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put on the intent, so the input screen starts empty every time.
                Intent intent = new Intent(MainActivity.this, CasoUno.class);
                startActivity(intent);
            }
        });

        // un punto y la pendiente
        casoDosButton = (Button) findViewById(R.id.btncaso2);
        casoDosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CasoDos.class);
                startActivity(intent);
            }
        });

        // la pendiente y la ordenada al origen
        casoTresButton = (Button) findViewById(R.id.btncaso3);
        casoTresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CasoTres.class);
                startActivity(intent);
            }
        });

        // la ecuación general
        casoCuatroButton = (Button) findViewById(R.id.btncaso4);
        casoCuatroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CasoCuatro.class);
                startActivity(intent);
            }
        });
    }
}
