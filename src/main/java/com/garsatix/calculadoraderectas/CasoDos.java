/*
 * Collects a point (x0, y0) and a slope m through three text fields that take input only from the
 * custom MyKeyboard in the layout. Whenever a field's focus changes, it turns off the system
 * keyboard and hands its own InputConnection to MyKeyboard. The calculate button sends the three
 * texts, in the order x0, y0, m, under "key" to CasoDosResultado, but only when none of them is
 * empty; otherwise it marks each empty field with an error.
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

public class CasoDos extends AppCompatActivity
{
    public Button backButton;
    public Button calculateButton;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.caso_dos);
        this.backButton = (Button)this.findViewById(R.id.btnatras);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(CasoDos.this, MainActivity.class);
                CasoDos.this.startActivity(intent);
            }
        });
        // SOFT_INPUT_STATE_HIDDEN keeps the system keyboard from opening at launch so that only
        // the custom keyboard is used.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The custom keyboard is taken from the layout and receives its connection from each
        // field's focus listener below.
        final MyKeyboard myKeyboard = (MyKeyboard)this.findViewById(R.id.keyboard);
        final EditText x0Input = (EditText)this.findViewById(R.id.editText);
        // hasFocus is not checked, so the system keyboard is turned off and the connection is
        // replaced when the field loses focus as well as when it gains it. The same steps are
        // repeated for y0 and m.
        x0Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoDos.this.disableSoftKeyboard(x0Input);
                // onCreateInputConnection with an empty EditorInfo returns a connection that edits
                // this field's text.
                final InputConnection connection = x0Input.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        final EditText y0Input = (EditText)this.findViewById(R.id.editText2);
        y0Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoDos.this.disableSoftKeyboard(y0Input);
                final InputConnection connection = y0Input.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        final EditText slopeInput = (EditText)this.findViewById(R.id.editText3);
        slopeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoDos.this.disableSoftKeyboard(slopeInput);
                final InputConnection connection = slopeInput.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        (this.calculateButton = (Button)this.findViewById(R.id.btncalcular)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Bundle extras = new Bundle();
                // The array is built before the check, and x0, y0, m is the order sent under
                // "key".
                extras.putStringArray("key", new String[] { x0Input.getText().toString(), y0Input.getText().toString(), slopeInput.getText().toString() });
                if (!TextUtils.isEmpty(x0Input.getText()) && !TextUtils.isEmpty(y0Input.getText()) && !TextUtils.isEmpty(slopeInput.getText())) {
                    final Intent intent = new Intent(CasoDos.this, CasoDosResultado.class);
                    intent.putExtras(extras);
                    CasoDos.this.startActivity(intent);
                }
                else {
                    // Every empty field gets its own error, not just the first one, and no screen
                    // is started.
                    if (TextUtils.isEmpty(x0Input.getText())) {
                        x0Input.setError("Escribe el n\u00famero x0!");
                    }
                    if (TextUtils.isEmpty(y0Input.getText())) {
                        y0Input.setError("Escribe el n\u00famero y0!");
                    }
                    if (TextUtils.isEmpty(slopeInput.getText())) {
                        slopeInput.setError("Escribe el n\u00famero m!");
                    }
                }
            }
        });
    }
    
    /**
     * Stops the given field from opening the system keyboard when it is focused.
     */
    public void disableSoftKeyboard(final EditText editText) {
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        else {
            // Below API 21 the method is invoked reflectively
            try {
                // Reflection looks up the public setShowSoftInputOnFocus(boolean). If it cannot be
                // found or the call fails, the exception is ignored and the field is left
                // unchanged.
                final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(editText, Boolean.FALSE);
            }
            catch (Exception ex) {}
        }
    }
}
