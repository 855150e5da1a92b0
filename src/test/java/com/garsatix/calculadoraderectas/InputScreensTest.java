/*
 * Robolectric tests for the input screens and the back buttons. They check that the in-app keypad
 * types into and deletes from the focused field. They check that empty fields get their own error
 * and start nothing, and that filled fields start the right result screen with the text unchanged.
 * They also check that every back button starts MainActivity. Field ids come from Screens.FIELDS,
 * in the same order the screens put the values into the "key" array.
 */
package com.garsatix.calculadoraderectas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputScreensTest {

    @Test
    public void keypadTypesIntoTheFocusedFieldAndDeletes() {
        CasoUno screen = Screens.open(CasoUno.class);
        EditText field = screen.findViewById(R.id.editText2);
        field.requestFocus();
        // The focus listener has turned off the system soft keyboard for this field.
        assertFalse(field.getShowSoftInputOnFocus());
        // The keys type 1, /, 2, - and . in that order; typing goes only to the focused field, so
        // the first field stays empty.
        for (int key : new int[] {R.id.button_1, R.id.button_frac, R.id.button_2, R.id.button_less, R.id.button_point}) {
            Screens.click(screen, key);
        }
        assertEquals("1/2-.", field.getText().toString());
        assertEquals("", Screens.text(screen, R.id.editText));

        // With no selection, delete removes the character before the cursor.
        Screens.click(screen, R.id.button_delete);
        assertEquals("1/2-", field.getText().toString());

        // Selecting "/2" and pressing delete removes the whole selection, not just one character.
        field.setSelection(1, 3);
        Screens.click(screen, R.id.button_delete);
        assertEquals("1-", field.getText().toString());
    }

    @Test
    public void eachEmptyFieldIsMarkedAndNothingStarts() {
        // Each screen's messages are listed in field order; the entry at index 1 is never
        // compared, because that field is filled.
        assertMarksEmptyFields(CasoUno.class, "Escribe el número x10!", "Escribe el número y10!",
                "Escribe el número x20!", "Escribe el número y20!");
        assertMarksEmptyFields(CasoDos.class, "Escribe el número x0!", "Escribe el número y0!",
                "Escribe el número m!");
        assertMarksEmptyFields(CasoTres.class, "Escribe el número m!", "Escribe el número b!");
        assertMarksEmptyFields(CasoCuatro.class, "Escribe el número a!", "Escribe el número b!",
                "Escribe el número c!");
    }

    @Test
    public void filledFieldsStartTheResultWithTheRawStrings() {
        // Inputs such as "1/2" and "0,5" must reach the result screen unchanged; parsing happens
        // only there.
        assertStarts(CasoUno.class, CasoUnoResultado.class, "1/2", "-3", "0,5", "4");
        assertStarts(CasoDos.class, CasoDosResultado.class, "1", "2.5", "-1/3");
        assertStarts(CasoTres.class, CasoTresResultado.class, "2", "1");
        assertStarts(CasoCuatro.class, CasoCuatroResultado.class, "2", "-1", "3");
    }

    @Test
    public void backOpensMainActivityFromEveryScreen() {
        // Covers the four input screens and the four result screens, each opened with valid data.
        Activity[] screens = {
                Screens.open(CasoUno.class), Screens.open(CasoDos.class),
                Screens.open(CasoTres.class), Screens.open(CasoCuatro.class),
                Screens.result(CasoUnoResultado.class, "1", "3", "3", "7"),
                Screens.result(CasoDosResultado.class, "1", "2", "3"),
                Screens.result(CasoTresResultado.class, "2", "1"),
                Screens.result(CasoCuatroResultado.class, "2", "-1", "3")};
        for (Activity screen : screens) {
            Screens.click(screen, R.id.btnatras);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Fills the second field only: every other one gets its own error. */
    private static void assertMarksEmptyFields(Class<? extends Activity> screenClass, String... errors) {
        // The helper sets the second field to "1", so exactly one field is not empty and the rest
        // must be marked.
        Activity screen = Screens.open(screenClass);
        ((EditText) screen.findViewById(R.id.editText2)).setText("1");
        Screens.click(screen, R.id.btncalcular);
        for (int i = 0; i < errors.length; i++) {
            CharSequence error = ((EditText) screen.findViewById(Screens.FIELDS[i])).getError();
            if (i == 1) {
                assertNull(error);
            } else {
                assertEquals(errors[i], String.valueOf(error));
            }
        }
        // No intent is started when any field is empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void assertStarts(Class<? extends Activity> screenClass, Class<?> result, String... values) {
        Activity screen = Screens.open(screenClass);
        // Values go into the fields in Screens.FIELDS order, and the array in the intent must
        // match that order.
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(Screens.FIELDS[i])).setText(values[i]);
        }
        Screens.click(screen, R.id.btncalcular);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(result.getName(), started.getComponent().getClassName());
        assertArrayEquals(values, started.getStringArrayExtra("key"));
    }
}
