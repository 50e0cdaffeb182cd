/*
 * Checks that InputFilterMinMax on an EditText rejects any edit whose resulting text is not a
 * number from 0 to 300.
 */
package me.talnevex.app.utils;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InputFilterMinMaxTest {

    @Test
    public void typedValueOutsideTheRangeIsNotTaken() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new InputFilterMinMax(0, 300)});
        field.append("3");
        field.append("0");
        assertEquals("30", field.getText().toString());
        // "301" would exceed 300, so the typed "1" is dropped whole.
        field.append("1");
        assertEquals("30", field.getText().toString());
        // "300" equals the upper bound and is taken, so the bound is inclusive.
        field.append("0");
        assertEquals("300", field.getText().toString());
        // "300x" is not a number, so the edit is rejected.
        field.append("x");
        assertEquals("300", field.getText().toString());
        // Typing over the whole value checks the value that results.
        field.getText().replace(0, 3, "5");
        assertEquals("5", field.getText().toString());
    }
}
