/*
 * Collects two values for a line, m and b, through a custom on-screen keyboard instead of the
 * system one, then opens CasoTresResultado with them. Each field's focus listener hands that
 * field's InputConnection to the keyboard, so keys go to whichever field has focus. The calculate
 * button checks that both fields are filled before sending them; the back button opens
 * MainActivity.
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

public class CasoTres extends AppCompatActivity {
    public Button backButton;
    public Button calculateButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.caso_tres);
        backButton = (Button)findViewById(R.id.btnatras);

        //botón atras
        backButton.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(CasoTres.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The system keyboard starts hidden so that only the custom keyboard view types into the
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        MyKeyboard keyboard= (MyKeyboard)findViewById(R.id.keyboard);

        final EditText editText = findViewById(R.id.editText);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This runs both when the field gains focus and when it loses it, and each time it
                // rebinds the keyboard to this field's connection.
                disableSoftKeyboard(editText);
                InputConnection icEditText = editText.onCreateInputConnection(new EditorInfo());

                //Pass the custom keyboard the InputConnection
                keyboard.setInputConnection(icEditText);

            }
        });

        final EditText editText2 = (EditText)findViewById(R.id.editText2);

        editText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                disableSoftKeyboard(editText2);
                InputConnection icEditText2 = editText2.onCreateInputConnection(new EditorInfo());

                //Pass the custom keyboard the InputConnection
                keyboard.setInputConnection(icEditText2);

            }
        });

        //event on button click
        calculateButton = (Button) findViewById(R.id.btncalcular);
        calculateButton.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // data that will be sent to CasoTresResultado
                String[] array = {editText.getText().toString(), editText2.getText().toString()};
                // The bundle is filled before the check but only sent on success; the extra's
                // "key" array has m at index 0 and b at index 1.
                bundle.putStringArray("key", array);
                // Each empty field gets its own error, so leaving both blank marks both fields in
                // one tap.
                if(TextUtils.isEmpty(editText.getText()) || TextUtils.isEmpty(editText2.getText()) ){
                    if(TextUtils.isEmpty(editText.getText())){
                        editText.setError("Escribe el número m!");
                    }
                    if(TextUtils.isEmpty(editText2.getText())){
                        editText2.setError("Escribe el número b!");
                    }


                }else{
                    // bundle is included
                    Intent intent = new Intent(CasoTres.this, CasoTresResultado.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

        /**
         * Stops a field from opening the system keyboard on focus: API 21 and later call the
         * public setter directly.
         */
        public void disableSoftKeyboard(EditText editText) {
            if (Build.VERSION.SDK_INT >= 21) {
                editText.setShowSoftInputOnFocus(false);
            } else {
                try {
                    // Older versions look up the same method by reflection; any failure is
                    // swallowed, so the system keyboard may still appear there.
                    final Method method = EditText.class.getMethod("setShowSoftInputOnFocus" , new Class[]{boolean.class});
                    method.setAccessible(true);
                    method.invoke(editText, false);
                } catch (Exception e) {
                    // ignore
                }
            }

            }


    }
