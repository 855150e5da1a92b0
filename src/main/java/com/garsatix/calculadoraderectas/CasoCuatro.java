/*
 * Collects the coefficients a, b and c of a general line equation through an in-app keypad and
 * opens the result screen with them. onCreate sets the back button to start the start screen and
 * hides the system keyboard. Each of the three fields gets a focus listener that turns off the
 * soft keyboard for that field and points the single shared MyKeyboard at that field's input
 * connection. The calculate button starts CasoCuatroResultado only when all three fields hold
 * text; otherwise it puts an error on each empty field.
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

/**
 * Input screen for the general equation ax+by+c=0. It passes a, b and c as raw strings under
 * "key" to CasoCuatroResultado.
 */
public class CasoCuatro extends AppCompatActivity
{
    /**
     * Assigned in onCreate; null until then.
     */
    public Button backButton;
    public Button calculateButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.caso_cuatro);
        this.backButton = (Button)this.findViewById(R.id.btnatras);
        // Starts a new MainActivity without finishing this screen, so the input screen stays in
        // the back stack.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(CasoCuatro.this, MainActivity.class);
                CasoCuatro.this.startActivity(intent);
            }
        });
        // Only the custom keyboard is used.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // One keypad serves all three fields; which field it writes to depends only on the last
        // setInputConnection call.
        final MyKeyboard myKeyboard = (MyKeyboard)this.findViewById(R.id.keyboard);
        final EditText aInput = (EditText)this.findViewById(R.id.editText);
        // hasFocus is never read, so this runs when the field loses focus as well as when it gains
        // it.
        aInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoCuatro.this.disableSoftKeyboard(aInput);
                // A fresh EditorInfo and InputConnection are made on every focus change, and the
                // keypad drops the previous connection.
                final InputConnection connection = aInput.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        final EditText bInput = (EditText)this.findViewById(R.id.editText2);
        bInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoCuatro.this.disableSoftKeyboard(bInput);
                final InputConnection connection = bInput.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        final EditText cInput = (EditText)this.findViewById(R.id.editText3);
        cInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                CasoCuatro.this.disableSoftKeyboard(cInput);
                final InputConnection connection = cInput.onCreateInputConnection(new EditorInfo());
                myKeyboard.setInputConnection(connection);
            }
        });
        (this.calculateButton = (Button)this.findViewById(R.id.btncalcular)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Bundle extras = new Bundle();
                // The array order is a, b, c, as CasoCuatroResultado reads it under "key".
                extras.putStringArray("key", new String[] { aInput.getText().toString(), bInput.getText().toString(), cInput.getText().toString() });
                // TextUtils.isEmpty treats only zero-length text as empty; the text is not parsed
                // here, so malformed numbers still reach the result screen.
                if (!TextUtils.isEmpty(aInput.getText()) && !TextUtils.isEmpty(bInput.getText()) && !TextUtils.isEmpty(cInput.getText())) {
                    final Intent intent = new Intent(CasoCuatro.this, CasoCuatroResultado.class);
                    intent.putExtras(extras);
                    CasoCuatro.this.startActivity(intent);
                }
                else {
                    // The three checks are separate ifs rather than else-ifs, so every empty field
                    // is marked in one press, not only the first.
                    if (TextUtils.isEmpty(aInput.getText())) {
                        aInput.setError("Escribe el n\u00famero a!");
                    }
                    if (TextUtils.isEmpty(bInput.getText())) {
                        bInput.setError("Escribe el n\u00famero b!");
                    }
                    if (TextUtils.isEmpty(cInput.getText())) {
                        cInput.setError("Escribe el n\u00famero c!");
                    }
                }
            }
        });
    }

    /**
     * On API 21 and later the public setter turns off the soft keyboard on focus. Older versions
     * look the same method up by reflection. Any exception there is swallowed, so the field then
     * keeps its default keyboard behaviour and the screen still works.
     */
    public void disableSoftKeyboard(final EditText editText) {
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        else {
            try {
                final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(editText, Boolean.FALSE);
            }
            catch (Exception ex) {}
        }
    }
}
