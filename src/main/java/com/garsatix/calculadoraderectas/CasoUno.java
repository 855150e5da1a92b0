/*
 * Collects four numbers through a custom on-screen keyboard and passes them to CasoUnoResultado.
 * Whenever a field's focus changes, the field turns off the system keyboard for itself and hands
 * its own InputConnection to the shared MyKeyboard, so keys go to whichever field last changed
 * focus. The calculate button sends the four texts in field order under "key" only when none is
 * empty. Otherwise it marks each empty field with an error and stays on the screen.
 */
package com.garsatix.calculadoraderectas;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public class CasoUno extends AppCompatActivity {
    public Button calculateButton,backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caso_uno);

        backButton = (Button) findViewById(R.id.btnatras);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CasoUno.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Keep the system keyboard hidden when the activity opens
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // One keyboard view serves all four fields. setInputConnection is the only link between it
        // and the field it types into.
        final MyKeyboard keyboard = (MyKeyboard) findViewById(R.id.keyboard);

        final EditText editText = (EditText) findViewById(R.id.editText);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is not checked, so this runs both when the field gains focus and when
                // it loses it. Each run passes a new InputConnection from onCreateInputConnection.
                hideSystemKeyboard(editText);
                InputConnection ic = editText.onCreateInputConnection(new EditorInfo());
                keyboard.setInputConnection(ic);
            }
        });

        final EditText editText2 = (EditText) findViewById(R.id.editText2);
        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSystemKeyboard(editText2);
                InputConnection ic = editText2.onCreateInputConnection(new EditorInfo());
                keyboard.setInputConnection(ic);
            }
        });

        final EditText editText3 = (EditText) findViewById(R.id.editText3);
        editText3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSystemKeyboard(editText3);
                InputConnection ic = editText3.onCreateInputConnection(new EditorInfo());
                keyboard.setInputConnection(ic);
            }
        });

        final EditText editText4 = (EditText) findViewById(R.id.editText4);
        editText4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideSystemKeyboard(editText4);
                InputConnection ic = editText4.onCreateInputConnection(new EditorInfo());
                keyboard.setInputConnection(ic);
            }
        });

        calculateButton = (Button) findViewById(R.id.btncalcular);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle extras = new Bundle();
                // Built before validation. The order editText to editText4 fixes the indexes that
                // the result screen reads from "key".
                String[] caso1Array = {editText.getText().toString(), editText2.getText().toString(), editText3.getText().toString(), editText4.getText().toString()};
                extras.putStringArray("key", caso1Array);

                // Every empty field gets its own error in one pass, rather than stopping at the
                // first, and no intent is started.
                if(TextUtils.isEmpty(editText.getText())||TextUtils.isEmpty(editText2.getText())||TextUtils.isEmpty(editText3.getText())||TextUtils.isEmpty(editText4.getText())) {
                    if (TextUtils.isEmpty(editText.getText())) {
                        editText.setError("Escribe el número x10!");
                    }

                    if (TextUtils.isEmpty(editText2.getText())) {
                        editText2.setError("Escribe el número y10!");
                    }

                    if (TextUtils.isEmpty(editText3.getText())) {
                        editText3.setError("Escribe el número x20!");
                    }

                    if (TextUtils.isEmpty(editText4.getText())) {
                        editText4.setError("Escribe el número y20!");
                    }
                }else{
                    Intent intent = new Intent(CasoUno.this, CasoUnoResultado.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * setShowSoftInputOnFocus is public from API 21, so older versions reach it through
     * reflection. Any exception there is ignored, and the system keyboard may then still appear on
     * focus.
     */
    public void hideSystemKeyboard(EditText editText) {

        if (Build.VERSION.SDK_INT < 21) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            }
            catch (Exception ignored) {}
        }
        else {
            editText.setShowSoftInputOnFocus(false);
        }
    }
}
