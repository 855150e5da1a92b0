/*
 * Checks that each case button on the main screen starts its matching case screen, pairing button
 * ids with screen classes by array index.
 */
package com.garsatix.calculadoraderectas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsCase() {
        MainActivity main = Screens.open(MainActivity.class);
        int[] buttons = {R.id.btncaso1, R.id.btncaso2, R.id.btncaso3, R.id.btncaso4};
        Class<?>[] cases = {CasoUno.class, CasoDos.class, CasoTres.class, CasoCuatro.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(main, buttons[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only the intent its own click started.
            assertEquals(cases[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
