/*
 * A numeric keypad view that inflates R.layout.keyboard into itself and sends every key click to
 * onClick. onClick writes into whichever InputConnection the host last passed to
 * setInputConnection. Digit, point, "/", "-" and enter keys commit the text stored for their view
 * id in buttonValues, with enter committing "\n" as text. Delete removes the selection, or the
 * character before the cursor. Clicks before a connection is set do nothing.
 */
package com.garsatix.calculadoraderectas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;

public class MyKeyboard extends LinearLayout implements View.OnClickListener {

    public InputConnection inputConnection;
    /**
     * Maps each key's view id to the text it commits; delete has no entry because onClick handles
     * it first.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();


    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    public Button button0;
    public Button buttonPoint;
    public Button buttonFrac;
    public Button buttonLess;
    public Button buttonDelete;
    public Button buttonEnter;

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added to this LinearLayout and inflate
        // returns this view, so the lookups below search it.
        View rootView = layoutInflater.inflate(R.layout.keyboard, this, true);

        // encontrar lista de botones
        button1 = rootView.findViewById(R.id.button_1);
        button2 = rootView.findViewById(R.id.button_2);
        button3 = rootView.findViewById(R.id.button_3);
        button4 = rootView.findViewById(R.id.button_4);
        button5 = rootView.findViewById(R.id.button_5);
        button6 = rootView.findViewById(R.id.button_6);
        button7 = rootView.findViewById(R.id.button_7);
        button8 = rootView.findViewById(R.id.button_8);
        button9 = rootView.findViewById(R.id.button_9);
        button0 = rootView.findViewById(R.id.button_0);
        buttonPoint = rootView.findViewById(R.id.button_point);
        buttonFrac = rootView.findViewById(R.id.button_frac);
        buttonLess = rootView.findViewById(R.id.button_less);
        buttonDelete = rootView.findViewById(R.id.button_delete);
        buttonEnter = rootView.findViewById(R.id.button_enter);


        // controlar clicks
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);
        buttonPoint.setOnClickListener(this);
        buttonFrac.setOnClickListener(this);
        buttonLess.setOnClickListener(this);
        buttonDelete.setOnClickListener(this);
        buttonEnter.setOnClickListener(this);

        // define el valor a las teclas
        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");
        buttonValues.put(R.id.button_point, ".");
        buttonValues.put(R.id.button_frac, "/");
        buttonValues.put(R.id.button_less, "-");
        buttonValues.put(R.id.button_enter, "\n");
    }

    @Override
    public void onClick(View v) {
        if (inputConnection == null) {
            return;
        }

        if (v.getId() == R.id.button_delete) {
            // With flags 0 the selection comes back as plain text; it is empty or null when
            // nothing is selected.
            CharSequence selectedText = inputConnection.getSelectedText(0);
            if (TextUtils.isEmpty(selectedText)) {
                // Removes one character before the cursor and none after it.
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                // Committing an empty string replaces the selection, which deletes it.
                inputConnection.commitText("", 1);
            }
        } else {
            String value = buttonValues.get(v.getId());
            // A newCursorPosition of 1 leaves the cursor just after the inserted text.
            inputConnection.commitText(value, 1);
        }
    }

    /**
     * Replaces any earlier connection; passing null makes the keys do nothing again.
     */
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }
}
