/*
 * Drives the keyboard dialog through its own buttons inside a bare Robolectric activity, then
 * checks the text that the OK listener reads back. Fixed keys are looked up by resource name.
 * Digit, letter and sign keys are found by their label, searching depth-first through the shown
 * buttons under the main layout. The single test moves through the digit, letter, shifted and sign
 * pages, deletes one sign, and pages on to more signs before pressing OK.
 */
package com.misarel.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanex.shengzhanggui.ApacheFirstRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Types on the keyboard dialog as a caller shows it, and reads what it returns at OK. */
@RunWith(ApacheFirstRunner.class)
public class KeyboardDialogTest {

    /**
     * Set in the test before show(). Both key() and the OK listener read it, so it must already
     * hold the dialog when a key is clicked.
     */
    private KeyboardDialog dialog;

    private View key(String name) {
        // Builds the id from the name at run time. For example, "sign_button_ok" becomes
        // bangclepay_keyboard_sign_button_ok, resolved in the package named by
        // Constants.MOTHER_PKGNAME.
        return dialog.findViewById(dialog.getContext().getResources()
                .getIdentifier("bangclepay_keyboard_" + name, "id", Constants.MOTHER_PKGNAME));
    }

    /** The visible key showing the label (digit keys are shuffled, so they are found by label). */
    private Button label(ViewGroup group, String text) {
        // Depth-first: a match inside an earlier child group wins over a later sibling button.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                Button found = label((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            } else if (child instanceof Button && child.isShown() && text.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
        }
        // No visible key carries the label; type() turns this into a failed assertion named after
        // the label.
        return null;
    }

    private void type(String text) {
        Button button = label((ViewGroup) key("main_layout"), text);
        assertNotNull(text, button);
        button.performClick();
    }

    @Test
    public void typedDigitsLettersAndSignsComeBackAtOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] returned = new String[1];
        dialog = new KeyboardDialog(activity, v -> returned[0] = dialog.getInputText(), 0);
        dialog.show();
        // The limit is set after show(). The expected result below has exactly six characters.
        dialog.setMaxLength(6);
        type("1");
        type("2");
        key("button_letter").performClick();
        type("a");
        key("button_shift").performClick();
        type("B");
        key("button_sign").performClick();
        type("@");
        type("#");
        // Removes the last sign, '#', so '@' is followed directly by '?' in the result.
        key("sign_button_delete").performClick();
        key("sign_button_more").performClick();
        type("?");
        // This is a seventh character, so with the limit of 6 it must not reach the result.
        type("<");
        key("sign_button_ok").performClick();
        // Trace: 1 and 2 from the digits, a, then B after shift, @ kept, # deleted, ? from the
        // further signs, < past the limit, giving 12aB@?.
        assertEquals("12aB@?", returned[0]);
    }
}
